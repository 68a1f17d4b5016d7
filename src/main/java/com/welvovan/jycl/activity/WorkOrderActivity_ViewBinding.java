/*
 * Binds WorkOrderActivity's header title, tab strip and pager, and wires the back button's click
 * to its no-argument onViewClicked. The back button is the only view that gets a listener and a
 * stored reference. unbind uses that reference to detach the listener and then clears the three
 * fields. A second call to unbind throws IllegalStateException.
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

public class WorkOrderActivity_ViewBinding implements Unbinder {
  private WorkOrderActivity target;

  private View view2131231042;

  @UiThread
  public WorkOrderActivity_ViewBinding(WorkOrderActivity target) {
    // The decor view is used as the search root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderActivity_ViewBinding(final WorkOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.workTab = Utils.findRequiredViewAsType(source, R.id.work_tab, "field 'workTab'", TabLayout.class);
    target.workVp = Utils.findRequiredViewAsType(source, R.id.work_vp, "field 'workVp'", ViewPager.class);
    // The back button has no field on the activity and is looked up only to attach the listener;
    // the clicked view is dropped because the target method takes no argument.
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
    WorkOrderActivity target = this.target;
    // Reading the target into a local and nulling the field first makes any repeated unbind fail
    // here, before any views are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.workTab = null;
    target.workVp = null;

    // Removing the listener releases the anonymous listener, which captures the activity.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
