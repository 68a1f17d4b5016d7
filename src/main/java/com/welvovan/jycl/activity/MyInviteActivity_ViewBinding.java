/*
 * Binds MyInviteActivity's four layout fields by id from the window and routes go_back taps to its
 * no-argument onViewClicked. unbind clears those fields and detaches that one click listener, and
 * it throws if called a second time.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInviteActivity_ViewBinding implements Unbinder {
  private MyInviteActivity target;

  private View goBackView;

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
    this.target = target;

    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", RelativeLayout.class);
    target.recyclerInvite = Utils.findRequiredViewAsType(source, R.id.recycler_invite, "field 'recyclerInvite'", EasyRecyclerView.class);
    target.inviteRefreshLayout = Utils.findRequiredViewAsType(source, R.id.invite_refreshLayout, "field 'inviteRefreshLayout'", SmartRefreshLayout.class);
    target.inviteNoDataImg = Utils.findRequiredViewAsType(source, R.id.invite_no_data_img, "field 'inviteNoDataImg'", ImageView.class);
    View view;
    // Only go_back gets a listener, so it is the only view kept here for unbind.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.topLl = null;
    target.recyclerInvite = null;
    target.inviteRefreshLayout = null;
    target.inviteNoDataImg = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
