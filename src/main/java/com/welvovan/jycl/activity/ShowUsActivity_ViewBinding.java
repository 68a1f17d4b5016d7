/*
 * Connects ShowUsActivity's views and clicks to its layout. The constructor finds each view by id,
 * stores it in the matching field of the target, and sends clicks on the back and save buttons to
 * target.onViewClicked. unbind undoes this by clearing the fields and detaching both listeners,
 * and it may run only once per binding.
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
import com.welvovan.jycl.view.RoundImageView;

/**
 * Binds ShowUsActivity's ten fields and the back and save clicks.
 */
public class ShowUsActivity_ViewBinding implements Unbinder {
  private ShowUsActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View goBackView;

  private View showSaveView;

  @UiThread
  public ShowUsActivity_ViewBinding(ShowUsActivity target) {
    // With no root view given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowUsActivity_ViewBinding(final ShowUsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the quoted field when the id is missing from the
    // layout or the view has another type. A layout change therefore shows up here, at bind time.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.showIcon = Utils.findRequiredViewAsType(source, R.id.show_icon, "field 'showIcon'", RoundImageView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.showPerson = Utils.findRequiredViewAsType(source, R.id.show_person, "field 'showPerson'", TextView.class);
    target.showMoney = Utils.findRequiredViewAsType(source, R.id.show_money, "field 'showMoney'", TextView.class);
    target.showInviteMoney = Utils.findRequiredViewAsType(source, R.id.show_invite_money, "field 'showInviteMoney'", TextView.class);
    target.showJiang = Utils.findRequiredViewAsType(source, R.id.show_jiang, "field 'showJiang'", ImageView.class);
    target.showShi = Utils.findRequiredViewAsType(source, R.id.show_shi, "field 'showShi'", ImageView.class);
    target.showZuan = Utils.findRequiredViewAsType(source, R.id.show_zuan, "field 'showZuan'", ImageView.class);
    target.showScanImg = Utils.findRequiredViewAsType(source, R.id.show_scan_img, "field 'showScanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once. Both buttons share that method, which receives
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_save, "method 'onViewClicked'");
    showSaveView = view;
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
    ShowUsActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.showIcon = null;
    target.shareName = null;
    target.showPerson = null;
    target.showMoney = null;
    target.showInviteMoney = null;
    target.showJiang = null;
    target.showShi = null;
    target.showZuan = null;
    target.showScanImg = null;

    // Detaching the listeners also drops their references to the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
    showSaveView.setOnClickListener(null);
    showSaveView = null;
  }
}
