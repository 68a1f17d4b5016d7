// Stand-in for TakePhoto (org.devio.takephoto, com.jph.takephoto:takephoto_library, not served by any reachable registry):
// the Fragment or Activity a permission request is made from.
package org.devio.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class TContextWrap {

    private Fragment mFragment;
    private Activity mActivity;

    public static TContextWrap of(Fragment fragment) {
        TContextWrap wrap = new TContextWrap();
        wrap.mFragment = fragment;
        return wrap;
    }

    public static TContextWrap of(Activity activity) {
        TContextWrap wrap = new TContextWrap();
        wrap.mActivity = activity;
        return wrap;
    }

    /** The Activity itself, or the Fragment's. */
    public Activity getActivity() {
        return mFragment != null ? mFragment.getActivity() : mActivity;
    }

    /** Null when made from an Activity. */
    public Fragment getFragment() {
        return mFragment;
    }
}
