/*
 * Shows the settlement details of one strategy on a read-only screen. initData takes the strategy
 * id from the launching Intent, sets the header title and asks the presenter for the details. The
 * presenter reports back through success or happenError from SettleMentContract.View. success
 * copies each field of the returned data into the bound TextViews, appending the currency unit and
 * colouring most fee and commission amounts by whether they are above zero. The only user action
 * is the back button, which finishes the activity.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.SettleMentDetailBean;
import com.welvovan.jycl.contract.SettleMentContract;
import com.welvovan.jycl.presenter.SettleMentPresenter;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

public class SettleMentActivity extends BaseActivity implements SettleMentContract.View {


    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.settle_stock_name)
    TextView settleStockName;
    @BindView(R.id.settle_stock_buy_price)
    TextView settleStockBuyPrice;
    @BindView(R.id.settle_stock_buy_money)
    TextView settleStockBuyMoney;
    @BindView(R.id.settle_stock_sell_price)
    TextView settleStockSellPrice;
    @BindView(R.id.settle_stock_sell_money)
    TextView settleStockSellMoney;
    @BindView(R.id.settle_stock_creat_time)
    TextView settleStockCreatTime;
    @BindView(R.id.settle_stock_over_time)
    TextView settleStockOverTime;
    @BindView(R.id.settle_stock_order_num)
    TextView settleStockOrderNum;
    @BindView(R.id.settle_stock_cl_money)
    TextView settleStockClMoney;
    @BindView(R.id.settle_stock_cuo_fee)
    TextView settleStockCuoFee;
    @BindView(R.id.settle_stock_fllow_yk)
    TextView settleStockFllowYk;
    @BindView(R.id.settle_stock_my_yk)
    TextView settleStockMyYk;
    @BindView(R.id.settle_stock_buy_jyyj)
    TextView settleStockBuyJyyj;
    @BindView(R.id.settle_stock_sell_jyyj)
    TextView settleStockSellJyyj;
    @BindView(R.id.settle_stock_buy_past)
    TextView settleStockBuyPast;
    @BindView(R.id.settle_stock_sell_gh)
    TextView settleStockSellGh;
    @BindView(R.id.settle_stock_yh_fee)
    TextView settleStockYhFee;
    @BindView(R.id.settle_stock_js_money)
    TextView settleStockJsMoney;
    @BindView(R.id.tv_settle_type)
    TextView tv_settle_type;
    @BindView(R.id.tv_peeringFee)
    TextView tv_peeringFee;
    @BindView(R.id.tv_actualPeeringFee)
    TextView tv_actualPeeringFee;
    @BindView(R.id.tv_redpage_num)
    TextView tv_redpage_num;
    /**
     * Taken from the Intent extra "strategyId" in initData; it is null when the launcher did not
     * put that extra, and it is forwarded to the presenter unchanged.
     */
    private String strategyId;
    private SettleMentContract.Presenter mPresenter;


    @Override
    protected void initPresenter() {
        // Passing this twice gives the presenter both a context and the view it calls back through
        // success and happenError.
        mPresenter = new SettleMentPresenter(this, this);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Intent intent = getIntent();
        strategyId = intent.getStringExtra("strategyId");
        tvHeadTitle.setText("结算详情");
        tvHeadTitle.setVisibility(View.VISIBLE);
        // Starts the detail request; the data fields stay empty until the presenter calls success.
        mPresenter.getSettleDetailInfo(strategyId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle_ment;
    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void success(SettleMentDetailBean bean) {
        SettleMentDetailBean.DataBean data = bean.getData();
        settleStockName.setText(data.getStockName() + "(" + data.getStockCode() + ")");
        settleStockBuyPrice.setText(data.getBuyDealPrice() + "元");
        settleStockBuyMoney.setText(data.getBuyDealAmount() + "元");
        settleStockSellPrice.setText(data.getSellDealPrice() + "元");
        settleStockSellMoney.setText(data.getSellDealAmount() + "元");
        settleStockCreatTime.setText(data.getBuyTime());
        settleStockOverTime.setText(data.getSellTime());
        settleStockOrderNum.setText(data.getStrategyId());
        tv_settle_type.setText(data.getSoldType());
        // The actual peering fee, service fee, strategy amount and red-envelope amount each use
        // one fixed colour, whatever their sign.
        tv_actualPeeringFee.setText(Html.fromHtml("<font color='#3FC020'>" + StringUtils.money(data.getActualPeeringFee()) + "</font>元"));  //操盘费

        settleStockCuoFee.setText(Html.fromHtml("<font color='#3FC020'>" + StringUtils.money(data.getServiceFee()) + "</font>元"));  //平台管理费
        settleStockClMoney.setText(Html.fromHtml("<font color='#E74242'>" + StringUtils.money(data.getStrategyAmount()) + "</font>元"));  //策略费
        tv_redpage_num.setText(Html.fromHtml("<font color='#E74242'>" + StringUtils.money(data.getRedEnvelopeAmount()) + "</font>元"));  //返佣费用
        // The string is parsed as a double: a value above zero gets #E74242, while zero or a
        // negative value gets #3FC020. For example "3.50" parses to 3.5 and takes the first
        // branch, and "0" or "-1.2" take the second. parseDouble needs a numeric string, so null
        // throws NullPointerException and non-numeric text throws NumberFormatException, which
        // stops the rest of this method.
        if (Double.parseDouble(data.getPeeringFee()) > 0) {
            tv_peeringFee.setText(Html.fromHtml("<font color='#E74242'>" + StringUtils.money(data.getPeeringFee()) + "</font>元"));
        } else {
            tv_peeringFee.setText(Html.fromHtml("<font color='#3FC020'>" + StringUtils.money(data.getPeeringFee()) + "</font>元"));
        }

        // The user's profit share is shown as the raw string, not formatted through
        // StringUtils.money.
        settleStockMyYk.setText(data.getUserProfitShared());

        // Colours the whole view by sign: above zero uses #E93030, and zero or below uses #00A427,
        // so an exact "0.00" shows in the second colour.
        if (Double.parseDouble(data.getUserProfitShared()) > 0) {
            settleStockMyYk.setTextColor(Color.parseColor("#E93030"));
        } else {
            settleStockMyYk.setTextColor(Color.parseColor("#00A427"));
        }
        // The buy and sell commissions, transfer fees and stamp duty below all follow the same
        // above-zero rule as the peering fee.
        if (Double.parseDouble(data.getBuyCommission()) > 0) {
            settleStockBuyJyyj.setText(Html.fromHtml("<font color='#E74242'>" + StringUtils.money(data.getBuyCommission()) + "</font>元"));  //交易佣金
        } else {
            settleStockBuyJyyj.setText(Html.fromHtml("<font color='#3FC020'>" + StringUtils.money(data.getBuyCommission()) + "</font>元"));  //交易佣金
        }
        if (Double.parseDouble(data.getSellCommission()) > 0) {
            settleStockSellJyyj.setText(Html.fromHtml("<font color='#E74242'>" + StringUtils.money(data.getSellCommission()) + "</font>元"));  //交易佣金
        } else {
            settleStockSellJyyj.setText(Html.fromHtml("<font color='#3FC020'>" + StringUtils.money(data.getSellCommission()) + "</font>元"));  //交易佣金
        }
        settleStockBuyPast.setText(data.getBuyTransferFee() + "元");
        if (Double.parseDouble(data.getBuyTransferFee()) > 0) {
            settleStockBuyPast.setText(Html.fromHtml("<font color='#E74242'>" + StringUtils.money(data.getBuyTransferFee()) + "</font>元"));  //过户费
        } else {
            settleStockBuyPast.setText(Html.fromHtml("<font color='#3FC020'>" + StringUtils.money(data.getBuyTransferFee()) + "</font>元"));  //过户费
        }
        if (Double.parseDouble(data.getSellTransferFee()) > 0) {
            settleStockSellGh.setText(Html.fromHtml("<font color='#E74242'>" + StringUtils.money(data.getSellTransferFee()) + "</font>元"));  //过户费
        } else {
            settleStockSellGh.setText(Html.fromHtml("<font color='#3FC020'>" + StringUtils.money(data.getSellTransferFee()) + "</font>元"));  //过户费
        }

        if (Double.parseDouble(data.getStampDuty()) > 0) {
            settleStockYhFee.setText(Html.fromHtml("<font color='#E74242'>" + StringUtils.money(data.getStampDuty()) + "</font>元"));  //印花税
        } else {
            settleStockYhFee.setText(Html.fromHtml("<font color='#3FC020'>" + StringUtils.money(data.getStampDuty()) + "</font>元"));  //印花税
        }

        // The settled amount is shown exactly as returned, with no unit and no colour markup.
        settleStockJsMoney.setText(data.getSettledAmount());
    }

    @Override
    public void happenError() {

    }
}
