/*
 * Pager adapter that builds one CapitalDetailFragment per tab and passes it the tab index; the
 * title array supplies both the tab count and the labels.
 */
package com.welvovan.jycl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvovan.jycl.fragment.CapitalDetailFragment;

public class CapitalFragmentAdapter extends FragmentPagerAdapter{

    /**
     * Tab labels by position. The array length sets the page count, and getInstance receives the
     * same index, so adding a label adds a page.
     */
    String[] title=new String[]{"全部","充值","提现","创建策略","结算策略","除权除息","红包","金币"};
    public CapitalFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        return CapitalDetailFragment.getInstance(position);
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
