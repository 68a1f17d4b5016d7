/*
 * Lets the user search for a stock, pick a result and tune a strategy for it with three seek bars,
 * target and stop-loss steppers, and a red-package choice before creating it. Picking a stock,
 * from the list or from SharedPrefUtils in onResume, sets stockCode and fullCode and asks the
 * presenter for parameters; getStockInfoSuccess then fills data, the parameter strings and all the
 * controls. A Handler requests a quote every three seconds while fullCode is non-empty, and
 * getPriceSuccess draws the five-level order book. The create button posts an RxBus event that
 * receiveData turns into creatStock. clearData resets the shared fields and widgets.
 */
package com.welvovan.jycl.activity.strategy;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.welvovan.jycl.adapter.GoldNewIdeaRecyAdapter;
import com.welvovan.jycl.adapter.SearchListViewHolder;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.base.Event;
import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.bean.StockInitBean;
import com.welvovan.jycl.bean.StockPriceBean;
import com.welvovan.jycl.contract.CreateStrategyContract;
import com.welvovan.jycl.dialog.StrategyDialog;
import com.welvovan.jycl.fragment.timeline.TimesLineFragment;
import com.welvovan.jycl.fragment.timeline.entity.StockEntity;
import com.welvovan.jycl.presenter.CreateStrategyPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.DisplayUtil;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.LogUtils;
import com.welvovan.jycl.utils.MyPayUtil;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.RxBusUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusJudgeUtils;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.view.ClearEditText;
import com.welvovan.jycl.view.EditDialog;
import com.welvovan.jycl.view.TextSeekBar;
import com.welvovan.jycl.view.dialog.WarningDialog;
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
 * 策略创建
 */
public class CreateStrategyActivity extends BaseActivity implements CreateStrategyContract.View, GoldNewIdeaRecyAdapter.ClickRedPackageListener, EditDialog.OnPosNegClickListener {
    @BindView(R.id.rl_zhiyingzhisun)
    RelativeLayout rl_zhiyingzhisun;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.go_back)
    LinearLayout go_back;
    @BindView(R.id.gold_celue)
    TextView gold_celue;
    @BindView(R.id.gold_curent_click_tv)
    TextView gold_curent_click_tv;
    @BindView(R.id.gold_ying_click_tv)
    TextView gold_ying_click_tv;
    @BindView(R.id.new_price)
    TextView newsPrice;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Shared dialog for typing a target or stop value; showInput receives clickPosition and the
     * result comes back to posClickListener as its type argument.
     */
    private EditDialog editDialog;
    /**
     * 0 means the dialog edits the target profit, 1 means it edits the stop loss.
     */
    private int clickPosition = 0;
    @BindView(R.id.search_list)
    EasyRecyclerView searchList;
    //搜索适配器
    private RecyclerArrayAdapter<SearchStockBean.DataBean.ListBean> searchAdapter;
    //创建策略用到的信息
    private StockInitBean.DataBean data;//策略输入区域实体类
    /**
     * stockCode goes to getStockInfo and creatStock; fullCode goes to getPrice and the timeline
     * fragment, and an empty fullCode makes the polling runnable skip its request.
     */
    private String stockCode, fullCode;
    //目标收益率
    private String targetProfit = null;
    //止损
    private String stopLoss = null;
    //策略金
    private String strategyAmount = null;
    //投资金步长
    private int investorGoldAmountStep;
    /**
     * Investment amount as a string, rebuilt from minGoldInvestorAmount plus
     * investorGoldAmountStep times the second bar's progress.
     */
    private String investorAmount = null;
    //持有时间
    private String expectHoldDays = null;
    //搜索的文本
    String inputString;
    //是否选中了股票
    private boolean isSelectStock = false;

    @BindView(R.id.ll_center)
    LinearLayout ll_center;
    @BindView(R.id.push_dowan_center)
    ImageView push_dowan_center;
    @BindView(R.id.cd_banner)
    CardView cd_banner;
    @BindView(R.id.progress_sun)
    ProgressBar progress_sun;
    @BindView(R.id.progress_ying)
    ProgressBar progress_ying;

    //买盘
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
    @BindView(R.id.gold_buy_one)
    TextView gold_buy_one;
    @BindView(R.id.gold_buy_two)
    TextView gold_buy_two;
    //卖盘
    @BindView(R.id.gold_sell_five_one)
    TextView gold_sell_five_one;
    @BindView(R.id.gold_sell_five_two)
    TextView gold_sell_five_two;
    @BindView(R.id.gold_sell_four_one)
    TextView gold_sell_four_one;
    @BindView(R.id.gold_sell_four_two)
    TextView gold_sell_four_two;
    @BindView(R.id.gold_sell_three_one)
    TextView gold_sell_three_one;
    @BindView(R.id.gold_sell_three_two)
    TextView gold_sell_three_two;
    @BindView(R.id.gold_sell_two_one)
    TextView gold_sell_two_one;
    @BindView(R.id.gold_sell_two_two)
    TextView gold_sell_two_two;
    @BindView(R.id.gold_sell_one)
    TextView gold_sell_one;
    @BindView(R.id.gold_sell_two)
    TextView gold_sell_two;

    @BindView(R.id.gold_max_zhisun)
    TextView gold_max_zhisun;
    @BindView(R.id.gold_max_zhiying)
    TextView gold_max_zhiying;
    @BindView(R.id.gold_new_ying)
    TextView gold_new_ying;
    @BindView(R.id.gold_zhi)
    TextView gold_zhi;

    //第一个seekbar
    @BindView(R.id.select_lh_money_low)
    TextView select_lh_money_low;
    @BindView(R.id.select_lh_money_hi)
    TextView select_lh_money_hi;
    @BindView(R.id.select_lh_money_bar)
    TextSeekBar select_lh_money_bar;
    @BindView(R.id.select_lh_money__tv)
    TextView select_lh_money__tv;
    //第二个seekbar
    @BindView(R.id.select_gt_money_low)
    TextView select_gt_money_low;
    @BindView(R.id.select_gt_money_hi)
    TextView select_gt_money_hi;
    @BindView(R.id.select_gt_money_bar)
    TextSeekBar select_gt_money_bar;
    @BindView(R.id.select_gt_money_tv)
    TextView select_gt_money_tv;
    //第三个seekbar
    @BindView(R.id.select_day_money_low)
    TextView select_day_money_low;
    @BindView(R.id.select_day_money_hi)
    TextView select_day_money_hi;
    @BindView(R.id.select_day_money_bar)
    TextSeekBar select_day_money_bar;
    @BindView(R.id.select_day_money_tv)
    TextView select_day_money_tv;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.red_notice)
    TextView redNotice;
    @BindView(R.id.rl_greeen)
    RelativeLayout rl_greeen;
    @BindView(R.id.rl_red)
    RelativeLayout rl_red;

    /**
     * Horizontal red-package list adapter; it is built on mRedList, so clearing or refilling that
     * list followed by notifyDataSetChanged updates the row.
     */
    private GoldNewIdeaRecyAdapter redAdapter;
    private List<RedPackageBean.DataBean> mRedList;
    /**
     * Id of the selected red package, or null for none; set by clickRed and reset whenever the
     * package list reloads or the form is cleared.
     */
    private String redPackAgeId;
    private CreateStrategyContract.Presenter mPresenter;
    @BindView(R.id.platform_money)
    TextView platform_money;
    /**
     * Holds the RxBus subscription made in receiveData so onDestroy can cancel it; it must exist
     * before receiveData subscribes.
     */
    private CompositeDisposable mDisposable;//防止RxBus内存溢出
    private Handler mHandler;
    /**
     * Quote-polling task that posts itself again every 3000 ms; it runs until onDestroy removes it
     * from mHandler.
     */
    private Runnable mRunnable;
    @BindView(R.id.fl_timeline)
    FrameLayout fl_timeline;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Rebuilt and swapped into fl_timeline by initTimeLine after each strategy-info response.
     */
    TimesLineFragment timesLineFragment;
    @BindView(R.id.gold_input)
    //股票名称、代码
            ClearEditText goldInput;
    @BindView(R.id.img_change_zhiying_timeline)
    ImageView img_change_zhiying_timeline;
    /**
     * Minimum and step of the second bar, cached from the last response so its listener can turn
     * progress into an amount.
     */
    private int minGoldInvestorAmount;//以黄金计最小投资额
    private boolean isVisibleToUser;
    /**
     * Cleared by loadData on the first load.
     */
    private boolean isFirstToUser = true;//当前界面是否第一次对用户可见，默认是;

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_create_strategy;
    }

    /**
     * Sets up the screen; order matters because receiveData adds its subscription to mDisposable,
     * and the search adapter used by the text watcher is only created in initRecycler, reached
     * through loadData at the end.
     */
    @Override
    protected void initData() {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        newsPrice.setText("(全网最低)");
        tv_head_title.setVisibility(View.VISIBLE);
        tv_head_title.setText("新策略");
        // Shows the platform fee taken from the stored merchant info.
        platform_money.setText(StringUtils.money(SharedPrefUtils.getInstance().getMechantInfo().getData().getPeerFee()));
        // Both bars run 0 to 100 because getStockInfoSuccess feeds them percentages of the
        // distance to each limit.
        progress_sun.setMax(100);
        progress_ying.setMax(100);
        receiveData();
        addInputListener();
        mHandler = new Handler();
        // Reposts itself whether or not a stock is selected, so polling keeps going through empty
        // periods and resumes as soon as fullCode is set.
        mRunnable = new Runnable() {
            public void run() {
                //定时刷新行情
                if (!TextUtils.isEmpty(fullCode)) {
                    mPresenter.getPrice(fullCode);
                }
                mHandler.postDelayed(mRunnable, 3 * 1000);
            }
        };
        // The first quote request comes three seconds after start-up; stock selection also calls
        // getPrice directly so it need not wait.
        mHandler.postDelayed(mRunnable, 3 * 1000);
        editDialog = new EditDialog(this);
        editDialog.setOnPosNegClickListener(this);
        // Builds the lists and requests the trading-time check.
        loadData();

    }

    /**
     * Puts a new TimesLineFragment for the current stock into fl_timeline, passing a StockEntity
     * with both codes as the parcelable "stock" argument. It does nothing while data is null, and
     * replace swaps out any earlier fragment. Any exception, such as a commit after the activity
     * state is saved, is logged and swallowed so the form stays usable.
     */
    private void initTimeLine() {
        try {
            if (data != null) {
                manager = getSupportFragmentManager();
                transaction = manager.beginTransaction();
                timesLineFragment = new TimesLineFragment();
                StockEntity stock = new StockEntity();
                stock.setStockFullCode(fullCode);
                stock.setStockCode(stockCode);
                Bundle bundle = new Bundle();
                bundle.putParcelable("stock", stock);
                timesLineFragment.setArguments(bundle);
                transaction.replace(R.id.fl_timeline, timesLineFragment);
                transaction.commit();
            }
        } catch (Exception e) {
            LogUtils.e("行情初始化失败e" + e.toString());
        }
    }

    /**
     * The presenter gets this activity as both context and view, so its results arrive in the
     * callbacks below.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new CreateStrategyPresenter(this, this);
    }

    /**
     * Builds the horizontal red-package row and the vertical search result list; it runs once,
     * from loadData.
     */
    private void initRecycler() {
        LinearLayoutManager mLayout = new LinearLayoutManager(this);
        mLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(mLayout);
        recy.setHorizontalScrollBarEnabled(false);
        mRedList = new ArrayList<>();
        redAdapter = new GoldNewIdeaRecyAdapter(this, mRedList);
        recy.setAdapter(redAdapter);
        redAdapter.setClickRedPackageListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchList.setLayoutManager(manager);
        // Each search row reports a click with the stock code, name and full code; the handler
        // below turns that into a selected stock.
        searchAdapter = new RecyclerArrayAdapter<SearchStockBean.DataBean.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchListViewHolder(parent, new SearchListViewHolder.OnSearchItemClickListener() {
                    @Override
                    public void itemClick(String stockCode, String stockName, String fullStockCode) {
                        // Setting the name re-fires the text watcher and starts one more search;
                        // isSelectStock, set next, makes searchSuccess drop that result and hide
                        // the list.
                        goldInput.setText(stockName + " ");
                        CreateStrategyActivity.this.stockCode = stockCode;
                        isSelectStock = true;//选中股票，重新搜索不响应
                        // Makes the next getStockInfoSuccess show the risk warning, if any, once
                        // for this pick.
                        isShowWarnning = true;
                        // First info request for a new stock sends only the code, with all tuning
                        // parameters null.
                        mPresenter.getStockInfo("false", stockCode, null, null, null, null, null, false, false);
                        //光标移至最后
                        StatusJudgeUtils.showEnd(goldInput);
                        //点击关闭键盘
                        KeyBoardUtils.closeKeyBoard(CreateStrategyActivity.this);
                        //清空原有搜索数据
                        searchAdapter.clear();
                        CreateStrategyActivity.this.dissMissSearchView();
                        // fullCode is stored before getPrice so the quote and the later timeline
                        // use the new stock.
                        fullCode = fullStockCode;
                        mPresenter.getPrice(fullCode);
                        mPresenter.getTime();
                    }
                }, inputString);
            }
        };
        searchList.setAdapter(searchAdapter);
    }

    /**
     * The list and its container are toggled together; searchSuccess checks both.
     */
    public void showSearchView() {
        searchList.setVisibility(View.VISIBLE);
        rl_search.setVisibility(View.VISIBLE);
    }

    public void dissMissSearchView() {
        searchList.setVisibility(View.GONE);
        rl_search.setVisibility(View.GONE);
    }

    /**
     * Handles a stock chosen on another screen: MyApp.isSearchClick marks it, the choice is read
     * from SharedPrefUtils, and the flag is cleared so it is applied once. It mirrors the list
     * click: the name is set with isSelectStock true so the search it triggers is dropped, then
     * strategy info and a quote are requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApp.isSearchClick) {
            MyApp.isSearchClick = false;
            isSelectStock = true;
            isShowWarnning = true;
            String stockCode = SharedPrefUtils.getInstance().getStockCode();
            String fullCode = SharedPrefUtils.getInstance().getFullCode();
            goldInput.setText(SharedPrefUtils.getInstance().getStockName());
            StatusJudgeUtils.showEnd(goldInput);
            this.stockCode = stockCode;
            this.fullCode = fullCode;
            mPresenter.getStockInfo("false", stockCode, null, null, null, null, null, false, false);
            mPresenter.getPrice(fullCode);
        }
    }

    /**
     * Wires the search box and the three seek bars; each bar listener turns progress into a
     * parameter string and asks the presenter to recompute.
     */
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
                // The text is kept for the search list view holder and searchSuccess.
                inputString = s.toString();
                // Clearing the box resets the whole form; clearData(false) also empties fullCode,
                // so polling stops requesting quotes.
                if (TextUtils.isEmpty(inputString)) {
                    searchAdapter.clear();
                    dissMissSearchView();
                    clearData(false);
                } else {
                    mPresenter.searchStock(inputString);
                }
            }
        });
        //第一个seekBar的监听
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) select_lh_money__tv.getLayoutParams();
        select_lh_money_bar.setOnSeekBarChangeListener(new TextSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                if (data != null) {
                    // Amount is min plus step times progress, made a string by concatenation; for
                    // example min 2000, step 1000 and progress 3 give "5000".
                    strategyAmount = (data.getMinStrategyAmount() + (data.getStrategyAmountStep() * (seekBar.getProgress()))) + "";
                    select_lh_money__tv.setText(NumUtil.formatDou(strategyAmount));

                    // Shifts the label left by a few dp as the text gets longer so it stays over
                    // the thumb: 4 characters use 80 dp, 5 use 76 dp, and other lengths keep the
                    // previous margin.
                    if (select_lh_money__tv.getText().toString().length() == 4) {
                        layoutParams.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 80);
                    } else if (select_lh_money__tv.getText().toString().length() == 5) {
                        layoutParams.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 76);
                    }
                    select_lh_money__tv.setLayoutParams(layoutParams);
                }
            }

            // Only on release is the server asked again: red packages are reloaded for the new
            // amount and strategy info is recomputed.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (data != null) {
                    strategyAmount = (data.getMinStrategyAmount() + (data.getStrategyAmountStep() * (seekBar.getProgress()))) + "";
                    mPresenter.getCanUsePackageList(strategyAmount);
                    mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, null, expectHoldDays, false, false);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });
        //第二个seekBar的监听
        final LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) select_gt_money_tv.getLayoutParams();
        select_gt_money_bar.setOnSeekBarChangeListener(new TextSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                if (data != null) {
                    // Uses the cached minimum and step from the last response; for example 10000
                    // plus 5000 times 2 gives "20000".
                    investorAmount = (minGoldInvestorAmount + (investorGoldAmountStep) * progress) + "";
                    select_gt_money_tv.setText(NumUtil.formatDou(investorAmount));
                    // Same label-follow rule as the first bar, with 72 dp added for 6-character
                    // values.
                    if (select_gt_money_tv.getText().toString().length() == 4) {
                        layoutParams2.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 80);
                    } else if (select_gt_money_tv.getText().toString().length() == 5) {
                        layoutParams2.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 76);
                    } else if (select_gt_money_tv.getText().toString().length() == 6) {
                        layoutParams2.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 72);
                    }
                    select_gt_money_tv.setLayoutParams(layoutParams2);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The only request that sends "true" as the first argument; it fires on release
            // whether or not data is loaded.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPresenter.getStockInfo("true", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, false, false);
            }
        });

        //第三个seekBar监听
        final LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) select_day_money_tv.getLayoutParams();
        select_day_money_bar.setOnSeekBarChangeListener(new TextSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                if (data != null) {
                    // Days are min plus progress with step 1; for example min 2 and progress 3
                    // give "5".
                    expectHoldDays = (data.getMinExpectHoldDays() + progress) + "";
                    select_day_money_tv.setText(expectHoldDays);
                    // Unlike the other bars this one asks for new info on every progress change,
                    // not just on release.
                    mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, false, false);
                    //使得文字能够跟随进度
                    if (select_day_money_tv.getText().toString().length() == 4) {
                        layoutParams3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 80);
                    } else if (select_day_money_tv.getText().toString().length() == 5) {
                        layoutParams3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 76);
                    } else if (select_day_money_tv.getText().toString().length() == 6) {
                        layoutParams3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 72);
                    } else if (select_day_money_tv.getText().toString().length() == 2) {
                        layoutParams3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 86);
                    } else if (select_day_money_tv.getText().toString().length() == 1) {
                        layoutParams3.leftMargin = (int) progressFloat + DisplayUtil.dip2px(CreateStrategyActivity.this, 86);
                    }
                    select_day_money_tv.setLayoutParams(layoutParams3);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    //首次进入赋值
    public void loadData() {
        isFirstToUser = false;
        initRecycler();
        mPresenter.getTime();
    }

    /**
     * Subscribes to every Event on the RxBus and reacts only to "creatStockByGold", posted by the
     * create button. Creation therefore goes through the bus rather than a direct call, and it
     * uses whatever parameter fields and red-package id are current when the event arrives.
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
                    // Sends every current parameter; redPackAgeId is null when no package is
                    // picked.
                    mPresenter.creatStock(stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, redPackAgeId, "false");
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
     * Cancels the bus subscription so later events no longer reach this activity, and removes the
     * polling runnable so no quote requests outlive it.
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
     * Fills the search dropdown. A null list means the views are already unbound, so the result is
     * ignored.
     */
    @Override
    public void searchSuccess(SearchStockBean bean) {
        if (searchList == null) {
            return;
        }
        // Drops exactly one result, the search set off by writing the chosen stock's name into the
        // box.
        if (isSelectStock) {
            isSelectStock = false;
            searchAdapter.clear();
            dissMissSearchView();
            return;
        }
        if (searchList.getVisibility() == View.GONE || rl_search.getVisibility() == View.GONE) {
            showSearchView();
        }
        searchAdapter.clear();
        if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            ViewGroup.LayoutParams layoutParams = searchList.getLayoutParams();
            // More than four results cap the list at 220 dp; otherwise each row gets 56 dp, so 3
            // results make 168 dp and 5 would have made 280 dp.
            if (bean.getData().getList().size() > 4) {
                layoutParams.height = DisplayUtil.dip2px(this, 220);
            } else {
                layoutParams.height = DisplayUtil.dip2px(this, bean.getData().getList().size() * 56);
            }
            searchList.setLayoutParams(layoutParams);
            searchAdapter.addAll(bean.getData().getList());
            //记录当前搜索文本
            SearchListViewHolder.searchText = inputString;
        }
    }

    /**
     * Set when a stock is picked and reset after the first info response, so the risk warning
     * shows at most once per pick.
     */
    boolean isShowWarnning = false;

    /**
     * Handles the header, the create button, the target and stop steppers and their edit fields,
     * and the two panel toggles.
     */
    @OnClick({R.id.go_back, R.id.gold_ying_add_click, R.id.gold_curent_add_click, R.id.gold_celue, R.id.gold_ying_jian_click, R.id.gold_curent_jian_click, R.id.img_change_zhiying_timeline, R.id.push_dowan_center, R.id.gold_ying_click_tv, R.id.gold_curent_click_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                KeyBoardUtils.closeKeyBoard(this);
                this.finish();
                break;
            case R.id.gold_celue:
                // Only posts the event; receiveData performs the creation.
                RxBusUtil.getInstance().post(new Event("creatStockByGold"));
                break;
            case R.id.gold_curent_add_click:
                if (data == null || TextUtils.isEmpty(data.getDefaultStopLoss())) {
                    return;
                }
                // Steps from the response's default stop loss, not from the stopLoss field, by one
                // hundredth. new BigDecimal(0.01) holds the binary approximation of 0.01, so
                // setScale(2, HALF_UP) brings the sum back to two places: "9.50" becomes "9.51".
                // Results above getMinStopLoss are refused with a toast.
                stopLoss = new BigDecimal(data.getDefaultStopLoss()).add(new BigDecimal(0.01)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                if (Double.parseDouble(stopLoss) > data.getMinStopLoss()) {
                    ToastUtils.show("已经调整到边界，无法继续哦~");
                    return;
                }
                gold_curent_click_tv.setText(stopLoss);
                // The trailing flags are true, false for stop-loss edits and true, true for target
                // edits; they come back as the last two arguments of getStockInfoSuccess.
                mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, false);
                break;

            case R.id.gold_curent_jian_click:
                if (data == null || TextUtils.isEmpty(data.getDefaultStopLoss())) {
                    return;
                }
                // Steps the default stop loss down by 0.01, for example "9.50" to "9.49", and
                // refuses values below getMaxStopLoss.
                stopLoss = new BigDecimal(data.getDefaultStopLoss()).subtract(new BigDecimal(0.01)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                if (Double.parseDouble(stopLoss) < data.getMaxStopLoss()) {
                    ToastUtils.show("已经调整到边界，无法继续哦~");
                    return;
                }
                gold_curent_click_tv.setText(stopLoss);
                mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, false);
                break;
            case R.id.gold_ying_add_click:
                if (data == null || TextUtils.isEmpty(data.getDefaultTargetProfit())) {
                    return;
                }
                // Steps the default target up by 0.01 with the same rounding and refuses values
                // above getMaxTargetProfit.
                targetProfit = new BigDecimal(data.getDefaultTargetProfit()).add(new BigDecimal(0.01)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                if (Double.parseDouble(targetProfit) > data.getMaxTargetProfit()) {
                    ToastUtils.show("已经调整到边界，无法继续哦~");
                    return;
                }
                gold_ying_click_tv.setText(targetProfit);
                mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, true);
                break;
            case R.id.gold_ying_jian_click:
                if (data == null || TextUtils.isEmpty(data.getDefaultTargetProfit())) {
                    return;
                }
                // Steps the default target down by 0.01 and refuses values below
                // getMinTargetProfit.
                targetProfit = new BigDecimal(data.getDefaultTargetProfit()).subtract(new BigDecimal(0.01)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                if (Double.parseDouble(targetProfit) < data.getMinTargetProfit()) {
                    ToastUtils.show("已经调整到边界，无法继续哦~");
                    return;
                }
                gold_ying_click_tv.setText(targetProfit);
                mPresenter.getStockInfo("false", stockCode, targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, true);
                break;
            // Swaps between the stop/target panel and the timeline; a stock must be chosen first
            // because the timeline is built for it.
            case R.id.img_change_zhiying_timeline:
                if (StringUtils.isEmpty(stockCode)) {
                    ToastUtils.show("请先在输入框内选择股票");
                    return;
                }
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
            // Collapses or expands the middle section and flips the arrow icon to match.
            case R.id.push_dowan_center:
                if (ll_center.getVisibility() == View.VISIBLE) {
                    ll_center.setVisibility(View.GONE);
                    push_dowan_center.setImageResource(R.mipmap.pulldown);
                } else {
                    ll_center.setVisibility(View.VISIBLE);
                    push_dowan_center.setImageResource(R.mipmap.pullup);
                }
                break;
            case R.id.gold_ying_click_tv:
                if (TextUtils.isEmpty(stockCode)) {
                    ToastUtils.show("请先输入股票");
                    return;
                }
                // Position 0 makes posClickListener treat the typed value as the target profit.
                clickPosition = 0;
                editDialog.showInput(clickPosition);
                editDialog.show();
                break;
            case R.id.gold_curent_click_tv:
                if (TextUtils.isEmpty(stockCode)) {
                    ToastUtils.show("请先输入股票");
                    return;
                }
                // Position 1 makes posClickListener treat the typed value as the stop loss.
                clickPosition = 1;
                editDialog.showInput(clickPosition);
                editDialog.show();
                break;
        }
    }

    //获取股票策略信息成功
    @Override
    public void getStockInfoSuccess(final StockInitBean bean, boolean isRefresh, boolean isRefreshZhiSunZhiYing) {
        // Applies a strategy-info response: every parameter field is overwritten with the
        // response's defaults, then the bars, steppers, percentages, marker positions and timeline
        // are redrawn. An empty response or unbound views leave the form as it was.
        if (bean == null || bean.getData() == null) {
            return;
        }
        if (select_lh_money_low == null) {
            return;
        }
        data = bean.getData();
        //目标收益率
        targetProfit = data.getDefaultTargetProfit();
        //止损
        stopLoss = data.getDefaultStopLoss();
        //策略金
        strategyAmount = data.getDefaultStrategyAmount() + "";
        // The warning dialog receives the whole data object and only appears when
        // getRiskWarnMessage is non-empty.
        if (isShowWarnning) {
            if (!StringUtils.isEmpty(data.getRiskWarnMessage())) {
                WarningDialog mDialog = new WarningDialog(this, data);
                mDialog.show();
            }
            isShowWarnning = false;
        }
        //投资金
        investorAmount = data.getDefaultInvestorAmount() + "";
        //期望持有天数
        expectHoldDays = data.getDefaultExpectHoldDays() + "";
        // Turns the create button on or off using the response's permission, message and total
        // amount.
        canClick(data.isCanCreateStrategy(), bean.getData().getRiskMessage(), data.getTotalAmount());
        //第一个seekBar的事物
        select_lh_money_low.setText(data.getMinStrategyAmount() + "");
        select_lh_money_hi.setText(data.getMaxStrategyAmount() + "");
        // The bar works in step units: max is (max minus min) / step with integer division and
        // progress is (default minus min) / step, so 2000 to 30000 with step 1000 and default 5000
        // gives max 28 and progress 3. A zero step would throw ArithmeticException.
        int lhMax = data.getMaxStrategyAmount() - data.getMinStrategyAmount();
        select_lh_money_bar.setMax(lhMax / (data.getStrategyAmountStep()));
        select_lh_money_bar.setProgress(((data.getDefaultStrategyAmount() - data.getMinStrategyAmount()) / data.getStrategyAmountStep()));
        //第二个seekBar
        minGoldInvestorAmount = data.getMinInvestorAmount();
        investorGoldAmountStep = data.getInvestorAmountStep();
        select_gt_money_low.setText(data.getMinInvestorAmount() + "");
        select_gt_money_hi.setText(data.getMaxInvestorAmount() + "");
        int gtMax = data.getMaxInvestorAmount() - data.getMinInvestorAmount();
        select_gt_money_bar.setMax(gtMax / (data.getInvestorAmountStep()));
        select_gt_money_bar.setProgress((data.getDefaultInvestorAmount() - data.getMinInvestorAmount()) / data.getInvestorAmountStep());
        // A default outside the allowed range pins the thumb: above the maximum it goes to the
        // last step, below the minimum to 0.
        if (Double.parseDouble(investorAmount) > data.getMaxInvestorAmount()) {
            minGoldInvestorAmount = data.getMinInvestorAmount();
            investorGoldAmountStep = data.getInvestorAmountStep();
            select_gt_money_low.setText(data.getMinInvestorAmount() + "");
            select_gt_money_hi.setText(data.getMaxInvestorAmount() + "");
            select_gt_money_bar.setMax(gtMax / (data.getInvestorAmountStep()));
            select_gt_money_bar.setProgress(gtMax / (data.getInvestorAmountStep()));
        }
        if (Double.parseDouble(investorAmount) < data.getMinInvestorAmount()) {
            minGoldInvestorAmount = data.getMinInvestorAmount();
            investorGoldAmountStep = data.getInvestorAmountStep();
            select_gt_money_low.setText(data.getMinInvestorAmount() + "");
            select_gt_money_hi.setText(data.getMaxInvestorAmount() + "");
            select_gt_money_bar.setMax(gtMax / (data.getInvestorAmountStep()));
            select_gt_money_bar.setProgress(0);
        }
        //第三个seekBar
        select_day_money_low.setText(data.getMinExpectHoldDays() + "");
        select_day_money_hi.setText(data.getMaxExpectHoldDays() + "");
        // Days move in steps of one, so max is the day span and progress is default minus minimum.
        int dayMax = data.getMaxExpectHoldDays() - data.getMinExpectHoldDays();
        select_day_money_bar.setMax(dayMax);
        select_day_money_bar.setProgress(data.getDefaultExpectHoldDays() - data.getMinExpectHoldDays());
        //目标收益率
        gold_ying_click_tv.setText(TextUtils.isEmpty(data.getDefaultTargetProfit()) ? "0" : NumUtil.formatTwo(Double.parseDouble(data.getDefaultTargetProfit())));
        // Upside to the maximum target in percent: (maxTarget minus price) / price times 100, for
        // example price 10 and maximum 11 give 0.1 and so 10 before formatting. A zero price shows
        // "0.00%" instead of dividing.
        String maxZhiYing = data.getNowPrice() != 0 ? NumUtil.formatTwo(NumUtil.div(data.getMaxTargetProfit() - data.getNowPrice(), data.getNowPrice(), 4) * 100) + "%" : "0.00%";
        gold_max_zhiying.setText("+" + maxZhiYing);
        //止损
        gold_curent_click_tv.setText(TextUtils.isEmpty(data.getDefaultStopLoss()) ? "0" : NumUtil.formatTwo(Double.parseDouble(data.getDefaultStopLoss())));
        // Downside to the maximum stop in percent: price 10 and maximum stop 9 give 10, shown with
        // a leading minus.
        String maxZhiSun = data.getNowPrice() != 0 ? NumUtil.formatTwo(NumUtil.div(data.getNowPrice() - data.getMaxStopLoss(), data.getNowPrice(), 4) * 100) + "%" : "0.00%";
        gold_max_zhisun.setText("-" + maxZhiSun);
        //设置目标进度条、止损进度条
        if (data.getNowPrice() != 0 && !TextUtils.isEmpty(targetProfit) && !TextUtils.isEmpty(stopLoss)) {
            // Each bar shows how far the chosen value sits between the price and its limit: with
            // price 10, target 10.5 and limit 11 the ratio 0.5 becomes 50. The stop bar uses the
            // same measure against getMaxStopLoss.
            double zhi = NumUtil.div(Math.abs(Double.parseDouble(targetProfit) - data.getNowPrice()), Math.abs(data.getMaxTargetProfit() - data.getNowPrice()), 4) * 100;
            progress_ying.setProgress((int) zhi);
            double sun = NumUtil.div(Math.abs(Double.parseDouble(stopLoss) - data.getNowPrice()), Math.abs(data.getNowPrice() - data.getMaxStopLoss()), 4) * 100;
            progress_sun.setProgress((int) sun);
            RelativeLayout.LayoutParams layoutParamsGreen = (RelativeLayout.LayoutParams) rl_greeen.getLayoutParams();
            // The green marker sits 108 dp down plus up to 70 dp in proportion to the stop bar, so
            // 50 gives 143 dp; the red marker starts at 90 dp and rises by up to 70 dp, so 50
            // gives 55 dp. clearData resets both to these base values.
            float zhiSunMag = (float) ((70 * sun) / 100 + 108);
            layoutParamsGreen.topMargin = DisplayUtil.dip2px(this, zhiSunMag);
            rl_greeen.setLayoutParams(layoutParamsGreen);
            RelativeLayout.LayoutParams layoutParamsRed = (RelativeLayout.LayoutParams) rl_red.getLayoutParams();
            layoutParamsRed.topMargin = DisplayUtil.dip2px(this, 90 - ((70 * (int) zhi) / 100));
            rl_red.setLayoutParams(layoutParamsRed);
        }
        if (data.getNowPrice() != 0 && !TextUtils.isEmpty(targetProfit) && !TextUtils.isEmpty(stopLoss)) {
            // Distance of the defaults from the current price as percentages; target 11 at price
            // 10 reads "10.00%"-style text, and without a price both read zero.
            String targetProfitFloat = NumUtil.formatTwo(NumUtil.div(Math.abs(Double.parseDouble(data.getDefaultTargetProfit()) - data.getNowPrice()), data.getNowPrice(), 4) * 100) + "%";
            gold_new_ying.setText(targetProfitFloat);
            String stopLossFloat = NumUtil.formatTwo(NumUtil.div(Math.abs(Double.parseDouble(data.getDefaultStopLoss()) - data.getNowPrice()), data.getNowPrice(), 4) * 100) + "%";
            gold_zhi.setText("-" + stopLossFloat);
        } else {
            gold_new_ying.setText("0.00%");
            gold_zhi.setText("-0.00%");
        }
        // Rebuilds the timeline fragment for the stock this response belongs to.
        initTimeLine();
    }

    /**
     * Enabled, the button is red and shows the total amount needed; disabled, it is grey and shows
     * the given message. Unbound views make it return at once.
     */
    public void canClick(boolean canCreate, String message, String totalAmount) {
        if (gold_celue == null) {
            return;
        }
        if (canCreate) {
            gold_celue.setText("立即创建策略(需策略金:" + totalAmount + "元)");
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

    @Override
    public void getTimeSucceed(boolean isClockOn) {
        if (isClockOn && isVisibleToUser && !isFirstShowDialog) {
            if (!isFirstToUser) {
            }
        }
    }

    private boolean isFirstShowDialog = false;

    /**
     * Shows a one-button notice. Its checkbox callback stores the given time under "strategy_1"
     * when checked and 0 when not.
     */
    public void setShowHintDialog(String message, long time) {
        StrategyDialog mMsgDialog = StrategyDialog.getInstance(new StrategyDialog.Builder().setMessage("", message).setConfirm("确定")
                .setonClickButtonListener(new StrategyDialog.OnClickButtonListener() {
                    @Override
                    public void onCheckedListener(boolean isSetExpired) {
                        if (isSetExpired) {
                            SharedPrefUtils.getInstance().setANewStrategy("strategy_1", time);
                        } else {
                            SharedPrefUtils.getInstance().setANewStrategy("strategy_1", 0L);
                        }
                    }

                    @Override
                    public void onClickButtonListener() {
                    }
                }));
        mMsgDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Static, so the 500 ms guard in shouldRecharge covers every instance of this screen.
     */
    private static long lastTime = 0;

    /**
     * clearData(true) keeps fullCode, then the screen closes; polling ends when onDestroy removes
     * the runnable.
     */
    @Override
    public void creatSuccess() {
        clearData(true);
        ToastUtils.show("创建成功");
        this.finish();
    }

    @Override
    public void getPriceSuccess(StockPriceBean bean) {
        // An empty quote or unbound views leave the order book unchanged.
        if (bean == null || bean.getData() == null) {
            return;
        }
        if (gold_sell_five_one == null) {
            return;
        }
        // Index 0 is level one and index 4 is level five. Both lists need at least five entries.
        // Shorter lists are skipped here.
        List<Integer> itemNumberList = bean.getData().getSellCountList();
        List<Double> itemPriceList = bean.getData().getSellList();
        if (itemNumberList.size() < 5 || itemPriceList.size() < 5) {
            return;
        }
        gold_sell_five_one.setText(StringUtils.money(itemPriceList.get(4)) + "");
        // Counts of 1,000,000 and above are divided by 1,000,000 and marked 万, and smaller counts
        // by 100. Both branches use the same unit: 1,000,000 / 100 = 10,000 = 1万. 2,345,600
        // becomes 2.34560 before formatting. Scale 5 rounds half up.
        if (itemNumberList.get(4) > 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList.get(4));
            BigDecimal million = new BigDecimal(1000000);
            gold_sell_five_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            // Integer division drops the remainder, so 12,345 shows as 123.
            gold_sell_five_two.setText(itemNumberList.get(4) / 100 + "");
        }
        gold_sell_four_one.setText(StringUtils.money(itemPriceList.get(3)));
        if (itemNumberList.get(3) >= 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList.get(3));
            BigDecimal million = new BigDecimal(1000000);
            gold_sell_four_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            gold_sell_four_two.setText(itemNumberList.get(3) / 100 + "");
        }
        gold_sell_three_one.setText(StringUtils.money(itemPriceList.get(2)));
        if (itemNumberList.get(2) >= 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList.get(2));
            BigDecimal million = new BigDecimal(1000000);
            gold_sell_three_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            gold_sell_three_two.setText(itemNumberList.get(2) / 100 + "");
        }
        gold_sell_two_one.setText(StringUtils.money(itemPriceList.get(1)));
        if (itemNumberList.get(1) >= 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList.get(1));
            BigDecimal million = new BigDecimal(1000000);
            gold_sell_two_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            gold_sell_two_two.setText(itemNumberList.get(1) / 100 + "");
        }
        gold_sell_one.setText(StringUtils.money(itemPriceList.get(0)));
        if (itemNumberList.get(0) >= 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList.get(0));
            BigDecimal million = new BigDecimal(1000000);
            gold_sell_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            gold_sell_two.setText(itemNumberList.get(0) / 100 + "");
        }
        // The buy side is checked on its own, so a short buy list returns after the sell side is
        // already updated and the buy cells keep their old text.
        List<Integer> itemNumberList2 = bean.getData().getBuyCountList();
        List<Double> itemPriceList2 = bean.getData().getBuyList();
        if (itemNumberList2.size() < 5 || itemPriceList2.size() < 5) {
            return;
        }
        gold_buy_five_one.setText(StringUtils.money(itemPriceList2.get(4)));
        if (itemNumberList2.get(4) > 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList2.get(4));
            BigDecimal million = new BigDecimal(1000000);
            gold_buy_five_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            gold_buy_five_two.setText(itemNumberList2.get(4) / 100 + "");
        }
        gold_buy_four_one.setText(StringUtils.money(itemPriceList2.get(3)));
        if (itemNumberList2.get(3) > 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList2.get(3));
            BigDecimal million = new BigDecimal(1000000);
            gold_buy_four_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            gold_buy_four_two.setText(itemNumberList2.get(3) / 100 + "");
        }
        gold_buy_three_one.setText(StringUtils.money(itemPriceList2.get(2)));
        if (itemNumberList2.get(2) > 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList2.get(2));
            BigDecimal million = new BigDecimal(1000000);
            gold_buy_three_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            gold_buy_three_two.setText(itemNumberList2.get(2) / 100 + "");
        }
        gold_buy_two_one.setText(StringUtils.money(itemPriceList2.get(1)));
        if (itemNumberList2.get(1) > 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList2.get(1));
            BigDecimal million = new BigDecimal(1000000);
            gold_buy_two_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            gold_buy_two_two.setText(itemNumberList2.get(1) / 100 + "");
        }
        if (itemNumberList2.get(0) > 1000000) {
            BigDecimal count = new BigDecimal(itemNumberList2.get(0));
            BigDecimal million = new BigDecimal(1000000);
            gold_buy_two.setText(NumUtil.formatTwo(count.divide(million, 5, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万");
        } else {
            gold_buy_two.setText(itemNumberList2.get(0) / 100 + "");
        }
        gold_buy_one.setText(StringUtils.money(itemPriceList2.get(0)));
    }

    @Override
    public void getRedPackageSuccess(RedPackageBean bean) {
        mRedList.clear();
        redPackAgeId = null;
        mRedList.addAll(bean.getData());
        // The notice text depends on whether any package came back.
        if (mRedList.size() <= 0) {
            redNotice.setText("暂无可用红包");
        } else {
            redNotice.setText("可用红包(点击红包变为红色即可使用红包)");
        }
        redAdapter.notifyDataSetChanged();
    }

    @Override
    public void shouldRecharge() {
        if (System.currentTimeMillis() - lastTime < 500) {//快速点击处理
            return;
        }
        lastTime = System.currentTimeMillis();
        DialogUtils.getInstance(new DialogUtils.Builder()
                .setTitle("提醒").setMessage("您的余额不足，请充值")
                .setNegtive("取消").setPositive("去充值").setIsCancel(true)
                .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickPositive() {
                        // The recharge flow gets this activity and its base view.
                        MyPayUtil.recharge(CreateStrategyActivity.this, CreateStrategyActivity.this.getBaseView());
                        ToastUtils.show("");
                    }

                    @Override
                    public void clickNegtive() {
                    }
                })).showDialog(getSupportFragmentManager());
    }

    /**
     * Returns the form to its empty state. With isCreat true fullCode is kept; otherwise it is
     * emptied too, which stops quote requests. Every parameter field and data are nulled, the
     * order book shows "-", the bars get max 0, and the markers and labels go back to their base
     * margins. Unbound views make it return at once.
     */
    public void clearData(boolean isCreat) {
        if (gold_sell_five_one == null) {
            return;
        }
        stockCode = "";
        if (!isCreat) {
            fullCode = "";
        }
        redPackAgeId = null;
        // Disables the create button and shows its default label.
        canClick(false, "立即创建策略", "");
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

        gold_max_zhisun.setText("-0.00%");
        gold_max_zhiying.setText("+0.00%");
        gold_new_ying.setText("0.00%");
        gold_zhi.setText("-0.00%");

        // The range labels show placeholder limits until the next response supplies real ones.
        select_lh_money_low.setText("0");
        select_lh_money_hi.setText("30000");
        // With max 0 the bars cannot move, and their listeners also stop because data is now null.
        select_lh_money_bar.setMax(0);
        select_lh_money_bar.setProgress(0);

        select_gt_money_low.setText("0");
        select_gt_money_hi.setText("150000");
        select_gt_money_bar.setMax(0);
        select_gt_money_bar.setProgress(0);

        select_day_money_low.setText("1");
        select_day_money_hi.setText("20");
        select_day_money_bar.setMax(0);
        select_day_money_bar.setProgress(0);

        gold_ying_click_tv.setText("0.00");
        gold_curent_click_tv.setText("0.00");
        progress_ying.setProgress(0);
        progress_sun.setProgress(0);

        // 108 dp and 90 dp are the zero-progress positions used by the marker formula in
        // getStockInfoSuccess.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_greeen.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dip2px(this, 108);
        rl_greeen.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParamsZhiYing = (RelativeLayout.LayoutParams) rl_red.getLayoutParams();
        layoutParamsZhiYing.topMargin = DisplayUtil.dip2px(this, 90);
        rl_red.setLayoutParams(layoutParamsZhiYing);
        // Value labels go back to "0" at the shared 85 dp start margin.
        select_lh_money__tv.setText("0");
        select_gt_money_tv.setText("0");
        select_day_money_tv.setText("0");
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) select_lh_money__tv.getLayoutParams();
        layoutParams1.leftMargin = DisplayUtil.dip2px(this, 85);
        select_lh_money__tv.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) select_gt_money_tv.getLayoutParams();
        layoutParams2.leftMargin = DisplayUtil.dip2px(this, 85);
        select_gt_money_tv.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) select_day_money_tv.getLayoutParams();
        layoutParams3.leftMargin = DisplayUtil.dip2px(this, 85);
        select_day_money_tv.setLayoutParams(layoutParams3);

        // Shows the stop/target panel again and sets the toggle icon to match.
        fl_timeline.setVisibility(View.GONE);
        rl_zhiyingzhisun.setVisibility(View.VISIBLE);
        img_change_zhiying_timeline.setImageResource(R.mipmap.transform_black);
    }

    @Override
    public void clickRed(int position, String packageId, boolean enable) {
        if (enable) {
            this.redPackAgeId = packageId;
        } else {
            this.redPackAgeId = null;
        }
    }

    @Override
    public void posClickListener(String targetProfit, int type) {
        KeyBoardUtils.closeKeyBoard(this);
        //目标收益率
        if (type == 0) {
            this.targetProfit = targetProfit;
            gold_ying_click_tv.setText(this.targetProfit);
            mPresenter.getStockInfo("false", stockCode, this.targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, true);
        } else {//止损
            this.stopLoss = targetProfit;
            gold_curent_click_tv.setText(this.stopLoss);
            mPresenter.getStockInfo("false", stockCode, this.targetProfit, stopLoss, strategyAmount, investorAmount, expectHoldDays, true, false);
        }
    }

    @Override
    public void getQualifierTimeSucceed(boolean isClockOn) {
    }

    @Override
    public void happenError() {
    }
}
