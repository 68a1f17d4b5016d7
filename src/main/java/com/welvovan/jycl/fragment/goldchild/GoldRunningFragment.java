/*
 * Shows a paged list of running strategies, requested from the presenter with the status
 * "running", where each row can be expanded or can open a delay, sell or detail action. A load can
 * start in five ways: the first lazy load, the page becoming visible again, returning to the page
 * while the app-wide order-success flag is set, the parent's pull-to-refresh through
 * setRefreshRun, and load-more. Each path sets isRefresh and pageNum before the request, and
 * getGoldRunSuccess reads them to decide whether to replace the rows or append to them. mList
 * holds the same rows as the adapter, so the dialogs and the expand toggle can read a row by its
 * position. After a load while the page is visible, the rows are scanned for two warning titles,
 * and each kind of hint dialog is shown at most once per stored interval.
 */
package com.welvovan.jycl.fragment.goldchild;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.StockDetailActivity;
import com.welvovan.jycl.adapter.GoldRunViewHolder;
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
import com.socks.library.KLog;

import java.util.ArrayList;

public class GoldRunningFragment extends BaseLazyFragment implements OnLoadMoreListener, GameOrGoldListContract.View {

    @BindView(R.id.recycler_gold_run)
    EasyRecyclerView recyclerGoldRun;
    @BindView(R.id.match_run_refresh)
    SmartRefreshLayout matchRunRefresh;

    /**
     * Created in initPresenter. Every load and every row action goes through it, and the results
     * come back through the View callbacks below.
     */
    private GameOrGoldListContract.Presenter mPresenter;

    private RecyclerArrayAdapter<GoldRunningBean.DataBeanX.DataBean> adapter;
    /**
     * Copy of the adapter's rows, cleared and filled in the same places as the adapter so that
     * positions match for showOrHiden and the dialogs.
     */
    private ArrayList<GoldRunningBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Page to request next. It is reset to 1 for a refresh, incremented by onLoadMore and stepped
     * back by happenError when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Read by getGoldRunSuccess: true means the response replaces the rows, false means it is
     * appended.
     */
    private boolean isRefresh = true;
    /**
     * The parent's refresh layout, handed in through setRefreshRun so its spinner can be finished
     * when the response or an error arrives. It is null until that call.
     */
    SmartRefreshLayout mRefreshLayout;
    /**
     * Last value from setUserVisibleHint, used to hold back the hint dialogs while the page is not
     * shown.
     */
    private boolean isVisibleToUser;
    /**
     * Stays true until loadData runs. While true, visibility changes send no request and no hint
     * dialogs are shown.
     */
    private boolean isFirstToUser = true;

    /**
     * Puts the position in the arguments under "position". Nothing in this class reads it back.
     */
    public static GoldRunningFragment getInstance(int position) {
        GoldRunningFragment sf = new GoldRunningFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        KLog.a("TAG", "" + isVisibleToUser);
        // Before the first lazy load, returning here avoids a second request, since loadData
        // fetches the first page itself.
        if (isFirstToUser) {
            return;
        }
        // Each time the page becomes visible to a logged-in user, the list is reloaded from page 1
        // as a replacing load, with the third argument false, unlike loadData.
        if (isVisibleToUser && SharedPrefUtils.getInstance().isLogin()) {
            isRefresh = true;
            pageNum = 1;
            mPresenter.getGoldRunList(pageNum, "running", false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gold_running_fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameOrGoldListPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        matchRunRefresh.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off here because refresh comes from the parent's layout
        // through setRefreshRun. This layout only handles load-more.
        matchRunRefresh.setEnableRefresh(false);
        matchRunRefresh.setEnableOverScrollBounce(false);
        matchRunRefresh.setEnableOverScrollDrag(false);
        initRecycler();

    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerGoldRun.setLayoutManager(layoutManager);
        // Each view holder gets a listener whose callbacks route back into this fragment's
        // dialogs, the presenter or the detail screen.
        adapter = new RecyclerArrayAdapter<GoldRunningBean.DataBeanX.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GoldRunViewHolder(parent, getActivity(), new GoldRunViewHolder.OnItemViewClickListener() {
                    @Override
                    public void showOrHiden(int position, boolean isShow) {
                        // Works as an accordion: the tapped row gets the opposite of the isShow
                        // value passed in, and every other row is collapsed. For example, with
                        // three rows and row 1 tapped while isShow is false, rows 0 and 2 become
                        // false and row 1 becomes true. mList and the adapter are filled from the
                        // same response list, so they hold the same bean objects, and the flags
                        // show up when notifyDataSetChanged rebinds the rows.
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
                        showDelayDialog(id, position);
                    }

                    @Override
                    public void wantSell(String id, int position) {
                        showMyDiolog(id, position);
                    }

                    @Override
                    public void wantLook(String id, String stockName, String stockCode, String fullCode) {
                        // Opens the stock detail screen with the strategy id, the stock name and
                        // the two codes as extras, and "from" set to "gold".
                        Intent intent = new Intent(getActivity(), StockDetailActivity.class);
                        intent.putExtra("strategyId", id);
                        intent.putExtra("from", "gold");
                        intent.putExtra("stockName", stockName);
                        intent.putExtra("stockCode", stockCode);
                        intent.putExtra("fullCode", fullCode);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerGoldRun.setAdapterWithProgress(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so each time it is set the list reloads from
        // page 1 only once.
        if (MyApp.isAddOrderSuccess && SharedPrefUtils.getInstance().isLogin()) {
            MyApp.isAddOrderSuccess = false;
            isRefresh = true;
            pageNum = 1;
            mPresenter.getGoldRunList(pageNum, "running", false);
        }
    }

    /**
     * Reads the stock name and code from mList at position for the message. The positive button
     * calls delayStrategy, and success is reported through successDelayStrategy.
     */
    private void showDelayDialog(final String id, final int position) {
        final DialogUtils.Builder builder = new DialogUtils.Builder().setTitle("延期提醒")
                .setMessage("确定延期策略标股份" + mList.get(position).getStockName() + "(" + mList.get(position).getStockCode() + ")")
                .setIsCancel(true)
                .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickPositive() {
                        mPresenter.delayStrategy(id);
                    }

                    @Override
                    public void clickNegtive() {
                    }
                });
        DialogUtils.getInstance(builder).showDialog(getChildFragmentManager());
    }

    /**
     * The positive button calls sellStrategy with the id and the position, and success arrives in
     * successSellStrategy.
     */
    private void showMyDiolog(final String id, final int position) {
        final DialogUtils.Builder builder = new DialogUtils.Builder().setTitle("卖出提醒")
                .setMessage("确定卖出策略标股份" + mList.get(position).getStockName() + "(" + mList.get(position).getStockCode() + ")")
                .setIsCancel(true)
                .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickPositive() {
                        mPresenter.sellStrategy(id, position);
                    }

                    @Override
                    public void clickNegtive() {
                    }
                });
        DialogUtils.getInstance(builder).showDialog(getChildFragmentManager());
    }


    @Override
    public void loadData() {
        isFirstToUser = false;
        mPresenter.getGoldRunList(pageNum, "running", true);
    }

    /**
     * Keeps the parent's layout so that getGoldRunSuccess or happenError can finish its spinner,
     * then reloads page 1 as a replacing load.
     */
    public void setRefreshRun(SmartRefreshLayout mRefreshLayout) {
        isRefresh = true;
        this.mRefreshLayout = mRefreshLayout;
        pageNum = 1;
        mPresenter.getGoldRunList(pageNum, "running", false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
        mPresenter.getGoldRunList(pageNum, "running", false);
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
        // A replacing load clears both the adapter and mList so that positions stay in step.
        if (isRefresh) {
            adapter.clear();
            mList.clear();
        }
        // Stops whichever spinner, the parent's refresh or this layout's load-more, belongs to the
        // request that just finished.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (matchRunRefresh != null && matchRunRefresh.isLoading()) {
            matchRunRefresh.finishLoadMore();
        }
        // A null or empty page adds nothing, and the rows already shown stay.
        if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
            mList.addAll(bean.getData().getData());
            adapter.addAll(bean.getData().getData());
        }
        boolean isHidden = false;
        // If the parent is not a GoldFragment or is null, the cast or the field access throws, the
        // exception is caught, and isHidden stays false.
        try {
            isHidden = ((GoldFragment) getParentFragment()).isHidden;
        } catch (Exception e) {
            e.getStackTrace();
        }
        // Hint dialogs appear only after the first lazy load, while this page is visible and the
        // parent is not hidden.
        if (isFirstToUser || !isVisibleToUser || isHidden) {
            return;
        }
        boolean flagDanger = false;
        boolean flagOverTime = false;
        // Scans every loaded row, not only the new page, for the two warning-title literals, and
        // stops early once both have been seen.
        for (GoldRunningBean.DataBeanX.DataBean bean1 : mList) {
            if ("危险".equals(bean1.getWarningTitle())) {
                flagDanger = true;
            } else if ("到期".equals(bean1.getWarningTitle())) {
                flagOverTime = true;
            }
            if (flagDanger && flagOverTime) {
                break;
            }
        }
        // Each kind of hint has its own last-shown time in SharedPrefUtils. A dialog is shown only
        // when more than the fixed interval literal has passed since that time, and the stored
        // time is then set to now.
        long now = System.currentTimeMillis();
        long shockTime = SharedPrefUtils.getInstance().getANewStrategy("strategy_stop_loss");
        long useTime = SharedPrefUtils.getInstance().getANewStrategy("guide_certification");
        if (flagDanger && (now - shockTime) > 889032704L) {
            setShowHintDialog("strategy_stop_loss");
            SharedPrefUtils.getInstance().setANewStrategy("strategy_stop_loss", now);
        }
        if (flagOverTime && (now - useTime) > 889032704L) {
            setShowHintDialog("guide_certification");
            SharedPrefUtils.getInstance().setANewStrategy("guide_certification", now);
        }
    }


    /**
     * Passes the type as the second setMessage argument and an empty string as the first. Both
     * listener callbacks are empty, so the dialog only displays. It is shown on the activity's
     * fragment manager, not the child manager used by the other dialogs.
     */
    public void setShowHintDialog(final String type) {
        final StrategyDialog dialog = StrategyDialog.getInstance(new StrategyDialog.Builder()
                .setMessage("", type).setConfirm("确定")
                .setonClickButtonListener(new StrategyDialog.OnClickButtonListener() {
                    @Override
                    public void onCheckedListener(boolean isCheck) {

                    }

                    @Override
                    public void onClickButtonListener() {
                    }
                }));
        dialog.showDialog(mActivity.getSupportFragmentManager());

    }

    /**
     * On failure the spinners are stopped and the rows are left as they were. A failed load-more
     * steps pageNum back so the same page is requested again.
     */
    @Override
    public void happenError() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (matchRunRefresh != null && matchRunRefresh.isLoading()) {
            // Only a failed load-more steps the page back, and the pageNum > 1 check keeps it from
            // going below the first page.
            if (!isRefresh && pageNum > 1) {
                pageNum--;
            }
            matchRunRefresh.finishLoadMore();
        }
    }

    @Override
    public void cancelStrategy(int position) {

    }


    @Override
    public void successSellStrategy(int position) {
        isRefresh = true;
        pageNum = 1;
        ((GoldFragment) getParentFragment()).refresh();
    }

    @Override
    public void successDelayStrategy() {
        ToastUtils.show("成功延期");
    }

    @Override
    public void shouldRecharge() {
        DialogUtils.getInstance(new DialogUtils.Builder().setTitle("提醒")
                .setMessage("您的余额不足，请充值").setNegtive("取消").setPositive("去充值")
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
}
