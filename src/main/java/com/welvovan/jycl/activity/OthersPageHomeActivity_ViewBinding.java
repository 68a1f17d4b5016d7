/*
 * Connects OthersPageHomeActivity's annotated fields to views found under a root view, and sends
 * clicks on go_back and other_word_attention to its onViewClicked. Every lookup goes through
 * Utils' required-view helpers, so a missing id or wrong view type fails during binding instead of
 * later. unbind reverses all of it: it nulls the fields, detaches both click listeners, and may
 * run only once.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.welvovan.jycl.view.RoundImageView;

public class OthersPageHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here marks the bindings as already
   * cleared.
   */
  private OthersPageHomeActivity target;

  /**
   * Holds the go_back view so unbind can remove its click listener.
   */
  private View view2131231042;

  /**
   * Holds the other_word_attention view so unbind can remove its click listener.
   */
  private View view2131231364;

  @UiThread
  public OthersPageHomeActivity_ViewBinding(OthersPageHomeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersPageHomeActivity_ViewBinding(final OthersPageHomeActivity target, View source) {
    this.target = target;

    View view;
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", RelativeLayout.class);
    target.otherHomePageIcon = Utils.findRequiredViewAsType(source, R.id.other_home_page_icon, "field 'otherHomePageIcon'", RoundImageView.class);
    target.otherHomePageName = Utils.findRequiredViewAsType(source, R.id.other_home_page_name, "field 'otherHomePageName'", TextView.class);
    target.otherHomePageShi = Utils.findRequiredViewAsType(source, R.id.other_home_page_shi, "field 'otherHomePageShi'", ImageView.class);
    target.otherHomePageZuan = Utils.findRequiredViewAsType(source, R.id.other_home_page_zuan, "field 'otherHomePageZuan'", ImageView.class);
    target.otherHomePageJiang = Utils.findRequiredViewAsType(source, R.id.other_home_page_jiang, "field 'otherHomePageJiang'", ImageView.class);
    target.otherMyFootNum = Utils.findRequiredViewAsType(source, R.id.other_my_foot_num, "field 'otherMyFootNum'", TextView.class);
    target.otherMyLoveNum = Utils.findRequiredViewAsType(source, R.id.other_my_love_num, "field 'otherMyLoveNum'", TextView.class);
    target.otherHomePageTab = Utils.findRequiredViewAsType(source, R.id.other_home_page_tab, "field 'otherHomePageTab'", TabLayout.class);
    target.otherHomePageVp = Utils.findRequiredViewAsType(source, R.id.other_home_page_vp, "field 'otherHomePageVp'", ViewPager.class);
    target.other_bao = Utils.findRequiredViewAsType(source, R.id.other_bao, "field 'other_bao'", ImageView.class);
    target.other_bao_tv = Utils.findRequiredViewAsType(source, R.id.other_bao_tv, "field 'other_bao_tv'", TextView.class);
    // One lookup serves both the field and the click source, which is why the error text names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.other_word_attention, "field 'otherWordAttention' and method 'onViewClicked'");
    target.otherWordAttention = Utils.castView(view, R.id.other_word_attention, "field 'otherWordAttention'", LinearLayout.class);
    view2131231364 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // on follow sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // otherView is only shown or hidden by the activity and gets no listener.
    target.otherView = Utils.findRequiredView(source, R.id.other_view, "field 'otherView'");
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
    OthersPageHomeActivity target = this.target;
    // A second unbind fails here instead of hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLl = null;
    target.otherHomePageIcon = null;
    target.otherHomePageName = null;
    target.otherHomePageShi = null;
    target.otherHomePageZuan = null;
    target.otherHomePageJiang = null;
    target.otherMyFootNum = null;
    target.otherMyLoveNum = null;
    target.otherHomePageTab = null;
    target.otherHomePageVp = null;
    target.other_bao = null;
    target.other_bao_tv = null;
    target.otherWordAttention = null;
    target.otherView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
