/*
 * Drives a screen where the user picks a stock, tunes a strategy's take-profit, stop-loss,
 * strategy amount, follow amount and holding days, and then creates it. Typing in the search box
 * asks the presenter for matches. Picking a match stores the code and requests the stock's setup
 * data and its five-level quote, and a handler repeats the quote request every three seconds while
 * a full code is held. Each presenter reply lands in a view callback that rebuilds its part of the
 * screen from the shared selection fields. Every later change from a bar, a stepper or the edit
 * dialog sends all current selections back through getStockInfo, and clearData resets the fields
 * and widgets together. Creation itself runs when an RxBus event with the action creatStockByGold
 * arrives.
 */
package com.welvovan.jycl.fragment.goldchild;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.GoldNewIdeaRecyAdapter;
import com.welvovan.jycl.adapter.SearchListViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.base.Event;
import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.bean.StockInitBean;
import com.welvovan.jycl.bean.StockPriceBean;
import com.welvovan.jycl.contract.GoldNewStrategyContract;
import com.welvovan.jycl.dialog.StrategyDialog;
import com.welvovan.jycl.fragment.GoldFragment;
import com.welvovan.jycl.presenter.GoldNewStrategyPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.MyPayUtil;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.RxBusUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusJudgeUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.view.ClearEditText;
import com.welvovan.jycl.view.EditDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter contract's view, the red-packet adapter's click listener and the edit
 * dialog's confirm listener. The presenter, the adapter and the dialog therefore all call back
 * into this one object and read or overwrite the same selection fields.
 */
public class GoldNewStrategyFragment extends BaseLazyFragment implements GoldNewStrategyContract.View,
        GoldNewIdeaRecyAdapter.ClickRedPackageListener, EditDialog.OnPosNegClickListener {


    /**
     * Search box. Its text watcher drives the stock search, and when its text becomes empty the
     * whole screen is reset through clearData(false).
     */
    @BindView(R.id.gold_input)
    ClearEditText goldInput;
    @BindView(R.id.search_list)
    EasyRecyclerView searchList;
    @BindView(R.id.gold_zhi)
    TextView gold_zhi;
    @BindView(R.id.gold_new_ying)
    TextView gold_new_ying;
    @BindView(R.id.progress_sun)
    ProgressBar progress_sun;
    @BindView(R.id.progress_ying)
    ProgressBar progress_ying;

    /**
     * Sell-side order book. For levels five to two, the _one view shows the price and the _two
     * view shows the volume. Level one uses gold_sell_one for the price and gold_sell_two for the
     * volume.
     */
    @BindView(R.id.gold_sell_five_two)
    TextView gold_sell_five_two;
    @BindView(R.id.gold_sell_five_one)
    TextView gold_sell_five_one;
    @BindView(R.id.gold_sell_four_two)
    TextView gold_sell_four_two;
    @BindView(R.id.gold_sell_four_one)
    TextView gold_sell_four_one;
    @BindView(R.id.gold_sell_three_two)
    TextView gold_sell_three_two;
    @BindView(R.id.gold_sell_three_one)
    TextView gold_sell_three_one;
    @BindView(R.id.gold_sell_two_two)
    TextView gold_sell_two_two;
    @BindView(R.id.gold_sell_two_one)
    TextView gold_sell_two_one;
    @BindView(R.id.gold_sell_one)
    TextView gold_sell_one;
    @BindView(R.id.gold_sell_two)
    TextView gold_sell_two;

    /**
     * Buy-side order book, laid out the same way. Level one puts its volume in gold_buy_two and
     * its price in gold_buy_one.
     */
    @BindView(R.id.gold_buy_five_one)
    TextView gold_buy_five_one;
    @BindView(R.id.gold_buy_five_two)
    TextView gold_buy_five_two;
    @BindView(R.id.gold_buy_four_one)
    TextView gold_buy_four_one;
    @BindView(R.id.gold_buy_four_two)
    TextView gold_buy_four_two;
    @BindView(R.id.gold_buy_three_one)
    TextView gold_buy_three_one;
    @BindView(R.id.gold_buy_three_two)
    TextView gold_buy_three_two;
    @BindView(R.id.gold_buy_two_one)
    TextView gold_buy_two_one;
    @BindView(R.id.gold_buy_two_two)
    TextView gold_buy_two_two;
    @BindView(R.id.gold_buy_two)
    TextView gold_buy_two;
    @BindView(R.id.gold_buy_one)
    TextView gold_buy_one;
    /**
     * Each of the three seek bars has a low label, a high label and a value label. A bar's
     * progress counts steps above the minimum; it is not the amount itself.
     */
    @BindView(R.id.select_lh_money_low)
    TextView select_lh_money_low;
    @BindView(R.id.select_lh_money_hi)
    TextView select_lh_money_hi;
    @BindView(R.id.select_lh_money_bar)
    SeekBar select_lh_money_bar;

    @BindView(R.id.select_gt_money_bar)
    SeekBar select_gt_money_bar;
    @BindView(R.id.select_gt_money_hi)
    TextView select_gt_money_hi;
    @BindView(R.id.select_gt_money_low)
    TextView select_gt_money_low;
    @BindView(R.id.select_day_money_bar)
    SeekBar select_day_money_bar;
    @BindView(R.id.select_day_money_hi)
    TextView select_day_money_hi;
    @BindView(R.id.select_day_money_low)
    TextView select_day_money_low;

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.gold_celue)
    TextView gold_celue;

    @BindView(R.id.select_lh_money__tv)
    TextView select_lh_money__tv;
    @BindView(R.id.select_gt_money_tv)
    TextView select_gt_money_tv;
    @BindView(R.id.select_day_money_tv)
    TextView select_day_money_tv;


    @BindView(R.id.gold_curent_click_tv)
    TextView gold_curent_click_tv;//止损
    @BindView(R.id.gold_ying_click_tv)
    TextView gold_ying_click_tv;//止盈


    @BindView(R.id.new_price)
    TextView newsPrice;
    @BindView(R.id.red_notice)
    TextView redNotice;

    /**
     * Built in initPresenter. Every request goes out through it, and each reply comes back through
     * the View callbacks further down.
     */
    private GoldNewStrategyContract.Presenter mPresenter;
    //选择股票之后的基本信息 后面用
    private StockInitBean.DataBean data;
    //人搜选中的股票的code
    private String stockCode;
    //选中股票的完整code
    private String fullStockCode;
    //被选中的策略金额 赋值给strategyAmount
    private String targetProfit = null;  //选中的止盈
    /**
     * All five selection strings start null and are overwritten with the server defaults by each
     * getStockInfoSuccess. They are passed together in every getStockInfo and creatStock call.
     */
    private String stopLoss = null; //选中的止损
    private String strategyAmount = null; //选中的操盘金都
    private String investorAmount = null;//选中的跟投金额
    private String expectHoldDays = null;//选中的期望天数


    /**
     * Holds the current search matches. It is cleared on every search reply, when the box becomes
     * empty, and after a pick.
     */
    private RecyclerArrayAdapter<SearchStockBean.DataBean.ListBean> searchAdapter;

    /**
     * Self-reposting poll that re-requests the quote. It skips the request while fullStockCode is
     * empty but keeps rescheduling until onDestroy removes it.
     */
    private Runnable mRunnable;
    private Handler mHandler;


    /**
     * Collects the RxBus subscription. It must exist before receiveData subscribes, because
     * onSubscribe adds to it straight away.
     */
    private CompositeDisposable mDisposable;
    //查询是否是选择
    private boolean isSelectStock = false;
    //可用红包列表
    private List<RedPackageBean.DataBean> mRedList;
    //红包选择
    private GoldNewIdeaRecyAdapter redAdapter;

    //点击的位置  0  是止盈  1是止损


    private EditDialog editDialog;
    /**
     * Passed to the edit dialog through showInput. posClickListener gets the same value back and
     * uses it to decide which field to set.
     */
    private int clickPosition = 0;

    //选择红包的id
    private String redPackAgeId;

    //用来判断是否选择了跟投金额
    private boolean isGoldSelectFollow = false;
    //最小跟投金额
    private int minGoldInvestorAmount;
    //跟投步长
    private int investorGoldAmountStep;
    //是否对用户可见
    private boolean isVisibleToUser;

    /**
     * True until loadData runs. While it is true, setUserVisibleHint skips the time request and
     * getTimeSucceed never shows the hint.
     */
    private boolean isFirstToUser = true;
    //是否已弹过提示框
    private boolean isFirstShowDialog = false;

    /**
     * Packs the position into the arguments bundle under the key "position", so the value survives
     * fragment recreation.
     */
    public static GoldNewStrategyFragment getInstance(int pisition) {
        GoldNewStrategyFragment fragment = new GoldNewStrategyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pisition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GoldNewStrategyPresenter(getActivity(), this);
    }


    /**
     * Each time the page becomes visible, it asks for red packets using the amount still held from
     * before, then wipes every selection. Clearing the input also fires the text watcher, which
     * runs clearData(false) a second time. The time request is only sent once loadData has run,
     * and loadData sends one itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isFirstToUser && isVisibleToUser) {
            mPresenter.getTime();
        }

        if (mPresenter != null && isVisibleToUser) {
            mPresenter.getCanUsePackageList(strategyAmount);
            clearData(false);
            goldInput.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gold_new_strategy_fragment;
    }

    /**
     * Sets up the horizontal red-packet strip, bound to mRedList, and the vertical search list.
     * mRedList and redAdapter are only created here, from loadData. clearData and
     * getRedPackageSuccess use both, so they must run after loadData.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(layoutManager);
        recy.setHorizontalScrollBarEnabled(false);
        mRedList = new ArrayList<>();
        redAdapter = new GoldNewIdeaRecyAdapter(getActivity(), mRedList);
        recy.setAdapter(redAdapter);

        redAdapter.setClickRedPackageListener(this);

        LinearLayoutManager listLayoutManager = new LinearLayoutManager(getActivity());
        searchList.setLayoutManager(listLayoutManager);
        searchAdapter = new RecyclerArrayAdapter<SearchStockBean.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // On a pick, the name plus a trailing space goes into the box, which fires the
                // watcher and starts another search. Because isSelectStock is set, searchSuccess
                // discards that reply when it arrives and keeps the list hidden. The handler then
                // requests setup data, the quote and trading time, and storing fullStockCode arms
                // the three-second poll.
                return new SearchListViewHolder(parent, new SearchListViewHolder.OnSearchItemClickListener() {
                    @Override
                    public void itemClick(String code, String name, String fullcode) {
                        goldInput.setText(name + " ");
                        stockCode = code;
                        isSelectStock = true;
                        // Only the code is sent. The reply therefore carries the defaults that
                        // getStockInfoSuccess copies into the selection fields.
                        mPresenter.getStockInfo("false", stockCode, null, null, null, null, null, false, false);
                        StatusJudgeUtils.showEnd(goldInput);
                        KeyBoardUtils.closeKeyBoard(getActivity());
                        searchAdapter.clear();
                        searchList.setVisibility(View.GONE);
                        fullStockCode = fullcode;
                        mPresenter.getPrice(fullStockCode);
                        mPresenter.getTime();
                    }
                }, "");
            }
        };
        searchList.setAdapter(searchAdapter);

    }

    /**
     * Picks up a stock chosen on another screen. A static flag in MyApp signals the choice, and
     * the code, full code and name are read from shared preferences. isSelectStock is set before
     * setText, so the search reply that the text triggers is swallowed. Unlike itemClick, this
     * path sends no trading-time request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApp.isSearchClick) {
            MyApp.isSearchClick = false;
            isSelectStock = true;
            String code = SharedPrefUtils.getInstance().getStockCode();
            String fullName = SharedPrefUtils.getInstance().getFullCode();
            goldInput.setText(SharedPrefUtils.getInstance().getStockName());
            StatusJudgeUtils.showEnd(goldInput);
            stockCode = code;
            fullStockCode = fullName;
            mPresenter.getStockInfo("false", code, null, null, null, null, null, false, false);
            mPresenter.getPrice(fullName);
        }
    }

    /**
     * Creates the disposable container before receiveData subscribes. Both progress bars are
     * capped at 100 to match the percentages computed in getStockInfoSuccess. The quote poll then
     * starts, with its first run after 3000 ms.
     */
    @Override
    protected void initData() {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        newsPrice.setText("(全网最低)");
        progress_sun.setMax(100);
        progress_ying.setMax(100);
        receiveData();
        addInputListener();
        //每三秒刷新一次选中股票的盘口价格
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(fullStockCode)) {
                    mPresenter.getPrice(fullStockCode);
                }
                // Reposts itself after every run, so the poll continues at 3000 ms intervals until
                // removeCallbacks in onDestroy stops it.
                mHandler.postDelayed(mRunnable, 3000);
            }
        };

        mHandler.postDelayed(mRunnable, 3000);
        //点击止盈止损弹窗
        editDialog = new EditDialog(getActivity());
        // The dialog reports confirmed input to posClickListener, along with the position that was
        // passed to showInput.
        editDialog.setOnPosNegClickListener(this);

    }

    private void addInputListener() {
        goldInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every text change, including text set in code. Empty text resets the
                // screen; any other text is sent as a search for the whole box content.
                String input = s.toString();
                if (TextUtils.isEmpty(input)) {
                    searchAdapter.clear();
                    searchList.setVisibility(View.GONE);
                    clearData(false);
                } else {
                    mPresenter.searchStock(input);
                }
            }
        });

        select_lh_money_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (data != null) {
                    // The amount is the minimum plus the step times the progress: a minimum of
                    // 10000, a step of 5000 and progress 2 give 20000. Red packets and setup data
                    // are both requested again with the new amount. There is no fromUser check, so
                    // setProgress in getStockInfoSuccess also runs this code whenever the bar's
                    // position changes.
                    strategyAmount = (data.getMinStrategyAmount() + data.getStrategyAmountStep() * progress) + "";
                    mPresenter.getCanUsePackageList(strategyAmount);
                    String hi = NumUtil.formatDou(strategyAmount);
                    select_lh_money__tv.setText(hi);
                    mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss,
                            strategyAmount, investorAmount, expectHoldDays, false, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        select_gt_money_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (data != null) {
                    // Uses the minimum and step copies saved in getStockInfoSuccess. Only a drag
                    // by the user marks the follow amount as chosen and requests setup data; a
                    // change made in code just updates the label and the field. Once
                    // isGoldSelectFollow is true, later replies keep investorAmount and the bar
                    // instead of resetting them to the maximum.
                    investorAmount = (minGoldInvestorAmount + investorGoldAmountStep * progress) + "";

                    String hi = NumUtil.formatDou(investorAmount);
                    select_gt_money_tv.setText(hi);
                    if (fromUser) {
                        isGoldSelectFollow = true;
                        mPresenter.getStockInfo("true", stockCode, targetProfit, stopLoss,
                                strategyAmount, investorAmount, expectHoldDays, false, false);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        select_day_money_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (data != null) {
                    // One day per step: a minimum of 1 and progress 4 give 5 days.
                    expectHoldDays = (data.getMinExpectHoldDays() + progress) + "";
                    select_day_money_tv.setText(expectHoldDays);
                    mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss,
                            strategyAmount, investorAmount, expectHoldDays, false, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Marks first visibility as done, builds both lists and asks for trading time. The
     * trading-time reply may show the hint dialog.
     */
    @Override
    public void loadData() {
        isFirstToUser = false;
        initRecycler();
        mPresenter.getTime();
    }

    /**
     * Subscribes to the app-wide bus for Event objects. An event with the action creatStockByGold
     * creates a strategy from the current selections and the chosen red packet. Errors and
     * completion are ignored, and the subscription stays in mDisposable until onDestroy clears it.
     */
    private void receiveData() {
        RxBusUtil.getInstance().toObservable(Event.class).subscribe(new Observer<Event>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(Event event) {
                if ("creatStockByGold".equals(event.getAction())) {
                    mPresenter.creatStock(stockCode, targetProfit, stopLoss, strategyAmount,
                            investorAmount, expectHoldDays, redPackAgeId, "false");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Clears the bus subscription and stops the quote poll. Without removeCallbacks, the handler
     * would keep reposting the runnable and calling the presenter after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.clear();
        }
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }


    /**
     * The one reply that follows a pick is dropped and the flag is reset. Any other reply replaces
     * the list content and shows the list; when no matches come back, the list is left visible but
     * empty.
     */
    @Override
    public void searchSuccess(SearchStockBean bean) {
        if (isSelectStock) {
            isSelectStock = false;
            searchAdapter.clear();
            searchList.setVisibility(View.GONE);
        } else {
            if (searchList.getVisibility() == View.GONE) {
                searchList.setVisibility(View.VISIBLE);
            }
            searchAdapter.clear();
            if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                searchAdapter.addAll(bean.getData().getList());
            }
        }
    }

    /**
     * Tapping either value opens the edit dialog once a stock is chosen. The plus and minus
     * buttons step by 0.01 from the current default in data, not from the shown field. Each
     * accepted step triggers a reply that resets the default through getStockInfoSuccess, so the
     * next press starts from whatever the server returns.
     */
    @OnClick({R.id.gold_curent_add_click, R.id.gold_curent_click_tv, R.id.gold_curent_jian_click, R.id.gold_ying_add_click,
            R.id.gold_ying_click_tv, R.id.gold_ying_jian_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gold_ying_click_tv:
                if (TextUtils.isEmpty(stockCode)) {
                    ToastUtils.show("请先输入股票");
                    return;
                }
                clickPosition = 0;
                editDialog.showInput(clickPosition);
                editDialog.show();
                break;
            case R.id.gold_curent_click_tv:
                if (TextUtils.isEmpty(stockCode)) {
                    ToastUtils.show("请先输入股票");
                    return;
                }
                clickPosition = 1;
                editDialog.showInput(clickPosition);
                editDialog.show();
                break;

            case R.id.gold_ying_jian_click:
                if (data != null && !TextUtils.isEmpty(data.getDefaultTargetProfit())) {
                    // A BigDecimal built from the double 0.01 is not exactly 0.01. setScale(2,
                    // HALF_UP) rounds the result back to cents, so a default of 10.50 minus the
                    // step gives 10.49.
                    BigDecimal bigInterval = new BigDecimal(0.01);
                    targetProfit = new BigDecimal(data.getDefaultTargetProfit()).subtract(bigInterval).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    // The stepped value is already stored in targetProfit before this check. When
                    // it fails, the label keeps its old text and no request is sent, but the field
                    // holds the out-of-range value.
                    if (Double.parseDouble(targetProfit) < data.getMinTargetProfit()) {
                        ToastUtils.show("已经调整到边界，无法继续哦~");
                        return;
                    }
                    gold_ying_click_tv.setText(targetProfit);
                    mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, true);
                }
                break;
            case R.id.gold_ying_add_click:
                if (data != null && !TextUtils.isEmpty(data.getDefaultTargetProfit())) {
                    BigDecimal bigInterval = new BigDecimal(0.01);
                    targetProfit = new BigDecimal(data.getDefaultTargetProfit()).add(bigInterval).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    if (Double.parseDouble(targetProfit) > data.getMaxTargetProfit()) {
                        ToastUtils.show("已经调整到边界，无法继续哦~");
                        return;
                    }
                    gold_ying_click_tv.setText(targetProfit);
                    mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, true);
                }
                break;
            case R.id.gold_curent_jian_click:
                if (data != null && !TextUtils.isEmpty(data.getDefaultStopLoss())) {
                    BigDecimal bigInterval = new BigDecimal(0.01);
                    stopLoss = new BigDecimal(data.getDefaultStopLoss()).subtract(bigInterval).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    // For stop-loss, the minus step is bounded by getMaxStopLoss and the plus step
                    // by getMinStopLoss, so here the max value acts as the lower limit.
                    if (Double.parseDouble(stopLoss) < data.getMaxStopLoss()) {
                        ToastUtils.show("已经调整到边界，无法继续哦~");
                        return;
                    }
                    gold_curent_click_tv.setText(stopLoss);
                    mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, false);
                }
                break;

            case R.id.gold_curent_add_click:
                if (data != null && !TextUtils.isEmpty(data.getDefaultStopLoss())) {
                    BigDecimal bigInterval = new BigDecimal(0.01);
                    stopLoss = new BigDecimal(data.getDefaultStopLoss()).add(bigInterval).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    if (Double.parseDouble(stopLoss) > data.getMinStopLoss()) {
                        ToastUtils.show("已经调整到边界，无法继续哦~");
                        return;
                    }
                    gold_curent_click_tv.setText(stopLoss);
                    mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, false);
                }
                break;

        }
    }


    /**
     * Every reply overwrites the selection fields with the defaults it carries. The one exception
     * is investorAmount, which is kept once the user has dragged the follow bar. Bar limits are
     * (max - min) / step in integer division: a minimum of 10000, a maximum of 100000 and a step
     * of 5000 give 18 steps. A step of zero in the data throws ArithmeticException here.
     */
    @Override
    public void getStockInfoSuccess(StockInitBean bean, boolean isClick, boolean isTarget) {
        if (bean != null && bean.getData() != null) {
            data = bean.getData();

            targetProfit = data.getDefaultTargetProfit();
            stopLoss = data.getDefaultStopLoss();
            strategyAmount = data.getDefaultStrategyAmount() + "";
            // Until the user drags the follow bar, the follow amount defaults to the maximum and
            // the bar is placed at its end.
            if (!isGoldSelectFollow) {
                investorAmount = data.getMaxInvestorAmount() + "";
            }
            expectHoldDays = data.getDefaultExpectHoldDays() + "";

            canClick(data.isCanCreateStrategy(), bean.getData().getRiskMessage(), data.getTotalAmount());

            select_lh_money_low.setText(data.getMinStrategyAmount() + "");
            select_lh_money_hi.setText(data.getMaxStrategyAmount() + "");
            int lhMax = data.getMaxStrategyAmount() - data.getMinStrategyAmount();
            select_lh_money_bar.setMax((lhMax) / data.getStrategyAmountStep());
            select_lh_money_bar.setProgress((data.getDefaultStrategyAmount() - data.getMinStrategyAmount()) / data.getStrategyAmountStep());

            if (!isGoldSelectFollow) {
                minGoldInvestorAmount = data.getMinInvestorAmount();
                investorGoldAmountStep = data.getInvestorAmountStep();
                select_gt_money_low.setText(data.getMinInvestorAmount() + "");
                select_gt_money_hi.setText(data.getMaxInvestorAmount() + "");
                int gtMax = data.getMaxInvestorAmount() - data.getMinInvestorAmount();
                select_gt_money_bar.setMax(gtMax / data.getInvestorAmountStep());
                select_gt_money_bar.setProgress((data.getMaxInvestorAmount() - data.getMinInvestorAmount()) / data.getInvestorAmountStep());
            }
            // These two blocks clamp a user-chosen follow amount to the new limits. An amount
            // above the maximum moves the bar to its end, and one below the minimum moves it to
            // its start. If the bar's position actually changes, its listener recomputes
            // investorAmount from the new limits.
            if (Double.parseDouble(investorAmount) > data.getMaxInvestorAmount()) {
                minGoldInvestorAmount = data.getMinInvestorAmount();
                investorGoldAmountStep = data.getInvestorAmountStep();
                select_gt_money_low.setText(data.getMinInvestorAmount() + "");
                select_gt_money_hi.setText(data.getMaxInvestorAmount() + "");
                int gtMax = data.getMaxInvestorAmount() - data.getMinInvestorAmount();
                select_gt_money_bar.setMax(gtMax / data.getInvestorAmountStep());
                select_gt_money_bar.setProgress(gtMax / data.getInvestorAmountStep());
            }
            if (Double.parseDouble(investorAmount) < data.getMinInvestorAmount()) {
                minGoldInvestorAmount = data.getMinInvestorAmount();
                investorGoldAmountStep = data.getInvestorAmountStep();
                select_gt_money_low.setText(data.getMinInvestorAmount() + "");
                select_gt_money_hi.setText(data.getMaxInvestorAmount() + "");
                int gtMax = data.getMaxInvestorAmount() - data.getMinInvestorAmount();
                select_gt_money_bar.setMax(gtMax / data.getInvestorAmountStep());
                select_gt_money_bar.setProgress(0);
            }

            select_day_money_low.setText(data.getMinExpectHoldDays() + "");
            select_day_money_hi.setText(data.getMaxExpectHoldDays() + "");

            int dayMax = data.getMaxExpectHoldDays() - data.getMinExpectHoldDays();
            select_day_money_bar.setMax(dayMax);
            select_day_money_bar.setProgress(data.getDefaultExpectHoldDays() - data.getMinExpectHoldDays());

            gold_ying_click_tv.setText(TextUtils.isEmpty(data.getDefaultTargetProfit()) ? "0" : NumUtil.formatTwo(Double.parseDouble(data.getDefaultTargetProfit())));
            String ying = "";
            // The headline percentages use the limits, not the chosen values. With a current price
            // of 10 and a maximum take-profit of 11, the division gives 0.1, and the text reads
            // 10.00%. A price of zero shows 0% and skips the division.
            if (data.getNowPrice() != 0) {
                double pricebig = NumUtil.div((data.getMaxTargetProfit() - data.getNowPrice()), data.getNowPrice(), 4) * 100;
                String priceNum = NumUtil.formatTwo(pricebig);
                ying = "止盈  " + priceNum + "%";
            } else {
                ying = "止盈  0%";
            }

            SpannableString spannableStringLocal = new SpannableString(ying);
            // The span starts at index 2, just after the two-character label, so the spaces and
            // the percentage take the color.
            spannableStringLocal.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 2, ying.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            gold_new_ying.setText(spannableStringLocal);


            gold_curent_click_tv.setText(TextUtils.isEmpty(data.getDefaultStopLoss()) ? "0" : NumUtil.formatTwo(Double.parseDouble(data.getDefaultStopLoss())));
            String sunText;
            if (data.getNowPrice() != 0) {
                // The stop-loss distance is the current price minus getMaxStopLoss, divided by the
                // current price: a price of 10 and a limit of 9 give 10.00%.
                double pricebig = NumUtil.div((data.getNowPrice() - data.getMaxStopLoss()), data.getNowPrice(), 4) * 100;
                String priceNum = NumUtil.formatTwo(pricebig);
                sunText = "止损  " + priceNum + "%";
            } else {
                sunText = "止损  0%";

            }
            SpannableString spannableStringLocal1 = new SpannableString(sunText);
            spannableStringLocal1.setSpan(new ForegroundColorSpan(Color.parseColor("#00A427")), 2, sunText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            gold_zhi.setText(spannableStringLocal1);

            // Each bar shows how far the chosen value sits between the current price and its
            // limit, as a percentage truncated to an int. A take-profit of 10.5 with a price of 10
            // and a maximum of 11 gives 50. Taking absolute values makes the result the same
            // whichever side of the price the value lies.
            if (data.getNowPrice() != 0 && !TextUtils.isEmpty(targetProfit) && !TextUtils.isEmpty(stopLoss)) {
                //止盈
                double marginNowYing = Double.parseDouble(targetProfit) - data.getNowPrice();
                double depthYing = data.getMaxTargetProfit() - data.getNowPrice();

                double ing = NumUtil.div(Math.abs(marginNowYing), Math.abs(depthYing), 4) * 100;
                progress_ying.setProgress((int) ing);

                //止损
                double marginNowSun = Double.parseDouble(stopLoss) - data.getNowPrice();  //已走利润
                double depthSun = data.getNowPrice() - data.getMaxStopLoss();//还可以亏损多
                double sun = NumUtil.div(Math.abs(marginNowSun), Math.abs(depthSun), 4) * 100;
                progress_sun.setProgress((int) sun);
            }
        }

    }

    /**
     * Enabled, the button shows the required amount in its label and uses the same color as the
     * take-profit text. Disabled, it is grayed out and shows the given message, which is the
     * server's risk message here or the pick-a-stock prompt from clearData.
     */
    public void canClick(boolean canClisk, String message, String money) {

        if (canClisk) {
            gold_celue.setText("立即创建策略(需策略金:" + money + "元)");
            gold_celue.setClickable(true);
            gold_celue.setEnabled(true);
            gold_celue.setBackgroundColor(Color.parseColor("#E93030"));
        } else {
            gold_celue.setText(message);
            gold_celue.setBackgroundColor(Color.parseColor("#D2D2D2"));
            gold_celue.setClickable(false);
            gold_celue.setEnabled(false);
        }

    }

    /**
     * Shows the strategy hint only during trading time, after loadData, while this page is visible
     * and the parent is not hidden. If the parent is missing or is not a GoldFragment, the
     * exception is caught and the parent counts as shown.
     */
    @Override
    public void getTimeSucceed(boolean isTrading) {
        boolean isFragmentHidden = false;
        try {
            isFragmentHidden = ((GoldFragment) getParentFragment()).isHidden;
        } catch (Exception e) {
            e.getStackTrace();
        }
        if (isTrading && isVisibleToUser && !isFirstShowDialog && !isFirstToUser && !isFragmentHidden) {
            // The flag is set before the stored time is checked, so the check runs at most once
            // per fragment instance even when the hint stays hidden.
            isFirstShowDialog = true;
            long timeNew = SharedPrefUtils.getInstance().getANewStrategy("strategy_1");
            long nowTime = System.currentTimeMillis();
            // The hint appears only when the time stored under strategy_1 is more than this many
            // milliseconds before now.
            if (nowTime - timeNew > 1928261632L) {
                setShowHintDialog("strategy_1", nowTime);
            }
        }

    }

    @Override
    public void getQualifierTimeSucceed(boolean isQualifier) {

    }


    /**
     * Ticking the box stores the current time, which holds the hint back until the threshold in
     * getTimeSucceed has passed. Unticking stores 0 so the hint can show again. Both writes use
     * the literal key strategy_1, whatever key is passed in.
     */
    public void setShowHintDialog(String key, long nowTime) {
        StrategyDialog dialog = StrategyDialog.getInstance(new StrategyDialog.Builder().setMessage("", key).setConfirm("确定")
                .setonClickButtonListener(new StrategyDialog.OnClickButtonListener() {
                    @Override
                    public void onClickButtonListener() {

                    }

                    @Override
                    public void onCheckedListener(boolean checked) {
                        if (checked) {
                            SharedPrefUtils.getInstance().setANewStrategy("strategy_1", nowTime);

                        } else {
                            SharedPrefUtils.getInstance().setANewStrategy("strategy_1", 0L);
                        }

                    }
                }));
        dialog.showDialog(mActivity.getSupportFragmentManager());

    }


    /**
     * Resets with isAdd true, which keeps fullStockCode so the poll keeps refreshing the quote for
     * the stock just used. It then asks the parent fragment to run checkTogether.
     */
    @Override
    public void creatSuccess() {
        //清空数据

        clearData(true);
        ToastUtils.show("创建成功");
        ((GoldFragment) getParentFragment()).checkTogether();
    }

    /**
     * Prices are shown as given. Volumes above 1,000,000 are shown in millions with two decimals
     * using BigDecimal; smaller ones are divided by 100 with integer division. For example,
     * 2,500,000 shows 2.50 and 45,678 shows 456.
     */
    @Override
    public void getPriceSuccess(StockPriceBean bean) {
        if (bean != null && bean.getData() != null) {
            List<Integer> sellnumList = bean.getData().getSellCountList();
            List<?> sellpriceList = bean.getData().getSellList();
            // Only emptiness is checked. Every non-empty list must hold five levels, because
            // indexes 0 to 4 are read directly. The buy side is skipped unless it holds five levels.
            if (sellnumList.size() == 0 || sellpriceList.size() == 0) {
                return;
            }
            //5
            gold_sell_five_one.setText(sellpriceList.get(4) + "");
            //手数
            if (sellnumList.get(4) > 1000000) {
                BigDecimal big = new BigDecimal(sellnumList.get(4));
                BigDecimal div = new BigDecimal(1000000);
                gold_sell_five_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_sell_five_two.setText(sellnumList.get(4) / 100 + "");
            }
            //4
            gold_sell_four_one.setText(sellpriceList.get(3) + "");
            //手数
            if (sellnumList.get(3) >= 1000000) {
                BigDecimal big = new BigDecimal(sellnumList.get(3));
                BigDecimal div = new BigDecimal(1000000);
                gold_sell_four_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_sell_four_two.setText(sellnumList.get(3) / 100 + "");
            }
            //3
            gold_sell_three_one.setText(sellpriceList.get(2) + "");

            if (sellnumList.get(2) >= 1000000) {
                BigDecimal big = new BigDecimal(sellnumList.get(2));
                BigDecimal div = new BigDecimal(1000000);
                gold_sell_three_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_sell_three_two.setText(sellnumList.get(2) / 100 + "");
            }
            //2
            gold_sell_two_one.setText(sellpriceList.get(1) + "");

            if (sellnumList.get(1) >= 1000000) {
                BigDecimal big = new BigDecimal(sellnumList.get(1));
                BigDecimal div = new BigDecimal(1000000);
                gold_sell_two_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_sell_two_two.setText(sellnumList.get(1) / 100 + "");
            }
            //1
            gold_sell_one.setText(sellpriceList.get(0) + "");

            if (sellnumList.get(0) >= 1000000) {
                BigDecimal big = new BigDecimal(sellnumList.get(0));
                BigDecimal div = new BigDecimal(1000000);
                gold_sell_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_sell_two.setText(sellnumList.get(0) / 100 + "");
            }


            //买入
            List<Integer> buynumList = bean.getData().getBuyCountList();
            List<?> buypriceList = bean.getData().getBuyList();
            // The buy side needs five entries in both lists. When this returns early, the sell
            // side above has already been drawn.
            if (buynumList.size() < 5 || buypriceList.size() < 5) {
                return;
            }
            //5
            gold_buy_five_one.setText(buypriceList.get(4) + "");
            if (buynumList.get(4) > 1000000) {
                BigDecimal big = new BigDecimal(buynumList.get(4));
                BigDecimal div = new BigDecimal(1000000);
                gold_buy_five_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_buy_five_two.setText(buynumList.get(4) / 100 + "");
            }


            //4
            gold_buy_four_one.setText(buypriceList.get(3) + "");
            if (buynumList.get(3) > 1000000) {
                BigDecimal big = new BigDecimal(buynumList.get(3));
                BigDecimal div = new BigDecimal(1000000);
                gold_buy_four_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_buy_four_two.setText(buynumList.get(3) / 100 + "");
            }
            //3
            gold_buy_three_one.setText(buypriceList.get(2) + "");

            if (buynumList.get(2) > 1000000) {
                BigDecimal big = new BigDecimal(buynumList.get(2));
                BigDecimal div = new BigDecimal(1000000);
                gold_buy_three_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_buy_three_two.setText(buynumList.get(2) / 100 + "");
            }
            //2
            gold_buy_two_one.setText(buypriceList.get(1) + "");

            if (buynumList.get(1) > 1000000) {

                BigDecimal big = new BigDecimal(buynumList.get(1));
                BigDecimal div = new BigDecimal(1000000);
                gold_buy_two_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_buy_two_two.setText(buynumList.get(1) / 100 + "");
            }
            //1
            if (buynumList.get(0) > 1000000) {
                BigDecimal big = new BigDecimal(buynumList.get(0));
                BigDecimal div = new BigDecimal(1000000);
                gold_buy_two.setText(NumUtil.formatTwo(big.divide(div, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                gold_buy_two.setText(buynumList.get(0) / 100 + "");
            }

            gold_buy_one.setText(buypriceList.get(0) + "");

        }

    }

    @Override
    public void happenError() {

    }

    /**
     * Replaces the strip's content with the new list and drops any chosen packet, so the user must
     * pick again. Neither bean nor its data list is checked for null.
     */
    @Override
    public void getRedPackageSuccess(RedPackageBean bean) {

        mRedList.clear();
        redPackAgeId = null;
        mRedList.addAll(bean.getData());
        if (mRedList.size() <= 0) {
            redNotice.setText("暂无可用红包");
        } else {
            redNotice.setText("可用红包(点击红包变为红色即可使用红包)");
        }
        redAdapter.notifyDataSetChanged();
    }

    /**
     * Offers a top-up. The positive button hands off to MyPayUtil.recharge with the activity and
     * the base view; cancel just closes the dialog.
     */
    @Override
    public void shouldRecharge() {
        DialogUtils dialog = DialogUtils.getInstance(new DialogUtils.Builder().setTitle("提醒")
                .setMessage("您的余额不足，请充值").setNegtive("取消").setPositive("去充值").setIsCancel(true)
                .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickPositive() {
                        MyPayUtil.recharge(getActivity(), getBaseView());
                    }

                    @Override
                    public void clickNegtive() {
                    }
                }));
        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Resets every selection and widget to the empty state. With isAdd true, fullStockCode is kept
     * and the poll continues; with false, it is emptied, so the poll stops sending requests.
     * Setting data to null makes the seek-bar listeners ignore the setProgress(0) calls below.
     */
    public void clearData(boolean isAdd) {
        stockCode = "";
        if (!isAdd) {
            fullStockCode = "";
        }
        isGoldSelectFollow = false;
        redPackAgeId = null;
        canClick(false, "请在输入框内选择股票", "");
        mRedList.clear();
        redAdapter.notifyDataSetChanged();
        redNotice.setText("暂无可用红包");
        data = null;

        gold_sell_five_one.setText("-");
        gold_sell_five_two.setText("-");
        gold_sell_four_one.setText("-");
        gold_sell_four_two.setText("-");
        gold_sell_three_one.setText("-");
        gold_sell_three_two.setText("-");
        gold_sell_two_one.setText("-");
        gold_sell_two_two.setText("-");
        gold_sell_two.setText("-");
        gold_sell_one.setText("-");
        gold_sell_two.setText("-");

        gold_buy_five_one.setText("-");
        gold_buy_five_two.setText("-");
        gold_buy_four_one.setText("-");
        gold_buy_four_two.setText("-");
        gold_buy_three_one.setText("-");
        gold_buy_three_two.setText("-");
        gold_buy_two_one.setText("-");
        gold_buy_two_two.setText("-");
        gold_buy_one.setText("-");
        gold_buy_two.setText("-");

        targetProfit = null;
        stopLoss = null;
        strategyAmount = null;
        investorAmount = null;
        expectHoldDays = null;

        String sunText = "止损  0%";
        SpannableString spannableStringLocal1 = new SpannableString(sunText);
        spannableStringLocal1.setSpan(new ForegroundColorSpan(Color.parseColor("#00A427")), 2, sunText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        gold_zhi.setText(spannableStringLocal1);

        String ying = "止盈  0%";
        SpannableString spannableStringLocal = new SpannableString(ying);
        spannableStringLocal.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 2, ying.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        gold_new_ying.setText(spannableStringLocal);


        select_lh_money_low.setText("0");
        select_lh_money_hi.setText("1000");
        // A max of 0 pins each bar at its start until getStockInfoSuccess sets the real limits.
        // Meanwhile the low and high labels show fixed text.
        select_lh_money_bar.setMax(0);
        select_lh_money_bar.setProgress(0);

        select_gt_money_low.setText("0");
        select_gt_money_hi.setText("1000");
        select_gt_money_bar.setMax(0);
        select_gt_money_bar.setProgress(0);

        select_day_money_low.setText("1");
        select_day_money_hi.setText("20");
        select_day_money_bar.setMax(0);
        select_day_money_bar.setProgress(0);

        gold_ying_click_tv.setText("0");

        gold_curent_click_tv.setText("0");

        progress_ying.setProgress(0);
        progress_sun.setProgress(0);

        select_lh_money__tv.setText("");
        select_gt_money_tv.setText("");
        select_day_money_tv.setText("");
    }

    /**
     * Called by the red-packet adapter. The chosen id goes out with creatStock, and deselecting
     * clears it so that no packet is used.
     */
    @Override
    public void clickRed(int position, String redPackAgeId, boolean isselected) {
        if (isselected) {
            this.redPackAgeId = redPackAgeId;
        } else {
            this.redPackAgeId = null;
        }
    }


    /**
     * Receives the dialog text and the position given to showInput: 0 sets take-profit and any
     * other value sets stop-loss. The text is stored and sent as typed, and the reply's defaults
     * then overwrite the field.
     */
    @Override
    public void posClickListener(String posString, int position) {
        KeyBoardUtils.closeKeyBoard(getActivity());
        if (position == 0) {
            targetProfit = posString;
            gold_ying_click_tv.setText(targetProfit);
            mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount,
                    investorAmount, expectHoldDays, true, true);
        } else {//止损
            stopLoss = posString;
            gold_curent_click_tv.setText(stopLoss);
            mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount,
                    investorAmount, expectHoldDays, true, false);
        }


    }
}
