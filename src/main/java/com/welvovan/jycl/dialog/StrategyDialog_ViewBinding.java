/*
 * Binds StrategyDialog's message text, checkbox and confirm button to ids in the inflated layout
 * and releases them. ButterKnife.bind in onCreateView creates it, and StrategyDialog.onDestroy
 * calls unbind, which nulls the three fields.
 */
package com.welvovan.jycl.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class StrategyDialog_ViewBinding implements Unbinder {
    private StrategyDialog target;

    @UiThread
    public StrategyDialog_ViewBinding(StrategyDialog target, View source) {
        this.target = target;

        // Throws when the id is missing or the view type differs, naming the field from this
        // string.
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMsg'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        target.mBtn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtn_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyDialog target = this.target;
        // Only one unbind is allowed, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMsg = null;
        target.mCheckBox = null;
        target.mBtn_confirm = null;
    }
}
