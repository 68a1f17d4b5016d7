/*
 * Binds PointDetailActivity's five view fields under a root view and routes clicks on go_back to
 * its onViewClicked. The lookups fail during binding if an id is missing or has the wrong type.
 * unbind nulls the fields and detaches the one listener, and it may run only once.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class PointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there to refuse a second call.
   */
  private PointDetailActivity target;

  /**
   * Kept only so unbind can remove the go_back click listener.
   */
  private View view2131231042;

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    // Uses the window's decor view as the root, which needs the content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointDetailActivity_ViewBinding(final PointDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.pointTab = Utils.findRequiredViewAsType(source, R.id.point_tab, "field 'pointTab'", TabLayout.class);
    target.pointVp = Utils.findRequiredViewAsType(source, R.id.point_vp, "field 'pointVp'", ViewPager.class);
    target.pointUse = Utils.findRequiredViewAsType(source, R.id.point_use, "field 'pointUse'", TextView.class);
    target.pointNotUse = Utils.findRequiredViewAsType(source, R.id.point_not_use, "field 'pointNotUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view passed here is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointDetailActivity target = this.target;
    // Fails on a repeated unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLl = null;
    target.pointTab = null;
    target.pointVp = null;
    target.pointUse = null;
    target.pointNotUse = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
