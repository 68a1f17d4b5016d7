/*
 * Supplies three red-packet tabs: usable, used and expired. Each is a RedPackageFragment created
 * with its index. The title array sets both the page count and the tab labels.
 */
package com.welvovan.jycl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvovan.jycl.fragment.RedPackageFragment;

public class RedPackageFragmentAdapter extends FragmentPagerAdapter {

    String[] title = {"可使用红包", "已使用红包", "过期红包"};

    public RedPackageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only the index is passed, so the fragment must map 0, 1 and 2 to the same states as the
        // title order.
        return RedPackageFragment.getInstance(position);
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
