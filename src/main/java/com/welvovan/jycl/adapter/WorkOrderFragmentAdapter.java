/*
 * Supplies the two work-order tabs to a ViewPager: page 0 is WorkOrderNewFragment, page 1 is
 * WorkOrderWaitFragment, and the tab labels come from title.
 */
package com.welvovan.jycl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvovan.jycl.fragment.workorder.WorkOrderNewFragment;
import com.welvovan.jycl.fragment.workorder.WorkOrderWaitFragment;

public class WorkOrderFragmentAdapter extends FragmentPagerAdapter {

    String[] title = {"新建工单","待确认"};

    public WorkOrderFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields WorkOrderWaitFragment. The page count comes from
        // title.length, so a third title would add a third page of that type.
        if (position == 0)
        return WorkOrderNewFragment.getInstance(position);
        else
            return WorkOrderWaitFragment.getInstance(position);

    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
