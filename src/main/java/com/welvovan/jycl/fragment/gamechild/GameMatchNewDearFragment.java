/*
 * Lets the user pick a stock from a live search, tune a strategy's target profit, stop loss,
 * strategy amount, follow amount and hold days, and submit it. Each change is sent through the
 * presenter's getStockInfo together with all current values. getStockInfoSuccess then writes the
 * returned defaults back into those fields and redraws the bars, labels and progress fills. A
 * Handler polls getPrice every 3 seconds for the chosen full code and fills a five-level order
 * book, while an RxBus event with action "creatStockByGame" submits the fields through creatStock.
 * clearData resets fields and views, and data must be non-null before the seek bars and plus/minus
 * buttons do anything.
 */
package com.welvovan.jycl.fragment.gamechild;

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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.welvovan.jycl.fragment.GameFragment;
import com.welvovan.jycl.presenter.GoldNewStrategyPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.L;
import com.welvovan.jycl.utils.MyPayUtil;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.RxBusUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusJudgeUtils;
import com.welvovan.jycl.utils.StringUtils;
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
 * Acts as the presenter's view, as the red package click listener for GoldNewIdeaRecyAdapter and
 * as the confirm listener of EditDialog. It must sit inside a GameFragment, since several methods
 * cast getParentFragment() to that type.
 */
public class GameMatchNewDearFragment extends BaseLazyFragment implements GoldNewStrategyContract.View, GoldNewIdeaRecyAdapter.ClickRedPackageListener, EditDialog.OnPosNegClickListener {


    /**
     * Shows the platform peer fee, set once in initRecycler.
     */
    @BindView(R.id.platform_money)
    TextView platform_money;

    @BindView(R.id.game_input)
    ClearEditText game_input;
    @BindView(R.id.game_progress_sun)
    ProgressBar game_progress_sun;
    @BindView(R.id.game_progress_ying)
    ProgressBar game_progress_ying;
    @BindView(R.id.game_zhi_shun)
    TextView game_zhi_shun;
    @BindView(R.id.game_ying)
    TextView game_ying;


    /**
     * Given a fixed price label in initData.
     */
    @BindView(R.id.new_price)
    TextView newPrice;
    /**
     * Sell side of the order book: each "_one" view gets a level's price and each "_two" view its
     * count, with "five" fed from index 4 down to "two" from index 1; level 0 goes to
     * game_sell_one and game_sell_two.
     */
    @BindView(R.id.game_sell_five_two)
    TextView game_sell_five_two;
    @BindView(R.id.game_sell_five_one)
    TextView game_sell_five_one;
    @BindView(R.id.game_sell_four_two)
    TextView game_sell_four_two;
    @BindView(R.id.game_sell_four_one)
    TextView game_sell_four_one;
    @BindView(R.id.game_sell_three_two)
    TextView game_sell_three_two;
    @BindView(R.id.game_sell_three_one)
    TextView game_sell_three_one;
    @BindView(R.id.game_sell_two_two)
    TextView game_sell_two_two;
    @BindView(R.id.game_sell_two_one)
    TextView game_sell_two_one;
    @BindView(R.id.game_sell_two)
    TextView game_sell_two;
    @BindView(R.id.game_sell_one)
    TextView game_sell_one;
    /**
     * Buy side, laid out and filled the same way as the sell views above.
     */
    @BindView(R.id.game_buy_five_two)
    TextView game_buy_five_two;
    @BindView(R.id.game_buy_five_one)
    TextView game_buy_five_one;
    @BindView(R.id.game_buy_four_two)
    TextView game_buy_four_two;
    @BindView(R.id.game_buy_four_one)
    TextView game_buy_four_one;
    @BindView(R.id.game_buy_three_two)
    TextView game_buy_three_two;
    @BindView(R.id.game_buy_three_one)
    TextView game_buy_three_one;
    @BindView(R.id.game_buy_two_two)
    TextView game_buy_two_two;
    @BindView(R.id.game_buy_two_one)
    TextView game_buy_two_one;
    @BindView(R.id.game_buy_two)
    TextView game_buy_two;
    @BindView(R.id.game_buy_one)
    TextView game_buy_one;
    /**
     * Min and max labels and the bar for the strategy amount; the bar's progress counts steps
     * above the minimum.
     */
    @BindView(R.id.select_lh_money_low)
    TextView select_lh_money_low;
    @BindView(R.id.select_lh_money_hi)
    TextView select_lh_money_hi;
    @BindView(R.id.select_lh_money_bar)
    SeekBar select_lh_money_bar;
    /**
     * Same trio for the follow amount.
     */
    @BindView(R.id.select_gt_money_low)
    TextView select_gt_money_low;
    @BindView(R.id.select_gt_money_hi)
    TextView select_gt_money_hi;
    @BindView(R.id.select_gt_money_bar)
    SeekBar select_gt_money_bar;
    /**
     * Same trio for expected hold days, where one progress unit is one day.
     */
    @BindView(R.id.select_day_money_low)
    TextView select_day_money_low;
    @BindView(R.id.select_day_money_hi)
    TextView select_day_money_hi;
    @BindView(R.id.select_day_money_bar)
    SeekBar select_day_money_bar;
    /**
     * Shows the target profit value and opens the edit dialog when tapped.
     */
    @BindView(R.id.game_ying_click_tv)
    TextView game_ying_click_tv;
    /**
     * Shows the stop loss value and opens the edit dialog when tapped.
     */
    @BindView(R.id.game_curent_click_tv)
    TextView game_curent_click_tv;

    /**
     * Markers placed beside the two progress bars; at most one is made visible, on the side the
     * last click changed.
     */
    @BindView(R.id.game_progress_sun_img)
    ImageView game_progress_sun_img;
    @BindView(R.id.game_progress_ying_img)
    ImageView game_progress_ying_img;


    /**
     * Current values chosen on the three bars.
     */
    @BindView(R.id.select_gt_money_tv)
    TextView select_gt_money_tv;
    @BindView(R.id.select_lh_money__tv)
    TextView select_lh_money__tv;
    @BindView(R.id.select_day_money_tv)
    TextView select_day_money_tv;
    /**
     * Search results list, shown while results come in and hidden once a stock is picked or the
     * input is emptied.
     */
    @BindView(R.id.game_search_list)
    EasyRecyclerView game_search_list;
    /**
     * Horizontal list of red packages, hidden by initData.
     */
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.red_notice)
    TextView redNotice;


    /**
     * Holds search results; cleared whenever the list is hidden.
     */
    private RecyclerArrayAdapter<SearchStockBean.DataBean.ListBean> searchAdapter;
    /**
     * Created in initPresenter; its replies arrive through the contract methods below.
     */
    private GoldNewStrategyContract.Presenter mPresenter;
    /**
     * Draws mRedList and reports selections back through clickRed.
     */
    private GoldNewIdeaRecyAdapter redAdapter;
    /**
     * These five values stay strings, start as null, take the server defaults in
     * getStockInfoSuccess, return to null in clearData, and are sent together on each getStockInfo
     * and creatStock call.
     */
    private String targetProfit = null;                    //目标收益(涨)
    private String stopLoss = null;                        //止损（跌）
    private String strategyAmount = null;                  //策略金额
    private String investorAmount = null;                  //跟投金
    private String expectHoldDays = null;                  //预持有天数
    /**
     * Raised when a result is picked, because writing the name into the input fires the text
     * watcher and a new search; searchSuccess consumes the flag and hides the list instead of
     * showing those results.
     */
    private boolean isSelectStock = false;
    /**
     * Red package chosen for creation, or null for none; set by clickRed and cleared by
     * getRedPackageSuccess and clearData.
     */
    private String redPackAgeId = null;
    /**
     * Short code of the chosen stock; empty or null means no stock is chosen, which blocks the
     * edit dialog.
     */
    private String stockCode;
    /**
     * Full code used for price requests; the 3-second poll skips while it is empty, and
     * clearData(true) keeps it.
     */
    private String fullStockCode;
    /**
     * Last server settings for the chosen stock; null disables the bar listeners and the
     * plus/minus buttons.
     */
    private StockInitBean.DataBean data;
    /**
     * Same list instance the red adapter draws, so it is only changed in place.
     */
    private List<RedPackageBean.DataBean> mRedList;
    /**
     * Also passed to editDialog.showInput; posClickListener reads its type argument with the same
     * 0/1 meaning.
     */
    private int clickPosition = 0;//0代表止盈 1代表止损
    private EditDialog editDialog;
    /**
     * Becomes true once the user drags the follow bar; getStockInfoSuccess then keeps
     * investorAmount and leaves the follow bar alone unless the value falls out of range. Reset by
     * clearData.
     */
    private boolean isSelectFollow = false;
    /**
     * True until loadData first runs; until then setUserVisibleHint does not refresh and the hint
     * dialog is not shown.
     */
    private boolean isFirstToUser = true;
    /**
     * Set when the hint check first passes its conditions, so that check runs at most once per
     * fragment instance.
     */
    private boolean isFirstShowDialog = false;
    /**
     * Last value passed to setUserVisibleHint, read by getQualifierTimeSucceed.
     */
    private boolean isVisibleToUser;

    /**
     * Creates the fragment with its tab position stored under "position" in the arguments.
     */
    public static GameMatchNewDearFragment getInstance(int position) {
        GameMatchNewDearFragment gameChildFragment = new GameMatchNewDearFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        gameChildFragment.setArguments(args);
        return gameChildFragment;
    }

    /**
     * When the page becomes visible after the first load, it re-queries the qualifier time and
     * resets the form; clearData(false) also empties fullStockCode, so price polling pauses until
     * a new stock is chosen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isFirstToUser && isVisibleToUser) {
            mPresenter.getQualifierlastTime();
            clearData(false);
            // Emptying the input fires afterTextChanged with empty text, which clears the result
            // list and runs clearData once more.
            game_input.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The presenter receives this fragment as its view, so its replies land in the contract
     * callbacks here.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new GoldNewStrategyPresenter(getActivity(), this);
    }

    /**
     * Holds the RxBus subscription made in receiveData; cleared in onDestroy.
     */
    private CompositeDisposable mDisposable;
    /**
     * Handler and self-reposting runnable behind the 3-second price poll.
     */
    private Handler mHandler;
    private Runnable mRunnable;

    /**
     * Called from loadData. Builds the horizontal red package list over mRedList, shows the peer
     * fee, and sets up the search list, whose item click selects a stock and starts loading its
     * data.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setHorizontalScrollBarEnabled(false);
        mRedList = new ArrayList<>();
        redAdapter = new GoldNewIdeaRecyAdapter(getActivity(), mRedList);
        recy.setAdapter(redAdapter);
        redAdapter.setClickRedPackageListener(this);
        // The peer fee comes from merchant info cached in shared preferences and is shown through
        // StringUtils.money.
        String platform_peerfee = SharedPrefUtils.getInstance().getMechantInfo().getData().getPeerFee();
        platform_money.setText(StringUtils.money(platform_peerfee));
        LinearLayoutManager main_search_click_manager = new LinearLayoutManager(getActivity());
        game_search_list.setLayoutManager(main_search_click_manager);
        searchAdapter = new RecyclerArrayAdapter<SearchStockBean.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchListViewHolder(parent, new SearchListViewHolder.OnSearchItemClickListener() {
                    @Override
                    public void itemClick(String code, String name, String fullCode) {
                        //点击获取到了，那就获取报价
                        game_input.setText(name + " ");
                        // Both codes are stored before any request: stockCode feeds getStockInfo
                        // and the edit dialog checks, fullStockCode feeds the price poll.
                        stockCode = code;
                        fullStockCode = fullCode;
                        // Set so that the search fired by writing the name into the input is
                        // dropped by searchSuccess rather than reopening the list.
                        isSelectStock = true;
                        // Only the code is sent, with each tuning value null so the reply brings
                        // defaults, and both trailing flags false.
                        mPresenter.getStockInfo(false + "",
                                code,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false
                        );
                        StatusJudgeUtils.showEnd(game_input);
                        KeyBoardUtils.closeKeyBoard(getActivity());
                        game_search_list.setVisibility(View.GONE);
                        searchAdapter.clear();
                        // Fetches the quote at once instead of waiting up to 3 seconds for the
                        // poll.
                        mPresenter.getPrice(fullCode);
                        //查询合格时间
                        mPresenter.getQualifierlastTime();
                    }
                }, "");
            }
        };
        game_search_list.setAdapter(searchAdapter);
    }

    /**
     * Hides the red package views and prepares the disposable, bars, RxBus subscription and
     * listeners. It then starts the price poll and builds the edit dialog with this fragment as
     * its confirm listener.
     */
    @Override
    protected void initData() {
        redNotice.setVisibility(View.GONE);
        recy.setVisibility(View.GONE);
        newPrice.setText("金币/天(全网最低)");

        // Created only once, so a repeated initData keeps the subscriptions already added.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        // A maximum of 100 matches the fills in getStockInfoSuccess, which are ratios times 100.
        game_progress_sun.setMax(100);
        game_progress_ying.setMax(100);
        receiveData();
        initListener();

        mHandler = new Handler();
        // Runs every 3000 ms and reposts itself each time, even while no stock is chosen, until
        // onDestroy removes it.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(fullStockCode)) {
                    mPresenter.getPrice(fullStockCode);
                }
                mHandler.postDelayed(mRunnable, 3000);
            }
        };
        mHandler.postDelayed(mRunnable, 3000);//每隔3s执行
        editDialog = new EditDialog(getActivity());
        editDialog.setOnPosNegClickListener(this);
    }

    private void initListener() {
        game_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Empty text clears results and the form; any other text starts a search with the
                // whole current text on each edit.
                if (TextUtils.isEmpty(text)) {
                    searchAdapter.clear();
                    game_search_list.setVisibility(View.GONE);
                    clearData(false);
                } else {
                    mPresenter.searchStock(s.toString());
                }
            }
        });

        // Turns bar progress into a strategy amount and requests fresh data. Unlike the follow
        // bar, it sends the request whether or not the user made the change, so setProgress calls
        // also trigger it when the progress changes.
        select_lh_money_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (data != null) {
                    // Integer math runs before the string join: min 1000, step 500 and progress 3
                    // give 1000 + 1500 = "2500".
                    strategyAmount = data.getMinStrategyAmount() + (progress * (data.getStrategyAmountStep())) + "";
                    select_lh_money__tv.setText(NumUtil.formatDou(strategyAmount));
                    mPresenter.getStockInfo(false + "",
                            stockCode,
                            targetProfit,
                            stopLoss,
                            strategyAmount,
                            investorAmount,
                            expectHoldDays,
                            false,
                            false
                    );
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Uses the cached minInvestorAmount and investorAmountStep rather than data, so the scale
        // stays fixed while isSelectFollow holds.
        select_gt_money_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (data != null) {
                    // Example: min 100, step 50 and progress 4 give "300".
                    investorAmount = minInvestorAmount + (investorAmountStep * progress) + "";
                    L.msg("+++++++++" + investorAmount);
                    select_gt_money_tv.setText(NumUtil.formatDou(investorAmount));
                    // Only a drag by the user marks the follow value as chosen and sends "true" as
                    // the first argument; programmatic moves just update the field and label.
                    if (fromUser) {
                        isSelectFollow = true;
                        mPresenter.getStockInfo(true + "",
                                stockCode,
                                targetProfit,
                                stopLoss,
                                strategyAmount,
                                investorAmount,
                                expectHoldDays,
                                false,
                                false
                        );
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
        // Days advance one per step: min 2 and progress 3 give "5".
        select_day_money_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (data != null) {
                    expectHoldDays = (data.getMinExpectHoldDays() + progress) + "";
                    select_day_money_tv.setText(expectHoldDays);
                    mPresenter.getStockInfo(false + "",
                            stockCode,
                            targetProfit,
                            stopLoss,
                            strategyAmount,
                            investorAmount,
                            expectHoldDays,
                            false,
                            false
                    );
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
     * Runs on the first lazy load. It clears isFirstToUser, builds the lists and asks for stock
     * info with an empty code and the current values, which are null on the first run. Then it
     * queries the qualifier time.
     */
    @Override
    public void loadData() {
        isFirstToUser = false;
        initRecycler();
        //加载数据
        mPresenter.getStockInfo(
                false + "",
                "",
                targetProfit,
                stopLoss,
                strategyAmount,
                investorAmount,
                expectHoldDays,
                false,
                false
        );
        //查询合格时间
        mPresenter.getQualifierlastTime();

    }

    @Override
    public int getLayoutId() {
        return R.layout.game_new_strategy_fragment;
    }

    /**
     * Plus/minus buttons move target profit or stop loss by 0.01 from the server default, and the
     * value views open the edit dialog. The last two getStockInfo arguments are true/true for
     * target profit and true/false for stop loss.
     */
    @OnClick({R.id.game_curent_jian_click, R.id.game_curent_add_click, R.id.game_ying_add_click, R.id.game_ying_click_tv, R.id.game_ying_jian_click, R.id.game_curent_click_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.game_ying_jian_click://止盈-
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getDefaultTargetProfit())) {
                        // new BigDecimal(0.01) holds the binary double a hair above 0.01, so the
                        // scale-2 rounding matters: "10.50" minus it is 10.48999…, which rounds to
                        // "10.49".
                        BigDecimal priceTick = new BigDecimal(0.01);
                        BigDecimal defaultPrice = new BigDecimal(data.getDefaultTargetProfit());
                        targetProfit = defaultPrice.subtract(priceTick).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        // The rounded value is compared with data.getMinTargetProfit(); below it a
                        // toast is shown and nothing is sent.
                        if (Double.parseDouble(targetProfit) < data.getMinTargetProfit()) {
                            ToastUtils.show("已经调整到边界，无法继续哦~");
                            return;
                        }
                        // Steps start from data.getDefaultTargetProfit() rather than the shown
                        // text, so a further press moves from whatever default the reply carries.
                        game_ying_click_tv.setText(targetProfit);
                        //加载数据
                        mPresenter.getStockInfo(
                                false + "",
                                stockCode,
                                targetProfit,
                                stopLoss,
                                strategyAmount,
                                investorAmount,
                                expectHoldDays,
                                true,
                                true

                        );
                    }
                }
                break;
            case R.id.game_ying_click_tv://止盈 点击
                // Editing needs a chosen stock; otherwise a toast asks for one.
                if (TextUtils.isEmpty(stockCode)) {
                    ToastUtils.show("请先输入股票");
                    return;
                }
                clickPosition = 0;
                editDialog.showInput(clickPosition);
                editDialog.show();
                break;
            case R.id.game_ying_add_click://止盈+
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getDefaultTargetProfit())) {
                        BigDecimal priceTick = new BigDecimal(0.01);
                        BigDecimal defaultPrice = new BigDecimal(data.getDefaultTargetProfit());
                        targetProfit = defaultPrice.add(priceTick).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        // Same step upward, rejected above data.getMaxTargetProfit().
                        if (Double.parseDouble(targetProfit) > data.getMaxTargetProfit()) {
                            ToastUtils.show("已经调整到边界，无法继续哦~");
                            return;
                        }
                        game_ying_click_tv.setText(targetProfit);
                        //加载数据
                        mPresenter.getStockInfo(
                                false + "",
                                stockCode,
                                targetProfit,
                                stopLoss,
                                strategyAmount,
                                investorAmount,
                                expectHoldDays,
                                true,
                                true
                        );

                    }
                }
                break;
            // Stop loss steps down 0.01 and is rejected when it falls below data.getMaxStopLoss().
            case R.id.game_curent_jian_click://止损-
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getDefaultStopLoss())) {
                        BigDecimal priceTick = new BigDecimal(0.01);
                        BigDecimal defaultPrice = new BigDecimal(data.getDefaultStopLoss());
                        stopLoss = defaultPrice.subtract(priceTick).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        if (Double.parseDouble(stopLoss) < data.getMaxStopLoss()) {
                            ToastUtils.show("已经调整到边界，无法继续哦~");
                            return;
                        }
                        game_curent_click_tv.setText(stopLoss);
                        //加载数据
                        mPresenter.getStockInfo(
                                false + "",
                                stockCode,
                                targetProfit,
                                stopLoss,
                                strategyAmount,
                                investorAmount,
                                expectHoldDays,
                                true,
                                false
                        );
                    }
                }
                break;
            // Stop loss steps up 0.01 and is rejected above data.getMinStopLoss().
            case R.id.game_curent_add_click://止损+
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getDefaultStopLoss())) {
                        BigDecimal priceTick = new BigDecimal(0.01);
                        BigDecimal defaultPrice = new BigDecimal(data.getDefaultStopLoss());
                        stopLoss = defaultPrice.add(priceTick).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        if (Double.parseDouble(stopLoss) > data.getMinStopLoss()) {
                            ToastUtils.show("已经调整到边界，无法继续哦~");
                            return;
                        }
                        game_curent_click_tv.setText(stopLoss);
                        //加载数据
                        mPresenter.getStockInfo(
                                false + "",
                                stockCode,
                                targetProfit,
                                stopLoss,
                                strategyAmount,
                                investorAmount,
                                expectHoldDays,
                                true,
                                false
                        );

                    }
                }
                break;
            case R.id.game_curent_click_tv://止损 点击
                if (TextUtils.isEmpty(stockCode)) {
                    ToastUtils.show("请先输入股票");
                    return;
                }
                // Position 1 tells the dialog and posClickListener that the stop loss is being
                // edited.
                clickPosition = 1;
                editDialog.showInput(clickPosition);
                editDialog.show();
                break;
            default:
                break;
        }
    }


    //有合适的股数据时查询成功
    @Override
    public void searchSuccess(SearchStockBean searchStockBean) {
        // A pending pick swallows this reply: the flag is reset and the list hidden, so the next
        // search shows normally.
        if (isSelectStock) {
            isSelectStock = false;
            searchAdapter.clear();
            game_search_list.setVisibility(View.GONE);
            return;
        }
        if (game_search_list.getVisibility() == View.GONE) {
            game_search_list.setVisibility(View.VISIBLE);
        }
        // Results replace the old ones; a null or empty reply leaves the list visible but empty.
        searchAdapter.clear();
        if (searchStockBean != null && searchStockBean.getData() != null && searchStockBean.getData().getList() != null && searchStockBean.getData().getList().size() > 0) {
            searchAdapter.addAll(searchStockBean.getData().getList());
        }
    }

    /**
     * Subscribes to RxBus events for the fragment's lifetime; the Disposable goes into mDisposable
     * so onDestroy can end it.
     */
    private void receiveData() {
        RxBusUtil.getInstance().toObservable(Event.class).subscribe(new Observer<Event>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(Event s) {
                // Comparing from the constant side keeps a null action from throwing.
                if ("creatStockByGame".equals(s.getAction())) {

                    // Sends the field values as they stand, null ones included, with the chosen
                    // red package id.
                    mPresenter.creatStock(
                            stockCode,                           //股票代码
                            targetProfit,                        //目标收益(涨)
                            stopLoss,                            //止损（跌）
                            strategyAmount,                      //策略金额
                            investorAmount,                      //跟投金
                            expectHoldDays,                      //预持有天数
                            redPackAgeId,                        //红包id
                            "true"
                    );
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
     * Stops the subscription and the poll; without removeCallbacks the runnable would keep
     * reposting itself and calling the presenter after the fragment is gone.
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
     * Follow bar minimum and step cached from the server so the follow listener keeps its own
     * scale; refreshed only when isSelectFollow is false or the value is out of range.
     */
    private int minInvestorAmount;
    private int investorAmountStep;

    @Override
    public void getStockInfoSuccess(StockInitBean bean, boolean isClick, boolean isTargetProfit) {
        // Stores the reply and overwrites the fields with its defaults, keeping investorAmount
        // when the user has moved the follow bar.
        data = bean.getData();

        //服务器返回小数设置默认
        targetProfit = data.getDefaultTargetProfit();
        stopLoss = data.getDefaultStopLoss();
        strategyAmount = data.getDefaultStrategyAmount() + "";
        if (!isSelectFollow) {
            investorAmount = data.getDefaultInvestorAmount() + "";
        }
        expectHoldDays = data.getDefaultExpectHoldDays() + "";
        // Tells the parent whether a strategy can be created, along with the risk message and
        // total amount.
        GameFragment parentFragment = (GameFragment) getParentFragment();
        parentFragment.canClick(bean.getData().isCanCreateStrategy(), bean.getData().getRiskMessage(), bean.getData().getTotalAmount());
        //策略进度条
        select_lh_money_low.setText(data.getMinStrategyAmount() + "");
        select_lh_money_hi.setText(data.getMaxStrategyAmount() + "");
        // The bar scale counts steps over the range: min 1000, max 5000, step 500 and default 2000
        // give max 8 and progress 2. A step of 0 would throw ArithmeticException.
        int lhSum = data.getMaxStrategyAmount() - data.getMinStrategyAmount();
        select_lh_money_bar.setMax(lhSum / data.getStrategyAmountStep());
        select_lh_money_bar.setProgress((data.getDefaultStrategyAmount() - data.getMinStrategyAmount()) / data.getStrategyAmountStep());
        if (!isSelectFollow) {
            minInvestorAmount = data.getMinInvestorAmount();
            investorAmountStep = data.getInvestorAmountStep();
            //跟投条进度条
            select_gt_money_low.setText(data.getMinInvestorAmount() + "");
            select_gt_money_hi.setText(data.getMaxInvestorAmount() + "");
            int gtSum = data.getMaxInvestorAmount() - data.getMinInvestorAmount();
            select_gt_money_bar.setMax(gtSum / data.getInvestorAmountStep());
            // setProgress here fires the follow listener with fromUser false, which rewrites
            // investorAmount and its label without a request.
            select_gt_money_bar.setProgress((data.getDefaultInvestorAmount() - data.getMinInvestorAmount()) / data.getInvestorAmountStep());
        }

        L.msg("---investorAmount---" + investorAmount);
        L.msg("---max---" + data.getMaxInvestorAmount());
        L.msg("---min---" + data.getMinInvestorAmount());

        // A kept follow value above the new maximum refreshes the cache and pins the bar at its
        // end; the listener then recomputes investorAmount on the new scale when the progress
        // changes.
        if (Double.parseDouble(investorAmount) > data.getMaxInvestorAmount()) {
            minInvestorAmount = data.getMinInvestorAmount();
            investorAmountStep = data.getInvestorAmountStep();
            //跟投条进度条
            select_gt_money_low.setText(data.getMinInvestorAmount() + "");
            select_gt_money_hi.setText(data.getMaxInvestorAmount() + "");
            int gtSum = data.getMaxInvestorAmount() - data.getMinInvestorAmount();
            select_gt_money_bar.setMax(gtSum / data.getInvestorAmountStep());
            select_gt_money_bar.setProgress(gtSum / data.getInvestorAmountStep());
        }

        // Below the new minimum the bar goes to 0, giving investorAmount the minimum through the
        // listener when the progress changes.
        if (Double.parseDouble(investorAmount) < data.getMinInvestorAmount()) {
            minInvestorAmount = data.getMinInvestorAmount();
            investorAmountStep = data.getInvestorAmountStep();
            //跟投条进度条
            select_gt_money_low.setText(data.getMinInvestorAmount() + "");
            select_gt_money_hi.setText(data.getMaxInvestorAmount() + "");
            int gtSum = data.getMaxInvestorAmount() - data.getMinInvestorAmount();
            select_gt_money_bar.setMax(gtSum / data.getInvestorAmountStep());
            select_gt_money_bar.setProgress(0);
        }


        //持有时间
        select_day_money_low.setText(data.getMinExpectHoldDays() + "");
        select_day_money_hi.setText(data.getMaxExpectHoldDays() + "");
        int dateSum = data.getMaxExpectHoldDays() - data.getMinExpectHoldDays();
        // One unit per day: min 2, max 10 and default 5 give max 8 and progress 3.
        select_day_money_bar.setMax(dateSum);
        select_day_money_bar.setProgress(data.getDefaultExpectHoldDays() - data.getMinExpectHoldDays());
        //止盈
        game_ying_click_tv.setText(TextUtils.isEmpty(data.getDefaultTargetProfit()) ? "0" : NumUtil.formatTwo(Double.parseDouble(data.getDefaultTargetProfit())));
        String value1;
        // Shows how far the maximum target lies above the current price in percent: now 10 and max
        // 11 give 0.1 × 100 = 10 before formatting. A price of 0 shows 0% to avoid dividing by
        // zero.
        if (data.getNowPrice() != 0) {
            value1 = "止盈  " + NumUtil.formatTwo(NumUtil.div(data.getMaxTargetProfit() - data.getNowPrice(), data.getNowPrice(), 4) * 100) + "%";
        } else {
            value1 = "止盈  " + "0%";
        }
        SpannableString ss = new SpannableString(value1);

        ForegroundColorSpan  colorSpan2 = new ForegroundColorSpan(Color.parseColor("#E93030"));
        // The span starts at index 2, so the two-character label keeps its color and the gap and
        // percentage turn red.
        ss.setSpan(colorSpan2, 2, value1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        game_ying.setText(ss);

        //止损
        game_curent_click_tv.setText(TextUtils.isEmpty(data.getDefaultStopLoss()) ? "0" : NumUtil.formatTwo(Double.parseDouble(data.getDefaultStopLoss())));
        String value;
        if (data.getNowPrice() != 0) {
            // Percent from the price down to getMaxStopLoss(): now 10 and 9 give 10 before
            // formatting.
            value = "止损  " + NumUtil.formatTwo(NumUtil.div((data.getNowPrice() - data.getMaxStopLoss()), data.getNowPrice(), 4) * 100) + "%";
        } else {
            value = "止损  " + "0%";
        }
        SpannableString ss2 = new SpannableString(value);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00A427"));
        ss2.setSpan(colorSpan, 2, value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        game_zhi_shun.setText(ss2);

        // Both fills divide by the now price's distances, so nothing is drawn while the price is
        // 0 or a default is empty; the bars then keep their old progress.
        if (data.getNowPrice() != 0 && !TextUtils.isEmpty(data.getDefaultTargetProfit()) && !TextUtils.isEmpty(data.getDefaultStopLoss())) {
            // Each fill is the default's distance from the price over the limit's distance from
            // the price: default 10.5, now 10 and max 11 give 0.5 / 1 × 100 = 50.
            game_progress_ying.setProgress((int) (NumUtil.div(Math.abs(Double.parseDouble(data.getDefaultTargetProfit()) - data.getNowPrice()), Math.abs(data.getMaxTargetProfit() - data.getNowPrice()), 4) * 100));
            game_progress_sun.setProgress((int) (NumUtil.div(Math.abs(Double.parseDouble(data.getDefaultStopLoss()) - data.getNowPrice()), Math.abs((data.getNowPrice() - data.getMaxStopLoss())), 4) * 100));
        }

        // Only a click reply shows a marker, on the side named by isTargetProfit; other replies
        // hide both.
        if (isClick) {
            if (data.getNowPrice() != 0) {
                if (isTargetProfit) {//true是获利  不是止损

                    game_progress_sun_img.setVisibility(View.INVISIBLE);
                    game_progress_ying_img.setVisibility(View.VISIBLE);
                    NumUtil.div(Math.abs(Double.parseDouble(data.getDefaultTargetProfit()) - data.getNowPrice()), Math.abs(data.getMaxTargetProfit() - data.getNowPrice()), 4);
                    // The marker's y counts from the top by the unfilled part: height 200, max 100
                    // and progress 50 give 2 × 50 = 100, less half the marker height to center it.
                    game_progress_ying_img.setY((float) (NumUtil.div(game_progress_ying.getHeight(), game_progress_ying.getMax(), 10) * (game_progress_ying.getMax() - game_progress_ying.getProgress()) - (game_progress_ying_img.getHeight() / 2)));

                } else {
                    game_progress_sun_img.setVisibility(View.VISIBLE);
                    game_progress_ying_img.setVisibility(View.INVISIBLE);
                    NumUtil.div(Math.abs(Double.parseDouble(data.getDefaultStopLoss()) - data.getNowPrice()), Math.abs((data.getNowPrice() - data.getMaxStopLoss())), 4);
                    // The stop loss marker's y counts from the top by the filled part instead:
                    // height 200 and progress 30 give 60, minus half the marker height.
                    game_progress_sun_img.setY((float) (NumUtil.div(game_progress_sun.getHeight(), game_progress_sun.getMax(), 4) * game_progress_sun.getProgress() - (game_progress_sun_img.getHeight() / 2)));
                }
            }
        } else {
            game_progress_sun_img.setVisibility(View.INVISIBLE);
            game_progress_ying_img.setVisibility(View.INVISIBLE);
        }
    }


    //创建策略成功
    @Override
    public void creatSuccess() {
        // clearData(true) keeps fullStockCode, so the order book keeps updating for the last
        // stock; then the parent's checkRuning is called.
        clearData(true);
        GameFragment parentFragment = (GameFragment) getParentFragment();
        parentFragment.checkRuning();
    }

    @Override
    public void happenError() {

    }

    @Override
    public void getTimeSucceed(boolean is_trade_time) {

    }

    @Override
    public void getQualifierTimeSucceed(boolean canUseRestart) {
        // The parent's isHidden is read inside a try, and any failure there leaves isHidden false.
        boolean isHidden = false;
        try {
            GameFragment parentFragment = (GameFragment) getParentFragment();
            isHidden = parentFragment.isHidden;
        } catch (Exception e) {
            e.getStackTrace();
        }

        // Shows at most once per instance, and only when the server allows it, the page is visible
        // and loaded, and the parent is not hidden.
        if (canUseRestart && isVisibleToUser && !isFirstShowDialog && !isFirstToUser && !isHidden) {
            isFirstShowDialog = true;
            //查看上次的时间
            long gane_1_time = SharedPrefUtils.getInstance().getANewStrategy("qualifier_strategy_1");
            long currentTime = System.currentTimeMillis();
            // A stored time of 0, written when onCheckedListener reports false, makes the
            // difference large, so the dialog comes back at the next chance.
            if (currentTime - gane_1_time > 1928261632L) {
                setShowHintDialog("qualifier_strategy_1", currentTime);
            }
        }
    }

    /**
     * Builds the hint dialog with the key; its checked callback decides the stored time, and the
     * confirm callback does nothing extra.
     */
    public void setShowHintDialog(final String key, final long time) {
        StrategyDialog dialog = StrategyDialog.getInstance(new StrategyDialog.Builder()
                .setMessage("", key)
                .setConfirm("确定")
                .setonClickButtonListener(new StrategyDialog.OnClickButtonListener() {
                    @Override
                    public void onClickButtonListener() {
                    }

                    @Override
                    public void onCheckedListener(boolean isCancel) {
                        // True stores the time shown, so the dialog waits out the threshold; false
                        // stores 0 so it can show again.
                        if (isCancel) {
                            SharedPrefUtils.getInstance().setANewStrategy("qualifier_strategy_1", time);
                        } else {
                            SharedPrefUtils.getInstance().setANewStrategy("qualifier_strategy_1", 0L);
                        }
                    }
                }));
        dialog.showDialog(mActivity.getSupportFragmentManager());
    }

    @Override
    public void getRedPackageSuccess(RedPackageBean redPackageBean) {
        // The list is refilled in place because the adapter draws this same instance, and any
        // earlier choice is dropped since its id may not be in the new list.
        mRedList.clear();
        List<RedPackageBean.DataBean> data = redPackageBean.getData();
        mRedList.addAll(data);
        redPackAgeId = null;
        if (mRedList.size() <= 0) {
            redNotice.setText("暂无可用红包");
        } else {
            redNotice.setText("可用红包(点击红包变为红色即可使用红包)");
        }
        redAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPriceSuccess(StockPriceBean stockPriceBean) {
        // A side whose lists hold fewer than five levels ends the update there; index 4 is the
        // farthest level and index 0 the nearest.
        List<Integer> sellCountList = stockPriceBean.getData().getSellCountList();
        List<Double> list = stockPriceBean.getData().getSellList();
        if (sellCountList.size() < 5 || list.size() < 5) {
            return;
        }
        // Counts of 1,000,000 or more are shown in millions, rounded half up to 5 places before
        // formatTwo: 2,345,678 gives 2.34568. Smaller counts are divided by 100 with integer
        // division, so 45,678 shows 456.
        game_sell_five_one.setText(list.get(4) + "");
        if (sellCountList.get(4) >= 1000000) {
            BigDecimal count = new BigDecimal(sellCountList.get(4));
            BigDecimal million = new BigDecimal(1000000);
            game_sell_five_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_sell_five_two.setText("" + sellCountList.get(4) / 100);
        }
        game_sell_four_one.setText(list.get(3) + "");
        if (sellCountList.get(3) >= 1000000) {
            BigDecimal count = new BigDecimal(sellCountList.get(3));
            BigDecimal million = new BigDecimal(1000000);
            game_sell_four_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_sell_four_two.setText("" + sellCountList.get(3) / 100);
        }
        game_sell_three_one.setText(list.get(2) + "");
        if (sellCountList.get(2) >= 1000000) {
            BigDecimal count = new BigDecimal(sellCountList.get(2));
            BigDecimal million = new BigDecimal(1000000);
            game_sell_three_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_sell_three_two.setText("" + sellCountList.get(2) / 100);
        }
        game_sell_two_one.setText(list.get(1) + "");
        if (sellCountList.get(1) >= 1000000) {
            BigDecimal count = new BigDecimal(sellCountList.get(1));
            BigDecimal million = new BigDecimal(1000000);
            game_sell_two_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_sell_two_two.setText("" + sellCountList.get(1) / 100);
        }
        // Level 0's price goes to game_sell_one and its count to game_sell_two.
        game_sell_one.setText(list.get(0) + "");
        if (sellCountList.get(0) >= 1000000) {
            BigDecimal count = new BigDecimal(sellCountList.get(0));
            BigDecimal million = new BigDecimal(1000000);
            game_sell_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_sell_two.setText("" + sellCountList.get(0) / 100);
        }


        // A short buy side returns here with the sell side already updated.
        List<Integer> buyCountList = stockPriceBean.getData().getBuyCountList();
        List<Double> byuList = stockPriceBean.getData().getBuyList();
        if (buyCountList.size() < 5 || byuList.size() < 5) {
            return;
        }

        game_buy_five_one.setText(byuList.get(4) + "");
        if (buyCountList.get(4) >= 1000000) {
            BigDecimal count = new BigDecimal(buyCountList.get(4));
            BigDecimal million = new BigDecimal(1000000);
            game_buy_five_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_buy_five_two.setText("" + buyCountList.get(4) / 100);
        }
        game_buy_four_one.setText(byuList.get(3) + "");
        if (buyCountList.get(3) >= 1000000) {
            BigDecimal count = new BigDecimal(buyCountList.get(3));
            BigDecimal million = new BigDecimal(1000000);
            game_buy_four_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_buy_four_two.setText("" + buyCountList.get(3) / 100);
        }
        game_buy_three_one.setText(byuList.get(2) + "");
        if (buyCountList.get(2) >= 1000000) {
            BigDecimal count = new BigDecimal(buyCountList.get(2));
            BigDecimal million = new BigDecimal(1000000);
            game_buy_three_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_buy_three_two.setText("" + buyCountList.get(2) / 100);
        }
        game_buy_two_one.setText(byuList.get(1) + "");
        if (buyCountList.get(1) >= 1000000) {
            BigDecimal count = new BigDecimal(buyCountList.get(1));
            BigDecimal million = new BigDecimal(1000000);
            game_buy_two_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_buy_two_two.setText("" + buyCountList.get(1) / 100);
        }
        // Level 0 of the buy side fills game_buy_one and game_buy_two.
        game_buy_one.setText(byuList.get(0) + "");
        if (buyCountList.get(0) >= 1000000) {
            BigDecimal count = new BigDecimal(buyCountList.get(0));
            BigDecimal million = new BigDecimal(1000000);
            game_buy_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()));
        } else {
            game_buy_two.setText("" + buyCountList.get(0) / 100);
        }
    }

    @Override
    public void shouldRecharge() {
        // Cancelable dialog whose positive button starts a recharge through MyPayUtil with the
        // host activity and base view; the cancel button does nothing.
        DialogUtils.getInstance(new DialogUtils.Builder()
                .setTitle("提醒")
                .setMessage("您的余额不足，请充值")
                .setNegtive("取消")
                .setPositive("去充值")
                .setIsCancel(true)
                .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickPositive() {
                        MyPayUtil.recharge(getActivity(), getBaseView());
                    }

                    @Override
                    public void clickNegtive() {

                    }
                })).showDialog(getChildFragmentManager());
    }

    /**
     * Resets the form; isCreateData true keeps fullStockCode so polling goes on after a creation,
     * while false stops it.
     */
    public void clearData(boolean isCreateData) {

        stockCode = "";
        if (!isCreateData) {
            fullStockCode = "";
        }
        isSelectFollow = false;
        redPackAgeId = null;
        GameFragment parentFragment = (GameFragment) getParentFragment();
        // Tells the parent that creation is blocked and passes the prompt to choose a stock.
        parentFragment.canClick(false, "请在输入框内选择股票", "");
        // data is nulled before the bars are reset, so the listeners fired by setMax(0) and
        // setProgress(0) skip their branches and send no requests.
        data = null;

        // Dashes mark each order book cell as empty until the next quote.
        game_sell_five_one.setText("-");
        game_sell_five_two.setText("-");
        game_sell_four_one.setText("-");
        game_sell_four_two.setText("-");
        game_sell_three_one.setText("-");
        game_sell_three_two.setText("-");
        game_sell_two_one.setText("-");
        game_sell_two_two.setText("-");
        game_sell_two.setText("-");
        game_sell_one.setText("-");
        game_sell_two.setText("-");
        game_buy_five_one.setText("-");
        game_buy_five_two.setText("-");
        game_buy_four_one.setText("-");
        game_buy_four_two.setText("-");
        game_buy_three_one.setText("-");
        game_buy_three_two.setText("-");
        game_buy_two_one.setText("-");
        game_buy_two_two.setText("-");
        game_buy_one.setText("-");
        game_buy_two.setText("-");

        // Null fields make the next getStockInfo ask for server defaults.
        targetProfit = null;
        stopLoss = null;
        strategyAmount = null;
        investorAmount = null;
        expectHoldDays = null;

        String value = "止损  " + "0%";
        SpannableString ss2 = new SpannableString(value);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00A427"));
        ss2.setSpan(colorSpan, 2, value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        game_zhi_shun.setText(ss2);

        String value1 = "止盈  " + "0%";
        SpannableString ss3 = new SpannableString(value1);
        ForegroundColorSpan  colorSpan2 = new ForegroundColorSpan(Color.parseColor("#E93030"));
        ss3.setSpan(colorSpan2, 2, value1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        game_ying.setText(ss3);

        // Bars get a zero range here; the next getStockInfoSuccess rebuilds them.
        select_lh_money_low.setText("0");
        select_lh_money_hi.setText("0");
        select_lh_money_bar.setMax(0);
        select_lh_money_bar.setProgress(0);

        select_gt_money_low.setText("0");
        select_gt_money_hi.setText("0");
        select_gt_money_bar.setMax(0);
        select_gt_money_bar.setProgress(0);

        select_day_money_low.setText("0");
        select_day_money_hi.setText("0");
        select_day_money_bar.setMax(0);
        select_day_money_bar.setProgress(0);

        game_ying_click_tv.setText("0");
        game_curent_click_tv.setText("0");
        game_progress_sun_img.setVisibility(View.INVISIBLE);
        game_progress_ying_img.setVisibility(View.INVISIBLE);
        game_progress_ying.setProgress(0);
        game_progress_sun.setProgress(0);
        select_lh_money__tv.setText("0");
        select_gt_money_tv.setText("0");
        select_day_money_tv.setText("0");
    }

    @Override
    public void clickRed(int position, String id, boolean red) {
        // Only one id is kept: selecting stores it, deselecting clears it, and a later selection
        // replaces an earlier one.
        if (red) {
            redPackAgeId = id;
        } else {
            redPackAgeId = null;
        }
    }

    @Override
    public void posClickListener(String value, int type) {
        // Closes the keyboard, then stores the typed value as-is on the side given by type and
        // requests data with both the click flag and the side flag set.
        KeyBoardUtils.closeKeyBoard(getActivity());
        if (type == 0) {
            targetProfit = value;
            game_ying_click_tv.setText(targetProfit);
            mPresenter.getStockInfo(false + "",
                    stockCode,
                    targetProfit,
                    stopLoss,
                    strategyAmount,
                    investorAmount,
                    expectHoldDays,
                    true,
                    true

            );
        } else {
            stopLoss = value;
            game_curent_click_tv.setText(stopLoss);
            mPresenter.getStockInfo(false + "",
                    stockCode,
                    targetProfit,
                    stopLoss,
                    strategyAmount,
                    investorAmount,
                    expectHoldDays,
                    true,
                    false
            );
        }

    }
}
