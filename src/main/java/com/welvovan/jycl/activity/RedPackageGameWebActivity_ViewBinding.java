/*
 * Assigns redWeb and tvHeadTitle from the root view and routes go_back clicks to onViewClicked,
 * passing the clicked view through. The one-argument constructor uses the window's decor view as
 * root. unbind nulls the fields, removes the listener, and throws IllegalStateException if called
 * again.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.welvovan.jycl.view.MyWebView;

public class RedPackageGameWebActivity_ViewBinding implements Unbinder {
  private RedPackageGameWebActivity target;

  /**
   * go_back view, kept only so unbind can remove its listener.
   */
  private View view2131231042;

  @UiThread
  public RedPackageGameWebActivity_ViewBinding(RedPackageGameWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageGameWebActivity_ViewBinding(final RedPackageGameWebActivity target, View source) {
    this.target = target;

    View view;
    // Also casts, so red_web in the layout must be a MyWebView or binding throws.
    target.redWeb = Utils.findRequiredViewAsType(source, R.id.red_web, "field 'redWeb'", MyWebView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked go_back view.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageGameWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.redWeb = null;
    target.tvHeadTitle = null;

    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
