/*
 * Connects an AliPayActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's bound fields, and routes clicks on pay_next and go_back to onPayClick. The two
 * clickable views are kept in fields so unbind can detach their listeners and drop every reference
 * the constructor set. After that the binding cannot be used again.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class AliPayActivity_ViewBinding implements Unbinder {
  private AliPayActivity target;

  private View view2131231042;

  private View view2131231379;

  @UiThread
  public AliPayActivity_ViewBinding(AliPayActivity target) {
    // Uses the window's decor view as the root for the id lookups, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayActivity_ViewBinding(final AliPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvTitle'", TextView.class);
    target.mTvPayRule3 = Utils.findRequiredViewAsType(source, R.id.tv_pay_rule3, "field 'mTvPayRule3'", TextView.class);
    target.mTvPayRule4 = Utils.findRequiredViewAsType(source, R.id.tv_pay_rule4, "field 'mTvPayRule4'", TextView.class);
    target.mTvPayRule5 = Utils.findRequiredViewAsType(source, R.id.tv_pay_rule5, "field 'mTvPayRule5'", TextView.class);
    // The description string is what the failure message names when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.pay_next, "field 'mPayNext' and method 'onPayClick'");
    target.mPayNext = Utils.castView(view, R.id.pay_next, "field 'mPayNext'", Button.class);
    view2131231379 = view;
    // DebouncingOnClickListener drops taps that arrive before an earlier one has been handled, so
    // a rapid double tap on pay_next sends one pay request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick(p0);
      }
    });
    target.mTvAli = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onPayClick'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPayRule3 = null;
    target.mTvPayRule4 = null;
    target.mTvPayRule5 = null;
    target.mPayNext = null;
    target.mTvAli = null;

    // Removing the listeners drops the views' references to the anonymous classes, which in turn
    // hold the activity.
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
