/*
 * Connects RechargeActivity to its layout. The constructor finds seventeen views by id under a
 * root and assigns them to the activity's fields. It attaches click listeners to the next and back
 * views, and both call onViewClicked with the clicked view. unbind clears those fields and
 * listeners and can run only once per binding.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    /**
     * These two hold the clickable views only so that unbind can detach their listeners.
     */
    private View view2131231379;
    private View view2131231042;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        target.chargeYu = Utils.findRequiredViewAsType(source, R.id.charge_yu, "field 'chargeYu'", TextView.class);
        target.rechargeInput = Utils.findRequiredViewAsType(source, R.id.recharge_input, "field 'rechargeInput'", EditText.class);
        // Looking the view up and casting it separately lets the same view both fill mPayNext and
        // receive the click listener. A missing id, or a view that is not a Button, throws
        // IllegalStateException.
        View view = Utils.findRequiredView(source, R.id.pay_next, "field 'mPayNext' and method 'onViewClicked'");
        target.mPayNext = Utils.castView(view, R.id.pay_next, "field 'mPayNext'", Button.class);
        view2131231379 = view;
        // Passing p0 lets onViewClicked switch on the view id, so both listeners share one
        // handler. Debouncing ignores clicks that arrive before the main thread has handled the
        // first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Reuses the local variable for the back view, which gets the same cast, storage and
        // listener steps.
        view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onViewClicked'");
        target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", LinearLayout.class);
        view2131231042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups only assign fields; RechargeActivity attaches its own listeners to
        // the rows and checkboxes in initData.
        target.imgIconkuaijie = Utils.findRequiredViewAsType(source, R.id.img_iconkuaijie, "field 'imgIconkuaijie'", ImageView.class);
        target.checkbox_kuanjie = Utils.findRequiredViewAsType(source, R.id.checkbox_kuanjie, "field 'checkbox_kuanjie'", CheckBox.class);
        target.rlKuaijie = Utils.findRequiredViewAsType(source, R.id.rl_kuaijie, "field 'rlKuaijie'", RelativeLayout.class);
        target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
        target.checkboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'checkboxAlipay'", CheckBox.class);
        target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        target.imgWangyin = Utils.findRequiredViewAsType(source, R.id.img_wangyin, "field 'imgWangyin'", ImageView.class);
        target.checkboxWangyin = Utils.findRequiredViewAsType(source, R.id.checkbox_wangyin, "field 'checkboxWangyin'", CheckBox.class);
        target.rlWangyin = Utils.findRequiredViewAsType(source, R.id.rl_wangyin, "field 'rlWangyin'", RelativeLayout.class);
        target.tvKuanjieTitle = Utils.findRequiredViewAsType(source, R.id.tv_kuanjie_title, "field 'tvKuanjieTitle'", TextView.class);
        target.tvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tv_alipay_title, "field 'tvAlipayTitle'", TextView.class);
        target.tvWangyinTitle = Utils.findRequiredViewAsType(source, R.id.tv_wangyin_title, "field 'tvWangyinTitle'", TextView.class);
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // Clearing target first means a second unbind throws here rather than nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chargeYu = null;
        target.rechargeInput = null;
        target.mPayNext = null;
        target.goBack = null;
        target.imgIconkuaijie = null;
        target.checkbox_kuanjie = null;
        target.rlKuaijie = null;
        target.imgAlipay = null;
        target.checkboxAlipay = null;
        target.rlAlipay = null;
        target.imgWangyin = null;
        target.checkboxWangyin = null;
        target.rlWangyin = null;
        target.tvKuanjieTitle = null;
        target.tvAlipayTitle = null;
        target.tvWangyinTitle = null;
        target.tv_head_title = null;

        // Detaching the listeners drops their captured reference to the activity.
        view2131231379.setOnClickListener(null);
        view2131231379 = null;
        view2131231042.setOnClickListener(null);
        view2131231042 = null;
    }
}
