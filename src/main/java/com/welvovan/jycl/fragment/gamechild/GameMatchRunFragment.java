/*
 * Shows a paged list of running strategies for the current ranking game, loaded through a
 * GameOrGoldListPresenter and drawn by GameMatchRunViewHolder rows. Requests come from loadData on
 * first display, from setUserVisibleHint and onResume on later visits, from setRefresh when the
 * parent refreshes, and from onLoadMore. Each of these sets isRefresh and pageNum before calling
 * getGameRunList. Results arrive in getGoldRunSuccess, which replaces or appends rows, ends any
 * refresh or load-more animation and may show a guide dialog. happenError ends the animations and
 * rolls the page back, and row callbacks open confirmations whose confirm buttons call the
 * presenter.
 */
package com.welvovan.jycl.fragment.gamechild;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.StockDetailActivity;
import com.welvovan.jycl.adapter.GameMatchRunViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.GameOrGoldOverBean;
import com.welvovan.jycl.bean.GoldRunningBean;
import com.welvovan.jycl.bean.GoldTogetherBean;
import com.welvovan.jycl.contract.GameOrGoldListContract;
import com.welvovan.jycl.dialog.StrategyDialog;
import com.welvovan.jycl.fragment.GoldFragment;
import com.welvovan.jycl.presenter.GameOrGoldListPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.MyPayUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * Acts as both the load-more listener of its own SmartRefreshLayout and the presenter's view, so
 * it sends list requests and also receives their results.
 */
public class GameMatchRunFragment extends BaseLazyFragment implements OnLoadMoreListener, GameOrGoldListContract.View {


    @BindView(R.id.recycler_game_run)
    EasyRecyclerView recyclerGameRun;
    /**
     * The adapter and mList hold the same bean objects in the same order, because every success
     * adds the same page to both; the row callbacks read mList by the position they are given.
     */
    private RecyclerArrayAdapter<GoldRunningBean.DataBeanX.DataBean> adapter;
    private GameOrGoldListContract.Presenter mPresenter;

    /**
     * Set to true before every first-page request and to false only in onLoadMore.
     */
    private boolean isRefresh = true; //是否为刷新、以区分加载更多时不清空数据集合

    /**
     * onLoadMore raises it before requesting, and happenError lowers it again after a failed
     * load-more so that the same page is asked for next time.
     */
    private int pageNum = 1;//页数

    private ArrayList<GoldRunningBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * The parent's refresh layout, handed in through setRefresh; it stays null until then, so
     * every finish call checks it first.
     */
    private SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.match_run_refresh)
    SmartRefreshLayout matchRunRefresh;

    /**
     * The position goes into the arguments Bundle rather than a constructor, so it survives when
     * Android recreates the fragment.
     */
    public static GameMatchRunFragment getInstance(int position) {
        GameMatchRunFragment fragment = new GameMatchRunFragment();
        //往Bundle中存放数据
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_match_run_fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameOrGoldListPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        // Only load-more is handled here: pull-to-refresh is off because refreshing comes from the
        // parent through setRefresh, and overscroll bounce and drag are off.
        matchRunRefresh.setOnLoadMoreListener(this);
        matchRunRefresh.setEnableRefresh(false);
        matchRunRefresh.setEnableOverScrollBounce(false);
        matchRunRefresh.setEnableOverScrollDrag(false);
        initRecycler();

    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);

        recyclerGameRun.setLayoutManager(manager);
        // The adapter is an inline subclass so its view holders can reach mList, the dialogs and
        // startActivity through this fragment.
        recyclerGameRun.setAdapter(adapter = new RecyclerArrayAdapter<GoldRunningBean.DataBeanX.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GameMatchRunViewHolder(parent, getActivity(), new GameMatchRunViewHolder.OnGameItemViewClickListener() {
                    @Override
                    public void showOrHiden(int position, boolean isShow) {
                        // The tapped row toggles (isShow true closes it, false opens it) and every
                        // other row closes. With three rows where row 1 is open, tapping row 2
                        // with isShow false leaves only row 2 shown. Since the adapter holds the
                        // same beans, the redraw shows the new flags.
                        for (int i = 0; i < mList.size(); i++) {
                            if (i == position) {
                                if (isShow) {
                                    mList.get(position).setShow(false);
                                } else {
                                    mList.get(position).setShow(true);
                                }
                            } else {
                                mList.get(i).setShow(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void wantDelay(String id, int position) {
                        showDelayDialog(id, position);  //展示对话框
                    }

                    @Override
                    public void wantSell(String id, int position) {
                        showMyDiolog(id, position);
                    }

                    @Override
                    public void wantLook(String strategyId, String stockName, String stockCode, String fullCode) {
                        // Passes the row's strategy and stock identifiers to StockDetailActivity,
                        // together with from set to "game".
                        Intent intent = new Intent(getActivity(), StockDetailActivity.class);
                        intent.putExtra("strategyId", strategyId);
                        intent.putExtra("from", "game");
                        intent.putExtra("stockName", stockName);
                        intent.putExtra("stockCode", stockCode);
                        intent.putExtra("fullCode", fullCode);
                        startActivity(intent);
                    }
                });
            }
        });

    }

    private void showDelayDialog(final String id, final int position) {
        DialogUtils.Builder builder = new DialogUtils.Builder();
        // The message is built from mList at position, so position must be a valid index there.
        // Confirming sends only the strategy id to the presenter, and cancelling does nothing.
        DialogUtils.getInstance(builder.setTitle("延期提醒").setMessage("确定延期策略标股份" + mList.get(position).getStockName() + "(" + mList.get(position).getStockCode() + ")").setIsCancel(true)
                .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickPositive() {
                        mPresenter.delayStrategy(id);
                    }

                    @Override
                    public void clickNegtive() {

                    }
                })).showDialog(getChildFragmentManager());

    }


    @Override
    public void onResume() {
        super.onResume();
        // The shared flag is cleared before reloading, so each flagged order causes one reload of
        // page 1, and only while logged in.
        if (MyApp.isAddOrderSuccess && SharedPrefUtils.getInstance().isLogin()) {
            MyApp.isAddOrderSuccess = false;
            isRefresh = true;
            pageNum = 1;
            mPresenter.getGameRunList(pageNum, "running", SharedPrefUtils.getInstance().getRankingGameId(), false);
        }
    }

    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // loadData handles the first display, so this reloads page 1 only on later visible changes
        // while logged in. The visibility is stored first for getGoldRunSuccess.
        if (isFirstToUser) {
        } else {
            if (isVisibleToUser) {
                if (SharedPrefUtils.getInstance().isLogin()) {
                    isRefresh = true;
                    pageNum = 1;
                    mPresenter.getGameRunList(pageNum, "running", SharedPrefUtils.getInstance().getRankingGameId(), false);
                }
            }
        }
    }

    private void showMyDiolog(final String id, final int position) {
        DialogUtils.Builder builder = new DialogUtils.Builder();
        DialogUtils.getInstance(builder.setTitle("卖出提醒").setMessage("确定卖出策略标股份" + mList.get(position).getStockName() + "(" + mList.get(position).getStockCode() + ")").setIsCancel(true)
                .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickPositive() {
                        mPresenter.sellStrategy(id, position);
                    }

                    @Override
                    public void clickNegtive() {

                    }
                })).showDialog(getChildFragmentManager());
    }


    /**
     * Stays true until loadData runs; while it is true, setUserVisibleHint loads nothing and
     * getGoldRunSuccess shows no guide dialog.
     */
    private boolean isFirstToUser = true;

    @Override
    public void loadData() {
        isFirstToUser = false;
        // Uses the current pageNum and passes true as the last argument, unlike every other
        // request in this class.
        mPresenter.getGameRunList(pageNum, "running", SharedPrefUtils.getInstance().getRankingGameId(), true);
    }

    /**
     * Keeps the parent's layout so the result or error callback can end its animation, then
     * reloads page 1.
     */
    public void setRefresh(SmartRefreshLayout refreshLayout) {
        isRefresh = true;
        mRefreshLayout = refreshLayout;
        pageNum = 1;
        mPresenter.getGameRunList(pageNum, "running", SharedPrefUtils.getInstance().getRankingGameId(), false);
    }

    @Override
    public void happenError() {
        // Both animations are ended. If a load-more failed, pageNum goes back by one: when page 3
        // fails, it returns to 2 and the next scroll asks for 3 again. A refresh keeps page 1.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (matchRunRefresh != null && matchRunRefresh.isLoading()) {
            if (!isRefresh) {
                pageNum--;
            }
            matchRunRefresh.finishLoadMore();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Marks the next result as an append and moves to the next page before asking for it, so
        // after page 2 this asks for page 3.
        isRefresh = false;
        pageNum++;
        mPresenter.getGameRunList(pageNum, "running", SharedPrefUtils.getInstance().getRankingGameId(), false);
    }

    @Override
    public void getGameEndSuccess(BaseResponseBean bean) {
    }

    @Override
    public void getGoldEndSuccess(GameOrGoldOverBean bean) {

    }

    @Override
    public void getGoldTogetherSuccess(GoldTogetherBean bean) {

    }

    @Override
    public void getGoldRunSuccess(GoldRunningBean bean) {
        // A first-page result replaces both collections; a load-more result is added after the
        // rows already there.
        if (isRefresh) {
            adapter.clear();
            mList.clear();
        }
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (matchRunRefresh != null && matchRunRefresh.isLoading()) {
            matchRunRefresh.finishLoadMore();
        }

        // A null or empty page adds no rows, but the animations above have already been ended.
        if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
            mList.addAll(bean.getData().getData());
            adapter.addAll(bean.getData().getData());
        }
        // Reads isHidden from the parent cast to GoldFragment. If there is no parent or it is
        // another type, the exception is caught and the parent counts as shown.
        boolean isHiden = false;
        try {
            isHiden = ((GoldFragment) getParentFragment()).isHidden;
        } catch (Exception e) {
            isHiden = false;
        }
        // Guide dialogs are only checked once loadData has run, this tab is visible and the parent
        // is not hidden.
        if (isFirstToUser || !isVisibleToUser || isHiden) {

        } else {
            /*新手引导弹框*/
            boolean isStopShow = false;
            boolean isOverShow = false;
            // Scans the whole accumulated list, not just the new page, and stops as soon as both
            // warning titles have been seen.
            for (GoldRunningBean.DataBeanX.DataBean dataBean : mList) {
                if ("危险".equals(dataBean.getWarningTitle())) {//止损标股
                    isStopShow = true;
                } else if ("到期".equals(dataBean.getWarningTitle())) {//策略过期
                    isOverShow = true;
                }
                if (isStopShow && isOverShow) {
                    break;
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            long stop_time = SharedPrefUtils.getInstance().getANewStrategy("qualifier_strategy_stop_loss");
            long over_time = SharedPrefUtils.getInstance().getANewStrategy("qualifier_guide_certification");
            // Each key's dialog shows only when more than 889032704 ms have passed since the time
            // stored for it. The current time is stored right after showing: if the stored time is
            // 900000000 ms ago, the dialog shows and the wait starts again.
            if (isStopShow && (currentTimeMillis - stop_time) > 889032704L) {
                setShowHintDialog("qualifier_strategy_stop_loss");
                SharedPrefUtils.getInstance().setANewStrategy("qualifier_strategy_stop_loss", currentTimeMillis);
            }
            if (isOverShow && (currentTimeMillis - over_time) > 889032704L) {

                setShowHintDialog("qualifier_guide_certification");
                SharedPrefUtils.getInstance().setANewStrategy("qualifier_guide_certification", currentTimeMillis);
            }
        }

    }

    public void setShowHintDialog(String isWhatShow) {
        StrategyDialog.Builder builder = new StrategyDialog.Builder();
        // The key passed as isWhatShow selects the dialog's content. Its checkbox and button
        // callbacks do nothing here, and it uses the activity's fragment manager rather than this
        // fragment's child manager.
        StrategyDialog.getInstance(builder.setMessage("", isWhatShow).setConfirm("确定").setonClickButtonListener(new StrategyDialog.OnClickButtonListener() {
            @Override
            public void onCheckedListener(boolean checked) {

            }

            @Override
            public void onClickButtonListener() {

            }
        })).showDialog(mActivity.getSupportFragmentManager());
    }


    @Override
    public void successSellStrategy(int position) {
        // After a sale the whole list is reloaded from page 1.
        isRefresh = true;
        pageNum = 1;
        mPresenter.getGameRunList(pageNum, "running", SharedPrefUtils.getInstance().getRankingGameId(), false);
    }

    @Override
    public void successDelayStrategy() {
        // A delay only shows a toast; the list is not reloaded.
        ToastUtils.show("成功延期");
    }

    @Override
    public void shouldRecharge() {
        DialogUtils.Builder builder = new DialogUtils.Builder();
        // The confirm button starts the recharge flow with this fragment's activity and base view;
        // cancelling only closes the dialog.
        DialogUtils.getInstance(builder.setTitle("提醒").setMessage("您的余额不足，请充值").setNegtive("取消").setPositive("去充值").setIsCancel(true)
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


    @Override
    public void cancelStrategy(int position) {

    }
}
