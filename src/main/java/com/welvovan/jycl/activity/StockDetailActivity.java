/*
 * Shows one stock strategy and lets the user adjust it. It reads the ids from the launching Intent
 * and asks StockDetailPresenter for the strategy detail and for quotes. The screen is filled when
 * the presenter calls back querySuccess, getPriceSuccess, ExcludeDialogData or success. A
 * self-reposting Runnable fetches quotes every three seconds until onDestroy removes it. Each
 * change to hold days, stop loss or target profit is sent back through queryStockDetail using the
 * fields expectHoldDays, stopLoss and targetProfits, whether it comes from the seek bar, the step
 * buttons or EditDialog. The reply then resets some of those fields, and the commit button sends
 * the current values through modifyStock.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.ExcludeBean;
import com.welvovan.jycl.bean.StockDetailQueryBean;
import com.welvovan.jycl.bean.StockPriceBean;
import com.welvovan.jycl.contract.StockDetailContract;
import com.welvovan.jycl.fragment.timeline.TimesLineFragment;
import com.welvovan.jycl.fragment.timeline.entity.StockEntity;
import com.welvovan.jycl.presenter.StockDetailPresenter;
import com.welvovan.jycl.utils.DisplayUtil;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.LogUtils;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;
import com.welvovan.jycl.view.EditDialog;
import com.welvovan.jycl.view.TextSeekBar;
import com.welvovan.jycl.view.dialog.ExcludeDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Serves as the contract's View, which receives presenter callbacks, and as EditDialog's listener,
 * which receives the value typed for target profit or stop loss.
 */
public class StockDetailActivity extends BaseActivity implements StockDetailContract.View,
        EditDialog.OnPosNegClickListener {


    @BindView(R.id.stock_detail_name)
    TextView stockDetailName;
    @BindView(R.id.stock_detail_code)
    TextView stockDetailCode;
    @BindView(R.id.stock_detail_money)
    TextView stockDetailMoney;
    @BindView(R.id.stock_detail_money_earn)
    TextView stockDetailMoneyEarn;
    @BindView(R.id.stock_detail_money_kui)
    TextView stockDetailMoneyKui;
    @BindView(R.id.stock_detail_fllow_money)
    TextView stockDetailFllowMoney;

    @BindView(R.id.stock_detail_time)
    TextView stockDetailTime;
    @BindView(R.id.stock_detail_ying)
    TextView stockDetailYing;
    @BindView(R.id.stock_detail_sun)
    TextView stockDetailSun;
    @BindView(R.id.stock_detail_day)
    TextView stockDetailDay;
    @BindView(R.id.stock_detail_day_bar)
    TextSeekBar stockDetailDayBar;

    /**
     * Both bars get a maximum of 100 in initData. Bar one fills with the gain and bar two with the
     * loss, each as a percentage of its limit.
     */
    @BindView(R.id.stock_detail_pro_one)
    ProgressBar stockDetailProOne;
    @BindView(R.id.stock_detail_pro_two)
    ProgressBar stockDetailProTwo;
    @BindView(R.id.stock_detail_tv)
    TextView stockDetailTv;
    @BindView(R.id.stock_detail_ying_tv)
    TextView stockDetailYingTv;
    @BindView(R.id.stock_detail_sun_tv)
    TextView stockDetailSunTv;
    @BindView(R.id.stock_detail_need_money)
    TextView stockDetailNeedMoney;
    @BindView(R.id.stock_detail_red_money)
    TextView stockDetailRedMoney;
    @BindView(R.id.rl_zhiying)
    RelativeLayout rl_zhiying;
    @BindView(R.id.rl_zhisun)
    RelativeLayout rl_zhisun;
    /**
     * While in profit, gold_new_ying shows the percentage and gold_zhi shows 0.00%. While at a
     * loss, the roles swap.
     */
    @BindView(R.id.gold_new_ying)
    TextView gold_new_ying;
    @BindView(R.id.gold_zhi)
    TextView gold_zhi;
    @BindView(R.id.stock_expect_time)
    TextView mTvExpectEndTime;
    @BindView(R.id.img_chuquan)
    ImageView img_chuquan;
    @BindView(R.id.fl_timeline)
    FrameLayout fl_timeline;
    @BindView(R.id.img_change_zhiying_timeline)
    ImageView img_change_zhiying_timeline;
    @BindView(R.id.rl_zhiyingzhisun)
    RelativeLayout rl_zhiyingzhisun;
    @BindView(R.id.push_dowan_center)
    ImageView push_dowan_center;
    @BindView(R.id.ll_center)
    LinearLayout ll_center;


    /**
     * Ask side of the five-level order book. Each level pairs a price view (_one) with a volume
     * view (_two), and getPriceSuccess fills them.
     */
    @BindView(R.id.sell_five_one)
    TextView sellFiveOne;
    @BindView(R.id.sell_five_two)
    TextView sellFiveTwo;
    @BindView(R.id.sell_four_one)
    TextView sellFourOne;
    @BindView(R.id.sell_four_two)
    TextView sellFourTwo;
    @BindView(R.id.sell_three_one)
    TextView sellThreeOne;
    @BindView(R.id.sell_three_two)
    TextView sellThreeTwo;
    @BindView(R.id.sell_two_one)
    TextView sellTwoOne;
    @BindView(R.id.sell_two_two)
    TextView sellTwoTwo;
    @BindView(R.id.sell_one_one)
    TextView sellOneOne;
    @BindView(R.id.sell_one_two)
    TextView sellOneTwo;

    /**
     * Bid side, paired the same way. The list index that fills each level runs opposite to the ask
     * side.
     */
    @BindView(R.id.buy_five_one)
    TextView buyFiveOne;
    @BindView(R.id.buy_five_two)
    TextView buyFiveTwo;
    @BindView(R.id.buy_four_one)
    TextView buyFourOne;
    @BindView(R.id.buy_four_two)
    TextView buyFourTwo;
    @BindView(R.id.buy_three_one)
    TextView buyThreeOne;
    @BindView(R.id.buy_three_two)
    TextView buyThreeTwo;
    @BindView(R.id.buy_two_one)
    TextView buyTwoOne;
    @BindView(R.id.buy_two_two)
    TextView buyTwoTwo;
    @BindView(R.id.buy_one_one)
    TextView buyOneOne;
    @BindView(R.id.buy_one_two)
    TextView buyOneTwo;

    @BindView(R.id.stock_detail_day_min)
    TextView stockDetailDayMin;
    @BindView(R.id.stock_detail_day_max)
    TextView stockDetailDayMax;
    @BindView(R.id.stock_detail_red_rl)
    RelativeLayout stockDetailRedRl;


    private StockDetailContract.Presenter mPresenter;
    /**
     * 0 selects the target-profit field and 1 selects stop loss. It goes to EditDialog.showInput,
     * and the dialog hands it back to posClickListener.
     */
    private int clickPosition = 0;
    private EditDialog editDialog;

    private String strategyId; //策略Id
    private String stockName; //股票名称
    private String stockCode; //股票代码
    private String fullCode; //股票全码
    private String from; //来源

    private FragmentTransaction transaction;
    private FragmentManager manager;

    /**
     * True until the first querySuccess, which copies the default hold days into day.
     */
    private boolean isFirst = true;
    /**
     * These three values go with every queryStockDetail call after the first. They stay null until
     * a reply or a user action sets them. expectHoldDays being null also tells querySuccess to
     * place the seek bar thumb.
     */
    private String expectHoldDays = null;
    private String stopLoss = null;
    private String targetProfits = null;
    /**
     * Lowest hold days the seek bar accepts: the default from the first reply. Dragging below it
     * snaps back.
     */
    private int day;

    /**
     * Latest strategy detail. It is null until a reply arrives, and most handlers return early
     * while it is null.
     */
    private StockDetailQueryBean.DataBean data;
    TimesLineFragment timesLineFragment;
    /**
     * The Handler and Runnable form the quote polling loop. onDestroy needs both to cancel it.
     */
    private Handler mHandler;
    private Runnable mRunnable;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shares_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StockDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        Intent intent = getIntent();
        // Each missing extra leaves its field null. getPrice and the polling loop use fullCode,
        // and the queries use strategyId.
        strategyId = intent.getStringExtra("strategyId");
        stockName = intent.getStringExtra("stockName");
        stockCode = intent.getStringExtra("stockCode");
        fullCode = intent.getStringExtra("fullCode");
        from = intent.getStringExtra("from");
        stockDetailName.setText(stockName);
        stockDetailCode.setText(stockCode);
        // Listener first, then the two first requests. The detail query passes null for days, stop
        // loss and target profit, with true as the last flag; every later call passes false.
        addListener();
        mPresenter.getPrice(fullCode);
        mPresenter.queryStockDetail(strategyId, null, null, null, true);


        // One dialog serves both editable fields. clickPosition decides which field it edits.
        editDialog = new EditDialog(this);
        editDialog.setOnPosNegClickListener(this);


        // The maximum of 100 matches the percentage progress that querySuccess computes.
        stockDetailProOne.setMax(100);
        stockDetailProTwo.setMax(100);

        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // An empty code skips the fetch but still reschedules, so the loop keeps running.
                if (!TextUtils.isEmpty(fullCode)) {
                    mPresenter.getPrice(fullCode);
                }
                // Reposting from inside run keeps a three-second cycle going until onDestroy
                // removes the callback.
                mHandler.postDelayed(mRunnable, 3000);
            }
        };
        // The first repeat comes three seconds after the immediate getPrice above.
        mHandler.postDelayed(mRunnable, 3000);

    }

    private void addListener() {
        // Captured once and changed on every progress event, so the day label follows the thumb.
        final LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) stockDetailDay.getLayoutParams();

        stockDetailDayBar.setOnSeekBarChangeListener(new TextSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                if (data != null) {
                    // The int addition happens before the string concatenation, so min 2 and
                    // progress 3 give "5", not "23".
                    String currentDays = data.getMinExpectHoldDays() + progress + "";
                    int currentDays2 = Integer.parseInt(currentDays);
                    // 不允许少于初始的持有天数
                    if (currentDays2 < day) {
                        // Snaps to the reply's current default, not to day. Example: min 2, day 5,
                        // progress 1 gives 3, which is below 5, so the text becomes 5 and the
                        // thumb goes to 3.
                        expectHoldDays = data.getDefaultExpectHoldDays() + "";
                        stockDetailDay.setText(data.getDefaultExpectHoldDays() + "");
                        stockDetailDayBar.setProgress(data.getDefaultExpectHoldDays() - data.getMinExpectHoldDays());
                        return;
                    }

                    expectHoldDays = currentDays;

                    stockDetailDay.setText(expectHoldDays);
                    // The left margin is the thumb offset plus a dp shift that shrinks as the text
                    // grows: 86 for one or two characters, 80 for four, 76 for five, 72 for six.
                    // Any other length keeps the previous margin.
                    if (stockDetailDay.getText().toString().length() == 4) {
                        params3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(StockDetailActivity.this, 80);
                    } else if (stockDetailDay.getText().toString().length() == 5) {
                        params3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(StockDetailActivity.this, 76);
                    } else if (stockDetailDay.getText().toString().length() == 6) {
                        params3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(StockDetailActivity.this, 72);
                    } else if (stockDetailDay.getText().toString().length() == 2) {
                        params3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(StockDetailActivity.this, 86);
                    } else if (stockDetailDay.getText().toString().length() == 1) {
                        params3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(StockDetailActivity.this, 86);
                    }
                    stockDetailDay.setLayoutParams(params3);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // With no detail loaded yet there are no bounds to query against.
                if (data == null) {
                    return;
                }


                // Queries only on release, not on each drag step. The reply then resets
                // expectHoldDays from its default.
                mPresenter.queryStockDetail(strategyId, expectHoldDays, stopLoss, targetProfits, false);
            }
        });
    }

    @OnClick({R.id.go_back, R.id.stock_detail_commit, R.id.stock_detail_ying, R.id.stock_detail_sun,
            R.id.push_dowan_center, R.id.img_chuquan, R.id.img_change_zhiying_timeline, R.id.stock_detail_sun_jian, R.id.stock_detail_sun_add, R.id.stock_detail_ying_jian, R.id.stock_detail_ying_add})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.push_dowan_center:
                // Collapses or expands the centre panel and swaps the arrow icon to match.
                if (ll_center.getVisibility() == View.VISIBLE) {
                    ll_center.setVisibility(View.GONE);
                    push_dowan_center.setImageResource(R.mipmap.pulldown);
                } else {
                    ll_center.setVisibility(View.VISIBLE);
                    push_dowan_center.setImageResource(R.mipmap.pullup);
                }

                break;
            case R.id.img_chuquan:
                // Asks for the exclude chart data. The result arrives in ExcludeDialogData. The
                // button is visible only when the reply's getIsExclude is true.
                mPresenter.getExcludeDialogData(data.getStrategyId());
                break;
            case R.id.img_change_zhiying_timeline://点击切换止盈止损和分时图
                if (StringUtils.isEmpty(stockCode)) {
                    ToastUtils.show("请先在输入框内选择股票");
                    return;
                }
                // Swaps between the stop-profit/stop-loss panel and the timeline, and switches the
                // icon to match.
                if (rl_zhiyingzhisun.getVisibility() == View.GONE) {
                    fl_timeline.setVisibility(View.GONE);
                    rl_zhiyingzhisun.setVisibility(View.VISIBLE);
                    img_change_zhiying_timeline.setImageResource(R.mipmap.transform_black);
                } else {
                    fl_timeline.setVisibility(View.VISIBLE);
                    rl_zhiyingzhisun.setVisibility(View.GONE);
                    img_change_zhiying_timeline.setImageResource(R.mipmap.transform_red);
                }
                break;
            case R.id.stock_detail_commit:
                // Target profit is read from the displayed text, while hold days and stop loss
                // come from the fields.
                mPresenter.modifyStock(strategyId, expectHoldDays, stockDetailYing.getText().toString(), stopLoss);
                break;
            case R.id.stock_detail_ying:
                clickPosition = 0;
                editDialog.showInput(clickPosition);
                editDialog.show();
                break;
            case R.id.stock_detail_sun:
                clickPosition = 1;
                editDialog.showInput(clickPosition);
                editDialog.show();
                break;
            case R.id.stock_detail_sun_jian:
                if (data == null) return;
                // Steps from the reply's default stop loss, not the displayed text. The next reply
                // resets stopLoss from its default, so repeated taps move from the latest reply.
                // setScale(2, HALF_UP) removes the tail that new BigDecimal(0.01) carries from the
                // binary double. Example: 3.20 gives 3.19.
                stopLoss = new BigDecimal(data.getDefaultStopLoss()).subtract(new BigDecimal(0.01))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                // Below getMaxStopLoss the tap shows the boundary toast; the text is not updated
                // and no query is sent.
                if (Double.parseDouble(stopLoss) < data.getMaxStopLoss()) {
                    ToastUtils.show("已经调整到边界，无法继续哦~");
                    return;
                }
                stockDetailSun.setText(stopLoss);
                mPresenter.queryStockDetail(strategyId, expectHoldDays, stopLoss, targetProfits, false);
                break;
            case R.id.stock_detail_sun_add:
                if (data == null) return;
                // Same step upward by 0.01 from the reply's default, bounded above by
                // getMinStopLoss.
                stopLoss = new BigDecimal(data.getDefaultStopLoss()).add(new BigDecimal(0.01))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                if (Double.parseDouble(stopLoss) > data.getMinStopLoss()) {
                    ToastUtils.show("已经调整到边界，无法继续哦~");
                    return;
                }
                stockDetailSun.setText(stopLoss);
                mPresenter.queryStockDetail(strategyId, expectHoldDays, stopLoss, targetProfits, false);
                break;

            case R.id.stock_detail_ying_jian:
                if (data == null) return;
                // Target profit steps from the displayed text, because querySuccess writes its
                // default only once. Example: "10.00" gives 9.99.
                targetProfits = new BigDecimal(Double.parseDouble(stockDetailYing.getText().toString().trim())).subtract(new BigDecimal(0.01)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                // Below getMinTargetProfit the tap shows the boundary toast and nothing is
                // queried.
                if (Double.parseDouble(targetProfits) < data.getMinTargetProfit()) {
                    ToastUtils.show("已经调整到边界，无法继续哦~");
                    return;
                }
                stockDetailYing.setText(targetProfits);
                mPresenter.queryStockDetail(strategyId, expectHoldDays, stopLoss, targetProfits, false);
                break;
            case R.id.stock_detail_ying_add:
                if (data == null) return;
                // Upward step of 0.01, bounded by getMaxTargetProfit.
                targetProfits = new BigDecimal(Double.parseDouble(stockDetailYing.getText().toString().trim())).add(new BigDecimal(0.01)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                if (Double.parseDouble(targetProfits) > data.getMaxTargetProfit()) {
                    ToastUtils.show("已经调整到边界，无法继续哦~");
                    return;
                }
                stockDetailYing.setText(targetProfits);
                mPresenter.queryStockDetail(strategyId, expectHoldDays, stopLoss, targetProfits, false);
                break;
        }
    }

    //加载股票详细数据

    @Override
    public void querySuccess(StockDetailQueryBean stockDetailQueryBean) {
        // Assigned before the check, so an empty reply sets data to null and disables the handlers
        // that guard on it.
        data = stockDetailQueryBean.getData();

        // Nothing below runs if the reply has no data or the bound views are null.
        if (data == null || img_chuquan == null || stockDetailDayMin == null)
            return;

        // Only the first reply sets the floor used by the seek bar listener.
        if (isFirst) {
            day = data.getDefaultExpectHoldDays();
            isFirst = false;
        }
        //是否显示除权图表
        if (data.getIsExclude()) {
            img_chuquan.setVisibility(View.VISIBLE);
        } else {
            img_chuquan.setVisibility(View.GONE);
        }
        // True only before any hold-days value exists. The thumb is placed once from the default,
        // and later replies leave it where the user dragged it.
        boolean initHoldDaysProgress = expectHoldDays == null;
        // Every reply resets stopLoss and expectHoldDays from its defaults. The next step or query
        // builds on these.
        stopLoss = data.getDefaultStopLoss() + "";
        expectHoldDays = data.getDefaultExpectHoldDays() + "";
        stockDetailDayMin.setText(data.getMinExpectHoldDays() + "");
        stockDetailDayMax.setText(data.getMaxExpectHoldDays() + "");
        // The bar counts days above the minimum, so progress 0 means min days. Example: min 2 and
        // max 30 give a bar maximum of 28.
        int minus = data.getMaxExpectHoldDays() - data.getMinExpectHoldDays();
        stockDetailDayBar.setMax(minus);
        if (initHoldDaysProgress) {
            stockDetailDayBar.setProgress(data.getDefaultExpectHoldDays() - data.getMinExpectHoldDays());
        }
        stockDetailDay.setText(data.getDefaultExpectHoldDays() + "");
        stockDetailTime.setText(data.getCreateTime());
        mTvExpectEndTime.setText(data.getArriveDate() + "");

        // Only the first reply supplies the target profit. Afterwards the field and text keep the
        // user's value.
        if (isFirstInitDefaultTargetProfit) {
            targetProfits = data.getDefaultTargetProfit() + "";
            stockDetailYing.setText(data.getDefaultTargetProfit() + "");
            isFirstInitDefaultTargetProfit = false;
        }
        stockDetailSun.setText(data.getDefaultStopLoss() + "");

        // Shows the deal price when it is positive, otherwise the cost price.
        if (data.getDealPrice() > 0) {
            stockDetailMoney.setText(StringUtils.money(data.getDealPrice()));
        } else {
            stockDetailMoney.setText(StringUtils.money(data.getCostPrice()));
        }

        if ("game".equals(from)) {
            // When from is "game" amounts get the coin suffix; otherwise they get the yuan suffix.
            // The same choice repeats below.
            stockDetailMoneyEarn.setText(StringUtils.money(data.getStrategyAmount() + data.getAppendStrategyAmount()) + "金币");
        } else {
            stockDetailMoneyEarn.setText(StringUtils.money(data.getStrategyAmount() + data.getAppendStrategyAmount()) + "元");
        }
        double profitLossAmount = data.getProfitLossAmount();
        if ("game".equals(from)) {
            stockDetailMoneyKui.setText(data.getProfitLossAmount() + "金币");
        } else {
            stockDetailMoneyKui.setText(data.getProfitLossAmount() + "元");
        }

        // The span colour follows the sign of the profit/loss: one colour for a gain, one for
        // zero, one for a loss.
        SpannableString sps = new SpannableString(stockDetailMoneyKui.getText());
        ForegroundColorSpan span = null;
        if (data.getProfitLossAmount() > 0) {
            span = new ForegroundColorSpan(Color.parseColor("#E93030"));
        } else if (data.getProfitLossAmount() == 0) {
            span = new ForegroundColorSpan(Color.parseColor("#888888"));
        } else {
            span = new ForegroundColorSpan(Color.parseColor("#00A427"));
        }

        // The span ends before the unit: two characters are trimmed for the two-character coin
        // unit and one for the one-character yuan unit, so the unit keeps its default colour.
        if ("game".equals(from)) {
            sps.setSpan(span, 0, stockDetailMoneyKui.getText().length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            stockDetailMoneyKui.setText(sps);
        } else {
            sps.setSpan(span, 0, stockDetailMoneyKui.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            stockDetailMoneyKui.setText(sps);
        }

        stockDetailFllowMoney.setText(data.getDealAmount() + "元");
        if (TextUtils.isEmpty(data.getWarningDetail())) {
            stockDetailTv.setVisibility(View.INVISIBLE);
        } else {
            // 预警信息不展示
            stockDetailTv.setVisibility(View.INVISIBLE);
        }

        // The percentages arrive as fractions, so 0.15 shows as 15 followed by %.
        stockDetailYingTv.setText(StringUtils.money(data.getMaxTargetProfitPercent() * 100) + "%"); //最大止赢百分比
        stockDetailSunTv.setText(StringUtils.money(data.getMaxStopLossPercent() * 100) + "%"); //最大止损百分比

        //判断这次点价多少钱盈，多少钱亏，并计算百分比，更新进度条的显示
        double profitLossPercent = data.getProfitLossPercent();  // 盈亏百分比
        // When the reply flags profit display, the sign of profitLossPercent picks which bar and
        // marker are active. Otherwise both markers read 0.00%.
        if (data.isShowProfit()) {
            if (profitLossPercent > 0) {
                stockDetailProTwo.setProgress(0);
                double pro = 0.0;
                double maxTargetProfitPercent = data.getMaxTargetProfitPercent(); // 最大止盈百分比
                // The gain is scaled to its limit. Example: 0.03 against a 0.15 maximum gives 20.
                pro = profitLossPercent / maxTargetProfitPercent * 100;
                // Values between 0 and 1 are raised to 1, so a tiny gain still shows on the bar.
                if (pro > 0 && pro < 1) {
                    stockDetailProOne.setProgress(1);
                } else {
                    stockDetailProOne.setProgress((int) pro);
                }
                rl_zhiying.setVisibility(View.VISIBLE);  //展示止盈
                rl_zhisun.setVisibility(View.INVISIBLE); //隐藏止损
                gold_new_ying.setText(StringUtils.money((data.getProfitLossPercent()) * 100) + "%");
                gold_zhi.setText("0.00%");
                // The cap applies only to the marker position below; the bar itself is clamped by
                // its maximum of 100.
                if (pro > 100)
                    pro = 100;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_zhiying.getLayoutParams();
                // The gain marker rises as pro grows, from 90 dp at 0 to 20 dp at 100. Example:
                // pro 20 gives 76 dp.
                float yy = (float) (90.0 - pro * 70.0 / 100.0);
                layoutParams.topMargin = DisplayUtil.dip2px(this, yy);
                rl_zhiying.setLayoutParams(layoutParams);

            } else {
                stockDetailProOne.setProgress(0);
                double pro = 0.0;
                double maxStopLossPercent = data.getMaxStopLossPercent(); // 最大止损百分比
                // Absolute values make a loss against a signed limit come out positive. Example:
                // -0.02 against -0.10 gives 20.
                pro = Math.abs(profitLossPercent) / Math.abs(maxStopLossPercent) * 100;
                if (pro > 0 && pro < 1) {
                    stockDetailProTwo.setProgress(1);
                } else {
                    stockDetailProTwo.setProgress((int) (Math.abs(profitLossPercent) / Math.abs(maxStopLossPercent) * 100));
                }
                rl_zhiying.setVisibility(View.INVISIBLE);
                rl_zhisun.setVisibility(View.VISIBLE);
                gold_zhi.setText(StringUtils.money((data.getProfitLossPercent()) * 100) + "%");
                gold_new_ying.setText("0.00%");
                if (pro > 100)
                    pro = 100;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_zhisun.getLayoutParams();
                // The loss marker descends from 108 dp at 0 to 178 dp at 100. Example: pro 20
                // gives 122 dp.
                float yy = (float) (pro * 70.0 / 100.0 + 108.0);
                layoutParams.topMargin = DisplayUtil.dip2px(this, yy);
                rl_zhisun.setLayoutParams(layoutParams);
            }
        } else {
            rl_zhiying.setVisibility(View.VISIBLE);  //展示止盈
            rl_zhisun.setVisibility(View.INVISIBLE); //隐藏止损
            gold_new_ying.setText("0.00%");
            gold_zhi.setText("0.00%");
        }

        // 需要补充策略金
        if ("game".equals(from)) {
            // The top-up fee uses the same unit choice as the amounts above.
            stockDetailNeedMoney.setText("需要补充策略金" + data.getTotalEditFee() + "金币");
        } else {
            stockDetailNeedMoney.setText("需要补充策略金" + data.getTotalEditFee() + "元");
        }

        // The red-envelope row is visible either way. An empty amount shows as 0.00元.
        if (TextUtils.isEmpty(data.getRedEnvelopeAmount())) {
            stockDetailRedRl.setVisibility(View.VISIBLE);
            stockDetailRedMoney.setText("0.00元");
        } else {
            stockDetailRedRl.setVisibility(View.VISIBLE);
            stockDetailRedMoney.setText(data.getRedEnvelopeAmount() + "元");
        }

        // Runs on every successful reply, so the timeline fragment is rebuilt each time.
        initTimeLine();

    }

    //展示除权图表
    @Override
    public void ExcludeDialogData(ExcludeBean shopDetailBean) {
        // A fresh dialog is built for each set of exclude data.
        ExcludeDialog excludeDialog = new ExcludeDialog(this, shopDetailBean);
        excludeDialog.show();
    }

    //分时图
    private void initTimeLine() {
        try {
            if (data == null)
                return;
            // Each call creates a new fragment, and replace swaps out whatever fl_timeline held.
            manager = getSupportFragmentManager();
            transaction = manager.beginTransaction();
            timesLineFragment = new TimesLineFragment();

            StockEntity stockEntity = new StockEntity();
            stockEntity.setStockFullCode(fullCode);
            stockEntity.setStockCode(stockCode);

            Bundle bundle = new Bundle();
            // The fragment reads the stock entity from its arguments under the key "stock".
            bundle.putParcelable("stock", stockEntity);
            timesLineFragment.setArguments(bundle);
            transaction.replace(R.id.fl_timeline, timesLineFragment);
            transaction.commit();
        } catch (Exception e) {
            // A failure in the transaction is logged, and the rest of the screen stays as it is.
            LogUtils.e("行情初始化失败e" + e.toString());
        }
    }


    /**
     * True until the first reply copies the default target profit into the field and text.
     */
    boolean isFirstInitDefaultTargetProfit = true;

    @Override
    public void success() {
        ToastUtils.show("操作成功");
        // Sets the app-wide flag before closing, so code that reads it after this screen can see
        // the change succeeded.
        MyApp.isAddOrderSuccess = true;
        finish();
    }


    //对话框点击了保存
    @Override
    public void posClickListener(String string, int clickPosition) {
        // Closes the keyboard left open by the dialog input.
        KeyBoardUtils.closeKeyBoard(this);

        // The target profit is clamped to the reply's limits. Example: max 12.5 and input "20"
        // give 12.5. With no data yet nothing is set, but the query is still sent.
        if (clickPosition == 0) {
            if (data != null) {
                if (data.getMaxTargetProfit() < Double.parseDouble(string)) {
                    stockDetailYing.setText(data.getMaxTargetProfit() + "");
                    targetProfits = data.getMaxTargetProfit() + "";
                } else if (data.getMinTargetProfit() > Double.parseDouble(string)) {
                    stockDetailYing.setText(data.getMinTargetProfit() + "");
                    targetProfits = data.getMinTargetProfit() + "";
                } else {
                    stockDetailYing.setText(string);
                    targetProfits = string;
                }
            }
            mPresenter.queryStockDetail(strategyId, expectHoldDays, stopLoss, targetProfits, false);
        } else {
            // Stop loss is taken as typed, with no bounds check here.
            stopLoss = string;
            stockDetailSun.setText(string);
            mPresenter.queryStockDetail(strategyId, expectHoldDays, stopLoss, targetProfits, false);
        }
    }

    @Override
    public void happenError() {

    }


    /**
     * A side whose lists hold fewer than five entries ends the update there.
     */
    @Override
    public void getPriceSuccess(StockPriceBean stockPriceBean) {
        //卖出
        List<Integer> allSellCount = stockPriceBean.getData().getSellCountList();
        List<Double> allSellList = stockPriceBean.getData().getSellList();
        // Ask side: index 4 fills level five and index 0 fills level one. Short lists end the
        // whole update before the bid side.
        if (allSellCount.size() < 5 || allSellList.size() < 5) {
            return;
        }
        sellFiveOne.setText(StringUtils.money(allSellList.get(4)));
        // Volumes above one million are divided by 1,000,000 to five places and passed to
        // NumUtil.formatTwo with 万; 2,500,000 gives 2.5. Smaller volumes use integer division by
        // 100, so 45,678 shows 456.
        if (allSellCount.get(4) > 1000000) {
            BigDecimal big_all_sell_count0 = new BigDecimal(allSellCount.get(4));
            BigDecimal million = new BigDecimal(1000000);
            sellFiveTwo.setText((NumUtil.formatTwo(big_all_sell_count0.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            sellFiveTwo.setText("" + allSellCount.get(4) / 100);
        }
        sellFourOne.setText("" + StringUtils.money(allSellList.get(3)));
        if (allSellCount.get(3) >= 1000000) {
            BigDecimal big_all_sell_count1 = new BigDecimal(allSellCount.get(3));
            BigDecimal million = new BigDecimal(1000000);
            sellFourTwo.setText((NumUtil.formatTwo(big_all_sell_count1.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            sellFourTwo.setText("" + allSellCount.get(3) / 100);
        }
        sellThreeOne.setText("" + StringUtils.money(allSellList.get(2)));
        if (allSellCount.get(2) >= 1000000) {
            BigDecimal big_all_sell_count2 = new BigDecimal(allSellCount.get(2));
            BigDecimal million = new BigDecimal(1000000);
            sellThreeTwo.setText((NumUtil.formatTwo(big_all_sell_count2.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            sellThreeTwo.setText("" + allSellCount.get(2) / 100);
        }
        sellTwoOne.setText("" + StringUtils.money(allSellList.get(1)));
        if (allSellCount.get(1) >= 1000000) {
            BigDecimal big_all_sell_count3 = new BigDecimal(allSellCount.get(1));
            BigDecimal million = new BigDecimal(1000000);
            sellTwoTwo.setText((NumUtil.formatTwo(big_all_sell_count3.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            sellTwoTwo.setText("" + allSellCount.get(1) / 100);
        }
        sellOneOne.setText("" + StringUtils.money(allSellList.get(0)));
        if (allSellCount.get(0) >= 1000000) {
            BigDecimal big_all_sell_count4 = new BigDecimal(allSellCount.get(0));
            BigDecimal million = new BigDecimal(1000000);
            sellOneTwo.setText((NumUtil.formatTwo(big_all_sell_count4.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            sellOneTwo.setText("" + allSellCount.get(0) / 100);
        }

        //买入
        List<Integer> allBuyCount = stockPriceBean.getData().getBuyCountList();
        List<Double> allBuyList = stockPriceBean.getData().getBuyList();
        // Bid side: index 0 fills the five views and index 4 the one views, the reverse of the ask
        // side.
        if (allBuyCount.size() < 5 || allBuyList.size() < 5) {
            return;
        }
        buyFiveOne.setText("" + StringUtils.money(allBuyList.get(0)));
        if (allBuyCount.get(0) > 1000000) {
            BigDecimal big_all_buy_count0 = new BigDecimal(allBuyCount.get(0));
            BigDecimal million = new BigDecimal(1000000);
            buyFiveTwo.setText((NumUtil.formatTwo(big_all_buy_count0.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            buyFiveTwo.setText("" + allBuyCount.get(0) / 100);
        }
        buyFourOne.setText("" + StringUtils.money(allBuyList.get(1)));
        if (allBuyCount.get(1) > 1000000) {
            BigDecimal big_all_buy_count1 = new BigDecimal(allBuyCount.get(1));
            BigDecimal million = new BigDecimal(1000000);
            buyFourTwo.setText((NumUtil.formatTwo(big_all_buy_count1.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            buyFourTwo.setText("" + allBuyCount.get(1) / 100);
        }
        buyThreeOne.setText("" + StringUtils.money(allBuyList.get(2)));
        if (allBuyCount.get(2) > 1000000) {
            BigDecimal big_all_buy_count2 = new BigDecimal(allBuyCount.get(2));
            BigDecimal million = new BigDecimal(1000000);
            buyThreeTwo.setText((NumUtil.formatTwo(big_all_buy_count2.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            buyThreeTwo.setText("" + allBuyCount.get(2) / 100);
        }
        buyTwoOne.setText("" + StringUtils.money(allBuyList.get(3)));
        if (allBuyCount.get(3) > 1000000) {
            BigDecimal big_all_buy_count3 = new BigDecimal(allBuyCount.get(3));
            BigDecimal million = new BigDecimal(1000000);
            buyTwoTwo.setText((NumUtil.formatTwo(big_all_buy_count3.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            buyTwoTwo.setText("" + allBuyCount.get(3) / 100);
        }
        // Level one gets its volume before its price. Each view is set independently, so this
        // order has no effect.
        if (allBuyCount.get(4) > 1000000) {
            BigDecimal big_all_buy_count4 = new BigDecimal(allBuyCount.get(4));
            BigDecimal million = new BigDecimal(1000000);
            buyOneTwo.setText((NumUtil.formatTwo(big_all_buy_count4.divide(million, 5, RoundingMode.HALF_UP).doubleValue())) + "万");
        } else {
            buyOneTwo.setText("" + allBuyCount.get(4) / 100);
        }
        buyOneOne.setText("" + StringUtils.money(allBuyList.get(4)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback ends the reposting loop. Without it, quotes would keep being
        // requested after the activity is gone.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }
}
