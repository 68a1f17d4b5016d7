// Stand-in for TakePhoto (org.devio.takephoto, com.jph.takephoto:takephoto_library, not served by any reachable registry):
// the Fragment a permission request is made from.
package org.devio.takephoto.model;

import android.support.v4.app.Fragment;

public class TContextWrap {

    private Fragment mFragment;

    public static TContextWrap of(Fragment fragment) {
        TContextWrap wrap = new TContextWrap();
        wrap.mFragment = fragment;
        return wrap;
    }

    public Fragment getFragment() {
        return mFragment;
    }
}
