/*
 * Supplies the three tabs of the user's own home page. Position 0 gets the medal fragment and
 * every other position gets a home page fragment built with that position. The page count and the
 * tab titles both come from the title array.
 */
package com.welvovan.jycl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvovan.jycl.fragment.homepage.MyHomePageFragment;
import com.welvovan.jycl.fragment.homepage.MyMedalFragment;

public class MyHomePageAdapter extends FragmentPagerAdapter {

    /**
     * The array order fixes the tab order, and its length is the page count used by getCount.
     */
    String[] title = {"我的奖章", "我的大腿", "我的粉丝"};

    public MyHomePageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0){
            return MyMedalFragment.getInstance(position);
        }else {
            return MyHomePageFragment.getInstance(position);
        }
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
