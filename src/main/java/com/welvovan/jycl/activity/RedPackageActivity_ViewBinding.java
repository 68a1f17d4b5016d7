/*
 * Fills RedPackageActivity's title, tab and pager fields from the root view and attaches a go_back
 * click listener that calls onViewClicked. go_back is not stored on the activity, only in
 * view2131231042 so unbind can detach it. The one-argument constructor binds against the window's
 * decor view. unbind clears the fields and the listener, and throws IllegalStateException if
 * called twice.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class RedPackageActivity_ViewBinding implements Unbinder {
  private RedPackageActivity target;

  /**
   * go_back view, held only for detaching its listener in unbind.
   */
  private View view2131231042;

  @UiThread
  public RedPackageActivity_ViewBinding(RedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageActivity_ViewBinding(final RedPackageActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.redTab = Utils.findRequiredViewAsType(source, R.id.red_tab, "field 'redTab'", TabLayout.class);
    target.redVp = Utils.findRequiredViewAsType(source, R.id.red_vp, "field 'redVp'", ViewPager.class);
    // Only a method is bound to this view, so a missing go_back is reported against onViewClicked
    // alone.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.redTab = null;
    target.redVp = null;

    // Detaching the listener drops its reference to the activity.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
