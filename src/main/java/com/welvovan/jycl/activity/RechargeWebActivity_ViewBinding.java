/*
 * Connects RechargeWebActivity's annotated fields to views found by id under the given root, and
 * wires both back controls to its onClick. It keeps the clicked views so unbind can release them.
 * The one-argument constructor uses the window's decor view as root. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class RechargeWebActivity_ViewBinding implements Unbinder {
  private RechargeWebActivity target;

  /**
   * The go_back view, kept only so unbind can remove its listener.
   */
  private View view2131231042;

  /**
   * The text_back view, kept for the same reason.
   */
  private View view2131231663;

  @UiThread
  public RechargeWebActivity_ViewBinding(RechargeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeWebActivity_ViewBinding(final RechargeWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.recharge_top, "field 'mTopLl'", RelativeLayout.class);
    // Throws if go_back is absent from source; the message names the field and the method for that
    // error.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'mGoBack' and method 'onClick'");
    target.mGoBack = Utils.castView(view, R.id.go_back, "field 'mGoBack'", TextView.class);
    view2131231042 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_back, "field 'mTextBack' and method 'onClick'");
    target.mTextBack = Utils.castView(view, R.id.text_back, "field 'mTextBack'", TextView.class);
    view2131231663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.mTopLl = null;
    target.mGoBack = null;
    target.mTextBack = null;
    target.web = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
  }
}
