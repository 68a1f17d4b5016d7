/*
 * Sets SignDialog's mTvSign and mContentView from the ids tv_sign and fl_View in the given layout
 * view, and unbind sets both back to null. ButterKnife creates it on bind, and the target is held
 * only until unbind.
 */
package com.welvovan.jycl.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class SignDialog_ViewBinding implements Unbinder {
    private SignDialog target;

    @UiThread
    public SignDialog_ViewBinding(SignDialog target, View source) {
        this.target = target;

        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        // Throws if fl_View is absent or is not a FrameLayout.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.fl_View, "field 'mContentView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignDialog target = this.target;
        // unbind works once; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSign = null;
        target.mContentView = null;
    }
}
