/*
 * Binds SettleMentActivity's annotated fields to the views in its layout, wires up the back
 * button, and later undoes all of it. The constructor looks up each required TextView under a root
 * view and assigns it directly to the activity's package-private fields. It then attaches a click
 * listener to go_back that calls onViewClicked. unbind reverses this: it nulls every field,
 * detaches the listener and drops its reference to the activity, so the bindings can be cleared
 * only once.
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

public class SettleMentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SettleMentActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View view2131231042;

  @UiThread
  public SettleMentActivity_ViewBinding(SettleMentActivity target) {
    // With no explicit root, lookups search the window's decor view, which holds the whole content
    // layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleMentActivity_ViewBinding(final SettleMentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id or a view of another type fails here with an exception
    // whose message uses the quoted field description, so the layout must provide all these ids as
    // TextViews.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.settleStockName = Utils.findRequiredViewAsType(source, R.id.settle_stock_name, "field 'settleStockName'", TextView.class);
    target.settleStockBuyPrice = Utils.findRequiredViewAsType(source, R.id.settle_stock_buy_price, "field 'settleStockBuyPrice'", TextView.class);
    target.settleStockBuyMoney = Utils.findRequiredViewAsType(source, R.id.settle_stock_buy_money, "field 'settleStockBuyMoney'", TextView.class);
    target.settleStockSellPrice = Utils.findRequiredViewAsType(source, R.id.settle_stock_sell_price, "field 'settleStockSellPrice'", TextView.class);
    target.settleStockSellMoney = Utils.findRequiredViewAsType(source, R.id.settle_stock_sell_money, "field 'settleStockSellMoney'", TextView.class);
    target.settleStockCreatTime = Utils.findRequiredViewAsType(source, R.id.settle_stock_creat_time, "field 'settleStockCreatTime'", TextView.class);
    target.settleStockOverTime = Utils.findRequiredViewAsType(source, R.id.settle_stock_over_time, "field 'settleStockOverTime'", TextView.class);
    target.settleStockOrderNum = Utils.findRequiredViewAsType(source, R.id.settle_stock_order_num, "field 'settleStockOrderNum'", TextView.class);
    target.settleStockClMoney = Utils.findRequiredViewAsType(source, R.id.settle_stock_cl_money, "field 'settleStockClMoney'", TextView.class);
    target.settleStockCuoFee = Utils.findRequiredViewAsType(source, R.id.settle_stock_cuo_fee, "field 'settleStockCuoFee'", TextView.class);
    target.settleStockFllowYk = Utils.findRequiredViewAsType(source, R.id.settle_stock_fllow_yk, "field 'settleStockFllowYk'", TextView.class);
    target.settleStockMyYk = Utils.findRequiredViewAsType(source, R.id.settle_stock_my_yk, "field 'settleStockMyYk'", TextView.class);
    target.settleStockBuyJyyj = Utils.findRequiredViewAsType(source, R.id.settle_stock_buy_jyyj, "field 'settleStockBuyJyyj'", TextView.class);
    target.settleStockSellJyyj = Utils.findRequiredViewAsType(source, R.id.settle_stock_sell_jyyj, "field 'settleStockSellJyyj'", TextView.class);
    target.settleStockBuyPast = Utils.findRequiredViewAsType(source, R.id.settle_stock_buy_past, "field 'settleStockBuyPast'", TextView.class);
    target.settleStockSellGh = Utils.findRequiredViewAsType(source, R.id.settle_stock_sell_gh, "field 'settleStockSellGh'", TextView.class);
    target.settleStockYhFee = Utils.findRequiredViewAsType(source, R.id.settle_stock_yh_fee, "field 'settleStockYhFee'", TextView.class);
    target.settleStockJsMoney = Utils.findRequiredViewAsType(source, R.id.settle_stock_js_money, "field 'settleStockJsMoney'", TextView.class);
    target.tv_settle_type = Utils.findRequiredViewAsType(source, R.id.tv_settle_type, "field 'tv_settle_type'", TextView.class);
    target.tv_peeringFee = Utils.findRequiredViewAsType(source, R.id.tv_peeringFee, "field 'tv_peeringFee'", TextView.class);
    target.tv_actualPeeringFee = Utils.findRequiredViewAsType(source, R.id.tv_actualPeeringFee, "field 'tv_actualPeeringFee'", TextView.class);
    target.tv_redpage_num = Utils.findRequiredViewAsType(source, R.id.tv_redpage_num, "field 'tv_redpage_num'", TextView.class);
    // The back button is found as a plain View because only its click is needed, not a typed
    // field.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2131231042 = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession before
    // forwarding one to onViewClicked.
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
    SettleMentActivity target = this.target;
    // Clearing target first makes any later unbind call fail with this exception instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding; any later use
    // of them fails with NullPointerException.
    target.tvHeadTitle = null;
    target.settleStockName = null;
    target.settleStockBuyPrice = null;
    target.settleStockBuyMoney = null;
    target.settleStockSellPrice = null;
    target.settleStockSellMoney = null;
    target.settleStockCreatTime = null;
    target.settleStockOverTime = null;
    target.settleStockOrderNum = null;
    target.settleStockClMoney = null;
    target.settleStockCuoFee = null;
    target.settleStockFllowYk = null;
    target.settleStockMyYk = null;
    target.settleStockBuyJyyj = null;
    target.settleStockSellJyyj = null;
    target.settleStockBuyPast = null;
    target.settleStockSellGh = null;
    target.settleStockYhFee = null;
    target.settleStockJsMoney = null;
    target.tv_settle_type = null;
    target.tv_peeringFee = null;
    target.tv_actualPeeringFee = null;
    target.tv_redpage_num = null;

    // The listener is removed before the reference is dropped, because after this line the view
    // can no longer be reached from here.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
