/*
 * Attaches QuestionActivity's heading field and its six click targets to the layout, and detaches
 * them in unbind. The heading is only cast into the activity field. Each click view gets a
 * debouncing listener that forwards the clicked view to onViewClicked, and it is kept in a field
 * of this class so unbind can clear that listener later.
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

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private QuestionActivity target;

  private View view2131231042;

  private View view2131231410;

  private View view2131231411;

  private View view2131231414;

  private View view2131231412;

  private View view2131231413;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // The heading has no listener, so no view field keeps it here; unbind only nulls the
    // activity's reference.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is forwarded, so the switch on getId in the activity picks the
        // case.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_feed, "method 'onViewClicked'");
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_register, "method 'onViewClicked'");
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_chelue, "method 'onViewClicked'");
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_paiwei, "method 'onViewClicked'");
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_guize, "method 'onViewClicked'");
    view2131231412 = view;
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
    QuestionActivity target = this.target;
    // Throws IllegalStateException on a repeated call, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;

    // Every listener captured the activity, so each is cleared before its view reference is
    // dropped.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
  }
}
