/*
 * Binds MySelfHomePageActivity's eight layout fields by id and sends taps on go_back and
 * home_page_share to the same onViewClicked(View), which tells them apart by id. The two clickable
 * views are kept in fields only so that unbind can detach their listeners. unbind then clears the
 * activity's fields and throws if the bindings were already cleared.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.welvovan.jycl.view.RoundImageView;

public class MySelfHomePageActivity_ViewBinding implements Unbinder {
  private MySelfHomePageActivity target;

  private View goBackView;
  private View homePageShareView;

  @UiThread
  public MySelfHomePageActivity_ViewBinding(MySelfHomePageActivity target) {
    // Uses the window's decor view, so ids are found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySelfHomePageActivity_ViewBinding(final MySelfHomePageActivity target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if its id is absent or the view has another
    // type.
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.homePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", RoundImageView.class);
    target.homePageName = Utils.findRequiredViewAsType(source, R.id.home_page_name, "field 'homePageName'", TextView.class);
    target.homePageShi = Utils.findRequiredViewAsType(source, R.id.home_page_shi, "field 'homePageShi'", ImageView.class);
    target.homePageZuan = Utils.findRequiredViewAsType(source, R.id.home_page_zuan, "field 'homePageZuan'", ImageView.class);
    target.homePageJiang = Utils.findRequiredViewAsType(source, R.id.home_page_jiang, "field 'homePageJiang'", ImageView.class);
    target.homePageTab = Utils.findRequiredViewAsType(source, R.id.home_page_tab, "field 'homePageTab'", TabLayout.class);
    target.homePageVp = Utils.findRequiredViewAsType(source, R.id.home_page_vp, "field 'homePageVp'", ViewPager.class);
    View view;
    // These two ids are bound for clicks only, so no activity field receives them. Both share one
    // handler that switches on the view's id.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_share, "method 'onViewClicked'");
    homePageShareView = view;
    // The debouncing listener drops repeat taps that arrive before clicking is re-enabled on the
    // main thread, so a quick double tap opens ShowUsActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelfHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.topLl = null;
    target.homePageIcon = null;
    target.homePageName = null;
    target.homePageShi = null;
    target.homePageZuan = null;
    target.homePageJiang = null;
    target.homePageTab = null;
    target.homePageVp = null;

    // Detaching both click listeners drops the anonymous listeners that hold the activity through
    // the captured target.
    goBackView.setOnClickListener(null);
    goBackView = null;
    homePageShareView.setOnClickListener(null);
    homePageShareView = null;
  }
}
