/*
 * Binds WorkOrderDetailActivity's text and image views and routes clicks on the confirm text and
 * the back button to its onViewClicked(View). The constructor stores the two clickable views in
 * its own fields, so unbind can detach their listeners after nulling the activity's fields. The
 * one-argument constructor searches from the window's decor view, which means setContentView must
 * already have run. A second unbind throws IllegalStateException.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
  private WorkOrderDetailActivity target;

  /**
   * Each of these two fields holds a clickable view, so unbind can clear its listener.
   */
  private View view2131231776;

  private View view2131231042;

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.workDetailTitle = Utils.findRequiredViewAsType(source, R.id.work_detail_title, "field 'workDetailTitle'", TextView.class);
    target.workDetailType = Utils.findRequiredViewAsType(source, R.id.work_detail_type, "field 'workDetailType'", TextView.class);
    target.workDetailContent = Utils.findRequiredViewAsType(source, R.id.work_detail_content, "field 'workDetailContent'", TextView.class);
    target.workDetailImgOne = Utils.findRequiredViewAsType(source, R.id.work_detail_imgOne, "field 'workDetailImgOne'", ImageView.class);
    target.workDetailImgTwo = Utils.findRequiredViewAsType(source, R.id.work_detail_imgTwo, "field 'workDetailImgTwo'", ImageView.class);
    target.workDetailImgThree = Utils.findRequiredViewAsType(source, R.id.work_detail_imgThree, "field 'workDetailImgThree'", ImageView.class);
    target.workDetailAnswer = Utils.findRequiredViewAsType(source, R.id.work_detail_answer, "field 'workDetailAnswer'", TextView.class);
    target.workDetailTime = Utils.findRequiredViewAsType(source, R.id.work_detail_time, "field 'workDetailTime'", TextView.class);
    // The confirm view is both a field and a click source, so it is fetched once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.work_detail_over, "field 'workDetailOver' and method 'onViewClicked'");
    target.workDetailOver = Utils.castView(view, R.id.work_detail_over, "field 'workDetailOver'", TextView.class);
    view2131231776 = view;
    // Both listeners pass the clicked view through, and onViewClicked switches on its id to choose
    // between finishing and confirming.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target before clearing anything else makes a repeated unbind throw instead of
    // touching views twice.
    WorkOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.workDetailTitle = null;
    target.workDetailType = null;
    target.workDetailContent = null;
    target.workDetailImgOne = null;
    target.workDetailImgTwo = null;
    target.workDetailImgThree = null;
    target.workDetailAnswer = null;
    target.workDetailTime = null;
    target.workDetailOver = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view2131231776.setOnClickListener(null);
    view2131231776 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
