/*
 * Pager adapter for five game tabs, where each position maps to its own fragment type built with
 * getInstance(position). setPrimaryItem records the page currently in front in currentFragment,
 * where outside code can read it.
 */
package com.welvovan.jycl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.fragment.gamechild.GameMatchEndFragment;
import com.welvovan.jycl.fragment.gamechild.GameMatchFragment;
import com.welvovan.jycl.fragment.gamechild.GameMatchNewDearFragment;
import com.welvovan.jycl.fragment.gamechild.GameMatchRunFragment;
import com.welvovan.jycl.fragment.gamechild.GameRecordChartFragment;

public class GameFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The last primary page set by the pager. It stays null until the first setPrimaryItem call.
     */
    public BaseLazyFragment currentFragment;

    public GameFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    String[] title=new String[]{"赛事表","战绩图","已结束","运行中","新策略"};

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // This cast needs every page returned by getItem to extend BaseLazyFragment, or it throws
        // ClassCastException.
        currentFragment = (BaseLazyFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment =  GameMatchFragment.getInstance(position);
        } else if (position == 1) {
            fragment =   GameRecordChartFragment.getInstance(position);
        } else if (position == 2) {
            fragment =   GameMatchEndFragment.getInstance(position);
        } else if (position == 3) {
            fragment =   GameMatchRunFragment.getInstance(position);
        } else {
            // Positions 0 to 3 are matched explicitly, and any other index, which in practice is
            // 4, yields GameMatchNewDearFragment.
            fragment =   GameMatchNewDearFragment.getInstance(position);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    @Override
    public int getCount() {
        // This fixed count must stay equal to the title array length, because getPageTitle indexes
        // that array directly.
        return 5;
    }


}
