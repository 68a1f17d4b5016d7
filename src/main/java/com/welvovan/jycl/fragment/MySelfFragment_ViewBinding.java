/*
 * Binds a MySelfFragment to its inflated layout. Twelve views are looked up by id and written into
 * the fragment's @BindView fields, and thirteen more get debounced click listeners that all call
 * the fragment's onViewClicked with the clicked view. The thirteen click views are also held in
 * private fields so unbind can later remove their listeners and release them. The constructor runs
 * once on the UI thread after inflation; unbind undoes everything and throws if called again.
 */
package com.welvovan.jycl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.welvovan.jycl.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySelfFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which reads it to detect a repeated call.
   */
  private MySelfFragment target;

  /**
   * Holds the recharge row only for unbind; each of the other twelve View fields plays the same
   * role for one click target.
   */
  private View view2131231296;

  private View view2131231300;

  private View view2131231294;

  private View view2131231299;

  private View view2131231297;

  private View view2131231293;

  private View view2131231298;

  private View view2131231295;

  private View view2131231292;

  private View view2131231279;

  private View view2131231280;

  private View view2131231288;

  private View view2131231284;

  @UiThread
  public MySelfFragment_ViewBinding(final MySelfFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so once
    // binding succeeds none of these fragment fields is null because of a layout mismatch.
    target.view = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'view'", LinearLayout.class);
    target.myPersonIcon = Utils.findRequiredViewAsType(source, R.id.my_person_icon, "field 'myPersonIcon'", RoundImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    // The three badge icons are bound in a different order from their declaration in the fragment;
    // the order does not matter because each lookup is independent.
    target.myShi = Utils.findRequiredViewAsType(source, R.id.my_shi, "field 'myShi'", ImageView.class);
    target.myZuan = Utils.findRequiredViewAsType(source, R.id.my_zuan, "field 'myZuan'", ImageView.class);
    target.myJiang = Utils.findRequiredViewAsType(source, R.id.my_jiang, "field 'myJiang'", ImageView.class);
    target.myFootNum = Utils.findRequiredViewAsType(source, R.id.my_foot_num, "field 'myFootNum'", TextView.class);
    target.myLoveNum = Utils.findRequiredViewAsType(source, R.id.my_love_num, "field 'myLoveNum'", TextView.class);
    target.myInviteMoney = Utils.findRequiredViewAsType(source, R.id.my_invite_money, "field 'myInviteMoney'", TextView.class);
    target.myRedMoney = Utils.findRequiredViewAsType(source, R.id.my_red_money, "field 'myRedMoney'", TextView.class);
    target.myBlanceMoney = Utils.findRequiredViewAsType(source, R.id.my_blance_money, "field 'myBlanceMoney'", TextView.class);
    target.myRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_refreshLayout, "field 'myRefreshLayout'", SmartRefreshLayout.class);
    // One local is reused for every click target and saved into its field before the next lookup
    // overwrites it.
    View view;
    // The string only describes the binding in the error message thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.my_tv_recharge, "method 'onViewClicked'");
    view2131231296 = view;
    // Debouncing drops extra taps that arrive before clicks are re-enabled, so a double tap on
    // recharge starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_withdraw, "method 'onViewClicked'");
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_money_detail, "method 'onViewClicked'");
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_sore_detail, "method 'onViewClicked'");
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_red_detail, "method 'onViewClicked'");
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_invite, "method 'onViewClicked'");
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_set, "method 'onViewClicked'");
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_question, "method 'onViewClicked'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_about, "method 'onViewClicked'");
    view2131231292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_home is wired like the rest even though the fragment's switch takes no action for it.
    view = Utils.findRequiredView(source, R.id.my_home, "method 'onViewClicked'");
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite, "method 'onViewClicked'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_red, "method 'onViewClicked'");
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_money, "method 'onViewClicked'");
    view2131231284 = view;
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
    MySelfFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views of a destroyed layout; any
    // code that uses them after unbind sees null.
    target.view = null;
    target.myPersonIcon = null;
    target.myName = null;
    target.myShi = null;
    target.myZuan = null;
    target.myJiang = null;
    target.myFootNum = null;
    target.myLoveNum = null;
    target.myInviteMoney = null;
    target.myRedMoney = null;
    target.myBlanceMoney = null;
    target.myRefreshLayout = null;

    // Detaching each listener breaks the listener's reference to the fragment, and then the stored
    // view is released.
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
  }
}
