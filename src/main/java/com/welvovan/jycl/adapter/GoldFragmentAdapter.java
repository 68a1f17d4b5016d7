/*
 * Supplies the three pages of a ViewPager: running, matching and finished strategies, chosen by
 * position. A fixed title array gives both the tab labels and the page count. The adapter also
 * records whichever page the pager makes primary, so callers can reach the visible fragment.
 */
package com.welvovan.jycl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.fragment.goldchild.GoldEndFragment;
import com.welvovan.jycl.fragment.goldchild.GoldRunningFragment;
import com.welvovan.jycl.fragment.goldchild.GoldTogetherFragment;

public class GoldFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Holds the fragment last made primary and stays null until the pager first calls
     * setPrimaryItem. The cast there requires every page to be a BaseLazyFragment.
     */
    public BaseLazyFragment currentFragment;
    String[] title = {"运行中", "撮合中", "已结束"};
    public GoldFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (BaseLazyFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 map to the running and matching pages. Any other position, including
        // 2, falls through to the finished page.
        if (position==0){
            return GoldRunningFragment.getInstance(position);
        }else if (position==1){
            return GoldTogetherFragment.getInstance(position);
        }else {
            return GoldEndFragment.getInstance(position);
        }
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The same array drives getCount, so a title added without a matching branch in getItem
        // would become another finished page.
        return title[position];
    }
}
