/*
 * Connects PaymentDialog's four view fields to the views in its inflated layout and clears them
 * again. ButterKnife.bind finds this class by the target's name and runs the constructor, which
 * looks up each id in the source view; unbind, called from PaymentDialog.onDestroy, nulls the same
 * fields.
 */
package com.welvovan.jycl.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class PaymentDialog_ViewBinding implements Unbinder {
    private PaymentDialog target;

    @UiThread
    public PaymentDialog_ViewBinding(PaymentDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.mBtn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtn_cancel'", Button.class);
        target.mBtn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtn_confirm'", Button.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.mBtn_cancel = null;
        target.mBtn_confirm = null;
        target.tv_message = null;
    }
}
