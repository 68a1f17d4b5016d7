/*
 * Connects GoldFragment's annotated fields to the views of its inflated layout and wires the
 * new-strategy button to onViewClicked. The constructor fills every field from the given root
 * view. unbind() later sets them all back to null and detaches the click listener, so the fragment
 * holds no view references afterwards. Each instance can be unbound only once.
 */
package com.welvovan.jycl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldFragment_ViewBinding implements Unbinder {
  private GoldFragment target;

  private View btnNewStrategyClickView;

  @UiThread
  public GoldFragment_ViewBinding(final GoldFragment target, View source) {
    this.target = target;

    View view;
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", RelativeLayout.class);
    target.goldAll = Utils.findRequiredViewAsType(source, R.id.gold_all, "field 'goldAll'", TextView.class);
    target.goldBlance = Utils.findRequiredViewAsType(source, R.id.gold_blance, "field 'goldBlance'", TextView.class);
    target.goldLiang = Utils.findRequiredViewAsType(source, R.id.gold_liang, "field 'goldLiang'", TextView.class);
    target.goldFu = Utils.findRequiredViewAsType(source, R.id.gold_fu, "field 'goldFu'", TextView.class);
    target.goldRed = Utils.findRequiredViewAsType(source, R.id.gold_red, "field 'goldRed'", TextView.class);
    target.goldTab = Utils.findRequiredViewAsType(source, R.id.gold_tab, "field 'goldTab'", TabLayout.class);
    target.goldVp = Utils.findRequiredViewAsType(source, R.id.gold_vp, "field 'goldVp'", ViewPager.class);
    target.goldRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gold_refreshLayout, "field 'goldRefreshLayout'", SmartRefreshLayout.class);
    target.gold_bar = Utils.findRequiredViewAsType(source, R.id.gold_bar, "field 'gold_bar'", AppBarLayout.class);
    target.gold_coor = Utils.findRequiredViewAsType(source, R.id.gold_coor, "field 'gold_coor'", CoordinatorLayout.class);
    target.gold_ll = Utils.findRequiredViewAsType(source, R.id.gold_ll, "field 'gold_ll'", LinearLayout.class);
    // The button is looked up once and serves both the field and the click listener, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.btn_new_strategy, "field 'btn_new_strategy' and method 'onViewClicked'");
    target.btn_new_strategy = Utils.castView(view, R.id.btn_new_strategy, "field 'btn_new_strategy'", Button.class);
    // Kept so that unbind can remove the listener from this same view.
    btnNewStrategyClickView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldFragment target = this.target;
    // A second call finds target null and throws. Clearing the field right after this check is
    // what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_ll = null;
    target.goldAll = null;
    target.goldBlance = null;
    target.goldLiang = null;
    target.goldFu = null;
    target.goldRed = null;
    target.goldTab = null;
    target.goldVp = null;
    target.goldRefreshLayout = null;
    target.gold_bar = null;
    target.gold_coor = null;
    target.gold_ll = null;
    target.btn_new_strategy = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    btnNewStrategyClickView.setOnClickListener(null);
    btnNewStrategyClickView = null;
  }
}
