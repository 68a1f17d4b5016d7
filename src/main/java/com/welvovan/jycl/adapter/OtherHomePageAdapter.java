/*
 * Supplies two tabs for another user's home page. The target user id from the constructor goes to
 * both fragments. Position 0 shows that user's strategies and any other position shows their
 * ranked games.
 */
package com.welvovan.jycl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvovan.jycl.fragment.homepage.OtherLhjDearFragment;
import com.welvovan.jycl.fragment.homepage.OtherPaiGameFragment;

public class OtherHomePageAdapter extends FragmentPagerAdapter {

    String[] title = {"TA的策略","TA的排位赛"};
    /**
     * Holds the id of the user whose pages are shown. Each fragment created by getItem receives
     * it.
     */
    private String targetUserId;

    public OtherHomePageAdapter(FragmentManager fm,String targetUserId) {
        super(fm);
        this.targetUserId = targetUserId;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 is tested, so any index other than 0 gets the ranked-game fragment.
        if (position == 0){
            return OtherLhjDearFragment.getInstance(position,targetUserId);
        }else {
            return OtherPaiGameFragment.getInstance(position,targetUserId);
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
