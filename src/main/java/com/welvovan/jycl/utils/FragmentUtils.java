/*
 * Switches the main screen's tab fragments in one transaction. Every existing fragment under the
 * five known tags except the requested one is hidden, then the requested one is shown or, if
 * absent, created and added to R.id.main_container. Existing fragments are found again by tag and
 * reused, so their state survives switching.
 */
package com.welvovan.jycl.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.welvovan.jycl.R;
import com.welvovan.jycl.config.Parms;
import com.welvovan.jycl.fragment.GameFragment;
import com.welvovan.jycl.fragment.GoldFragment;
import com.welvovan.jycl.fragment.MessageFragment;
import com.welvovan.jycl.fragment.MySelfFragment;
import com.welvovan.jycl.fragment.WorldFragment;

/**
 * 主界面底部标签切换:按标签显示对应Fragment,隐藏其它
 */
public class FragmentUtils {

    private static final String[] TAGS = {Parms.FragmentTag.HOME_WORD, Parms.FragmentTag.GAME_WORD,
            Parms.FragmentTag.GOLD_WORD, Parms.FragmentTag.MESSAGE_WORD, Parms.FragmentTag.MY_WORD};

    public void showFragment(String tag, FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (String t : TAGS) {
            Fragment other = manager.findFragmentByTag(t);
            if (other != null && !t.equals(tag)) {
                transaction.hide(other);
            }
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            transaction.add(R.id.main_container, createFragment(tag), tag);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw after the activity state is saved, but such a
        // change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private Fragment createFragment(String tag) {
        switch (tag) {
            case Parms.FragmentTag.GAME_WORD:
                return new GameFragment();
            case Parms.FragmentTag.GOLD_WORD:
                return new GoldFragment();
            case Parms.FragmentTag.MESSAGE_WORD:
                return new MessageFragment();
            case Parms.FragmentTag.MY_WORD:
                return new MySelfFragment();
            // Default covers HOME_WORD and any unrecognized tag, so an unknown tag still adds a
            // WorldFragment under that tag.
            default:
                return WorldFragment.getInStance();
        }
    }
}
