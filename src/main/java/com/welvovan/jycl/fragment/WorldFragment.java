/*
 * Runs the home screen: a refreshable, paged list of recommended users, with a header holding a
 * banner, three market index rows, a hot-stock list and shortcut buttons. HomeFragmentPresenter
 * fetches the data and answers through getDataSuccess, showStockComposite, showHostStocks or
 * happenError. The triggers are first load, resume, pull-refresh, load-more and unhide. They share
 * pageNum and the isFresh and isOnResume flags with getDataSuccess, which uses them to decide
 * whether to clear the list before appending. Callbacks write to the adapter and header views
 * built in initData, and addHead needs the adapter from initRecycler, so that order must be kept.
 */
package com.welvovan.jycl.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.LoginActivity;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.MySelfHomePageActivity;
import com.welvovan.jycl.activity.RechargeActivity;
import com.welvovan.jycl.activity.ScanerCodeActivity;
import com.welvovan.jycl.activity.SearchActivity;
import com.welvovan.jycl.activity.WebActivity;
import com.welvovan.jycl.activity.strategy.CreateStrategyActivity;
import com.welvovan.jycl.adapter.HotStockListViewHolder;
import com.welvovan.jycl.adapter.WorldViewHolder;
import com.welvovan.jycl.base.BaseFragment;
import com.welvovan.jycl.bean.HotStockBeanMarketBean;
import com.welvovan.jycl.bean.MasterRecommendBean;
import com.welvovan.jycl.bean.StockCompositeBean;
import com.welvovan.jycl.contract.HomeFragMentContract;
import com.welvovan.jycl.fragment.timeline.entity.StockCompositeEntity;
import com.welvovan.jycl.presenter.HomeFragmentPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.DisplayUtil;
import com.welvovan.jycl.utils.LogUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusBar;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.utils.TextViewUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 首页Fragment
 */
public class WorldFragment extends BaseFragment implements HomeFragMentContract.View, OnRefreshListener,
        View.OnClickListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * Created in initPresenter. Every load and every follow or unfollow goes through it.
     */
    private HomeFragMentContract.Presenter mPresenter;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.world_person)
    ImageView worldPerson;
    @BindView(R.id.world_scan)
    ImageView worldScan;
    @BindView(R.id.recycler_home)
    EasyRecyclerView recyclerHome;
    private Banner worldBanner;
    private TextView tv_recharge;
    private TextView tv_gold;
    private TextView tv_simulate;
    private TextView mTv_new_strategy;
    /**
     * Rows of recommended users. viewHeader is added to it as its header item.
     */
    private RecyclerArrayAdapter<MasterRecommendBean.DataBean> adapter;
    private View viewHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * True until the first onResume ends, so that resume does not repeat the loads initPresenter
     * starts.
     */
    private boolean isFirst = true;
    /**
     * Set by onResume and onHiddenChanged. It tells getDataSuccess to clear the list once before
     * adding the new first page.
     */
    private boolean isOnResume = false;
    TextView tv_sh_composite, tv_sh_pro, tv_sz_composite, tv_sz_pro, tv_gem_composite, tv_gem_pro;
    /**
     * Page of recommended users last requested, starting at 1.
     */
    private int pageNum = 1;
    /**
     * Set only by onResume and dropped by getDataSuccess or onLoadMore. It also makes the next
     * result replace the list instead of extending it.
     */
    private boolean isFresh = false;
    private RecyclerArrayAdapter<HotStockBeanMarketBean.DataItemBean> hotStockAdapter;
    EasyRecyclerView rv_hotstock_list;

    public static WorldFragment getInStance() {
        return new WorldFragment();
    }

    @Override
    protected void initPresenter() {
        // Starts all four loads. getGameList gets true only here, while every later reload passes
        // false.
        mPresenter = new HomeFragmentPresenter(getActivity(), this);
        mPresenter.startBanner();
        mPresenter.queryStockComposite();
        mPresenter.queryHotCode();
        mPresenter.getGameList(pageNum, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a return to the screen, reloads page 1, the indices and the hot stocks. It also sets
        // both flags so the answer replaces the old rows.
        if (!isFirst) {
            pageNum = 1;
            isFresh = true;
            isOnResume = true;
            mPresenter.getGameList(pageNum, false);
            mPresenter.queryStockComposite();
            mPresenter.queryHotCode();

        }
        isFirst = false;
    }

    @Override
    protected void initData() {
        StatusBar.setBarColor(getActivity(), topLl, Color.parseColor("#E93030"));
        // This fragment is both the pull-refresh and load-more listener, so onRefresh and
        // onLoadMore drive the paging.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initRecycler();
        addHead();
        initHostRecycler();

    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerHome.setLayoutManager(manager);
        // Each row is a WorldViewHolder whose follow button reports back here with the row's user
        // id and its button TextView.
        adapter = new RecyclerArrayAdapter<MasterRecommendBean.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                final WorldViewHolder holder = new WorldViewHolder(parent, getActivity(), new WorldViewHolder.AttentionClickListener() {
                    @Override
                    public void startAttention(final String userId, final TextView textView) {
                        // Compares against the logged-in user's id from SharedPrefUtils, so nobody
                        // can follow themselves.
                        if (userId.equals(SharedPrefUtils.getInstance().getUserId())) {
                            ToastUtils.show("自己无法关注自己");
                        } else {
                            // The button's trimmed text decides the action. The follow label sends
                            // attention right away, while any other text is treated as already
                            // following and needs confirmation before cancelAttention.
                            if ("抱他大腿".equals(textView.getText().toString().trim())) {
                                mPresenter.attention(userId, textView);
                            } else {
                                // Only the positive button acts. Dismissing or pressing the
                                // negative button leaves the follow in place.
                                DialogUtils.getInstance(new DialogUtils.Builder().
                                        setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                                            @Override
                                            public void clickNegtive() {

                                            }

                                            @Override
                                            public void clickPositive() {
                                                mPresenter.cancelAttention(userId, textView);
                                            }
                                        })
                                        .setTitle("提示").setMessage("确认不抱大腿了吗?").setIsCancel(true).
                                                setPositive("确定").setNegtive("再想想")).showDialog(getFragmentManager());
                            }

                        }
                    }
                });

                return holder;
            }
        };
        recyclerHome.setAdapter(adapter);

    }

    private void initHostRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_hotstock_list.setLayoutManager(manager);
        hotStockAdapter = new RecyclerArrayAdapter<HotStockBeanMarketBean.DataItemBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HotStockListViewHolder(parent, new HotStockListViewHolder.OnSearchItemClickListener() {
                    @Override
                    public void itemClick(String stockCode, String stockName, String fullCode) {
                        // The chosen stock is handed over through SharedPrefUtils and the
                        // MyApp.isSearchClick flag, not through Intent extras. Guests are sent to
                        // login instead.
                        if (SharedPrefUtils.getInstance().isLogin()) {
                            SharedPrefUtils.getInstance().setFullCode(fullCode);
                            SharedPrefUtils.getInstance().setStockName(stockName);
                            SharedPrefUtils.getInstance().setStockCode(stockCode);
                            MyApp.isSearchClick = true;
                            startActivity(new Intent(getActivity(), CreateStrategyActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                });
            }
        };
        rv_hotstock_list.setAdapter(hotStockAdapter);
        // This list sits inside the header of the outer list and is kept from taking focus there.
        rv_hotstock_list.setFocusable(false);
        rv_hotstock_list.setFocusableInTouchMode(false);
    }

    /**
     * Inflated with no parent. Because the header ItemView returns this same instance, the header
     * views stay reachable through the fields set below.
     */
    private void addHead() {
        //添加banner到头部
        viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.world_head_view_fragment, null);
        worldBanner = (Banner) viewHeader.findViewById(R.id.world_banner);
        tv_recharge = (TextView) viewHeader.findViewById(R.id.tv_recharge);
        tv_simulate = (TextView) viewHeader.findViewById(R.id.tv_simulate);
        mTv_new_strategy = (TextView) viewHeader.findViewById(R.id.tv_new_strategy);
        tv_gold = (TextView) viewHeader.findViewById(R.id.tv_gold);
        tv_sh_composite = (TextView) viewHeader.findViewById(R.id.tv_sh_composite);
        tv_sh_pro = (TextView) viewHeader.findViewById(R.id.tv_sh_pro);
        tv_sz_composite = (TextView) viewHeader.findViewById(R.id.tv_sz_composite);
        tv_sz_pro = (TextView) viewHeader.findViewById(R.id.tv_sz_pro);
        tv_gem_composite = (TextView) viewHeader.findViewById(R.id.tv_gem_composite);
        tv_gem_pro = (TextView) viewHeader.findViewById(R.id.tv_gem_pro);
        rv_hotstock_list = (EasyRecyclerView) viewHeader.findViewById(R.id.rv_hotstock_list);
        tv_recharge.setOnClickListener(this);
        tv_simulate.setOnClickListener(this);
        tv_gold.setOnClickListener(this);
        mTv_new_strategy.setOnClickListener(this);
        // onBindView is empty because the header's contents are written straight through the
        // fields by showStockComposite and showHostStocks.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return viewHeader;
            }

            @Override
            public void onBindView(View headerView) {


            }
        });
        // Banner clicks are caught but not acted on.
        worldBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Reloads the banner, page 1, the indices and the hot stocks. It sets no flag, so
     * getDataSuccess clears the list because isRefreshing() is true.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //下拉刷新
        mPresenter.startBanner();
        pageNum = 1;
        mPresenter.getGameList(pageNum, false);
        mPresenter.queryStockComposite();
        mPresenter.queryHotCode();
    }

    /**
     * Exposes the header banner through the view contract.
     */
    @Override
    public Banner getBanner() {
        return worldBanner;
    }


    @Override
    public void getDataSuccess(MasterRecommendBean masterRecommendBean) {
        if (isOnResume) {
            adapter.clear();
            refreshLayout.setNoMoreData(false);
            isOnResume = false;
        }
        if (isFresh) {
            adapter.clear();
            refreshLayout.setNoMoreData(false);
            isFresh = false;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
            adapter.clear();
        }

        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }

        // Null data marks the end of the list. An empty but non-null list adds nothing and leaves
        // load-more enabled.
        if (masterRecommendBean.getData() == null) {
            refreshLayout.setNoMoreData(true);

        } else {
            adapter.addAll(masterRecommendBean.getData());
        }

    }

    @Override
    public void showStockComposite(StockCompositeBean scb) {
        // Needs at least three entries, read in the order the inline comments name. With null or
        // fewer entries, the header keeps its previous values.
        List<StockCompositeEntity> list = scb.getData();
        LogUtils.d("list:" + list);
        if (list != null && list.size() >= 3) {
            //上证综合指数
            StockCompositeEntity entity0 = list.get(0);
            entity0.getIndex();
            // Color follows the sign of the change via TextViewUtils, for both the index value and
            // the change text.
            TextViewUtils.setStockTextColor(entity0.getUpOrDown(), tv_sh_composite);
            TextViewUtils.setStockTextColor(entity0.getUpOrDown(), tv_sh_pro);
            // Only a positive change gets '+' signs, on both the change and the rate. The rate's
            // sign is judged by the change, not by itself. Zero or negative values are shown as
            // StringUtils.money formats them.
            if (entity0.getUpOrDown() > 0) {
                tv_sh_pro.setText("+" + StringUtils.money(entity0.getUpOrDown()) + "  +" + StringUtils.money(entity0.getRate()) + "%");
            } else {
                tv_sh_pro.setText(StringUtils.money(entity0.getUpOrDown()) + "  " + StringUtils.money(entity0.getRate()) + "%");
            }
            tv_sh_composite.setText(StringUtils.money(entity0.getIndex()));

            //深圳成指
            StockCompositeEntity entity1 = list.get(1);
            entity1.getIndex();
            TextViewUtils.setStockTextColor(entity1.getUpOrDown(), tv_sz_composite);
            TextViewUtils.setStockTextColor(entity1.getUpOrDown(), tv_sz_pro);
            if (entity1.getUpOrDown() > 0) {
                tv_sz_pro.setText("+" + StringUtils.money(entity1.getUpOrDown()) + "  +" + StringUtils.money(entity1.getRate()) + "%");
            } else {
                tv_sz_pro.setText(StringUtils.money(entity1.getUpOrDown()) + "  " + StringUtils.money(entity1.getRate()) + "%");
            }
            tv_sz_composite.setText(StringUtils.money(entity1.getIndex()));

            //创业板指
            StockCompositeEntity entity2 = list.get(2);
            entity2.getIndex();
            TextViewUtils.setStockTextColor(entity2.getUpOrDown(), tv_gem_composite);
            TextViewUtils.setStockTextColor(entity2.getUpOrDown(), tv_gem_pro);
            if (entity2.getUpOrDown() > 0) {
                tv_gem_pro.setText("+" + StringUtils.money(entity2.getUpOrDown()) + "  +" + StringUtils.money(entity2.getRate()) + "%");

            } else {

                tv_gem_pro.setText(StringUtils.money(entity2.getUpOrDown()) + "  " + StringUtils.money(entity2.getRate()) + "%");
            }
            tv_gem_composite.setText(StringUtils.money(entity2.getIndex()));
        }

    }

    @Override
    public void showHostStocks(HotStockBeanMarketBean hotStockBeanMarketBean) {
        // The list is sized to fit all rows, 56 dp each converted to pixels. For example, 4 stocks
        // give 224 dp. A null or empty result leaves the old rows and height in place.
        if (hotStockBeanMarketBean != null && hotStockBeanMarketBean.getData() != null) {
            if (hotStockBeanMarketBean.getData() != null) {
                if (hotStockBeanMarketBean.getData().size() > 0) {
                    ViewGroup.LayoutParams layoutParams = rv_hotstock_list.getLayoutParams();
                    if (hotStockBeanMarketBean.getData().size() >= 1) {
                        layoutParams.height = DisplayUtil.dip2px(getActivity(), hotStockBeanMarketBean.getData().size() * 56);
                    }
                    rv_hotstock_list.setLayoutParams(layoutParams);
                    // Replaces the rows instead of adding to them, so repeated refreshes don't
                    // pile up.
                    hotStockAdapter.removeAll();
                    hotStockAdapter.addAll(hotStockBeanMarketBean.getData());
                    hotStockAdapter.notifyDataSetChanged();
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Header shortcuts. Each one except the guide sends guests to LoginActivity instead of its
        // target.
        switch (v.getId()) {
            case R.id.tv_recharge:
                //点击充值
                if (SharedPrefUtils.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.tv_simulate:
                //点击模拟征线
                if (SharedPrefUtils.getInstance().isLogin()) {
                    ((MainActivity) getActivity()).showSimulate();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_gold:
                //黄金产品跳转
                if (SharedPrefUtils.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), CreateStrategyActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_new_strategy:
                //新手指引
                Intent goodIntent = new Intent(mActivity, WebActivity.class);
                goodIntent.putExtra("title", "新手指引");
                goodIntent.putExtra("url", "http://h5.guide-host.example/guide");
                startActivity(goodIntent);
                break;
        }

    }

    /**
     * Reached through the debounced click listeners that WorldFragment_ViewBinding attaches to
     * these three views.
     */
    @OnClick({R.id.world_search, R.id.world_person, R.id.world_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.world_search:
                if (SharedPrefUtils.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.world_person:
                if (SharedPrefUtils.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), MySelfHomePageActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.world_scan:
                // From API 23 on, camera and storage access is asked for at run time under request
                // code 200, and the listener below acts only on that code. Older versions open the
                // scanner directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    AndPermission.with(getActivity())
                            .requestCode(200)
                            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(listener)
                            .start();
                } else {
                    startActivity(new Intent(getActivity(), ScanerCodeActivity.class));
                }

                break;
        }
    }

    /**
     * A grant opens the scanner. A denial shows a dialog offering the app's system settings page.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200) {
                Intent intent = new Intent(getActivity(), ScanerCodeActivity.class);
                startActivity(intent);

            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {

                DialogUtils.getInstance(new DialogUtils.Builder().setTitle("权限申请失败").setMessage("我们需要的一些权限被您拒绝，请您到设置界面手动授权，否则功能无法正常使用")
                        .setIsCancel(true).setPositive("去开启").setNegtive("再想想").setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickNegtive() {
                        ToastUtils.show("权限拒绝,无法使用");
                    }

                    @Override
                    public void clickPositive() {
                        //打开设置界面
                        Intent intent2 = new Intent();
                        // The package URI built from this app's name opens its own details screen
                        // in Settings.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent2.setData(uri);
                        startActivity(intent2);
                    }
                })).showDialog(getActivity().getSupportFragmentManager());
            }
        }
    };

    @Override
    public void happenError() {
        // Ends the pull-to-refresh and load-more spinners; a failed load-more steps pageNum back.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
            // Undoes the increment made in onLoadMore, so the next load-more asks for the same
            // page again.
            pageNum--;
        }

    }

    @Override
    public void attenOrCancelsuccess() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Pages start at 1. Refresh, resume and unhide reset the page to 1 before requesting.
        // A later page is appended, so flags left by a failed first-page reload are dropped.
        isOnResume = false;
        isFresh = false;
        // For example, after page 1 has loaded, this requests page 2.
        pageNum++;
        mPresenter.getGameList(pageNum, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // After a logout, one unhide is skipped and the flag is consumed, so no reload runs.
        if (MyApp.isLoginOutSuccess) {
            MyApp.isLoginOutSuccess = false;
            return;
        }
        // On becoming visible, reloads page 1 and sets isOnResume so that page replaces the list.
        // Hiding triggers nothing.
        if (!hidden) {
            pageNum = 1;
            isOnResume = true;
            mPresenter.getGameList(pageNum, false);
            mPresenter.queryStockComposite();
            mPresenter.queryHotCode();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout holding the refresh layout, home recycler and top bar bound above.
        return R.layout.fragment_world;
    }

    @Override
    protected LinearLayout getLinearLayout() {
        return null;
    }
}
