/*
 * Supplies five point-detail tabs, each a PointdetailFragment created with its index. The fragment
 * turns the index into a flow-type filter, where 0 means all types.
 */
package com.welvovan.jycl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PointDetailApadter extends FragmentPagerAdapter {
    /**
     * The order must match the index-to-type mapping in PointdetailFragment.loadData, because only
     * the index is passed on.
     */
    String[] title = {"全部", "签到", "兑换", "策略", "抽奖"};

    public PointDetailApadter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PointdetailFragment.getInstance(position);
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
