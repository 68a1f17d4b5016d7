/*
 * Shows a paged list of strategies requested from the presenter with the status "peering", where
 * each row can be withdrawn after a confirmation dialog. Paging works as in the running list:
 * isRefresh and pageNum are set before each request, and getGoldTogetherSuccess clears the adapter
 * for a refresh and appends otherwise. There is no separate copy of the rows, since the view
 * holder passes the stock name and code to the dialog itself. A successful cancel removes only
 * that one row from the adapter.
 */
package com.welvovan.jycl.fragment.goldchild;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.GoldTogetherViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.GameOrGoldOverBean;
import com.welvovan.jycl.bean.GoldRunningBean;
import com.welvovan.jycl.bean.GoldTogetherBean;
import com.welvovan.jycl.contract.GameOrGoldListContract;
import com.welvovan.jycl.presenter.GameOrGoldListPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class GoldTogetherFragment extends BaseLazyFragment implements OnLoadMoreListener, GameOrGoldListContract.View {

    @BindView(R.id.recycler_gold_together)
    EasyRecyclerView recyclerGoldTogether;
    @BindView(R.id.gold_together_refresh)
    SmartRefreshLayout goldTogetherRefresh;

    private GameOrGoldListContract.Presenter mPresenter;

    private RecyclerArrayAdapter<GoldTogetherBean.DataBeanX.DataBean> adapter;
    /**
     * Read by getGoldTogetherSuccess: true means the response replaces the rows, false means it is
     * appended.
     */
    private boolean isRefresh = true;
    /**
     * Reset to 1 for a refresh, incremented by onLoadMore, and stepped back by happenError when a
     * load-more fails.
     */
    private int pageNum = 1;
    /**
     * The parent's refresh layout, set through setRefreshTogether so its spinner can be finished.
     * It is null until that call.
     */
    SmartRefreshLayout mRefreshLayout;
    /**
     * True until loadData runs. Visibility changes before then send no request.
     */
    private boolean isFirstToUser = true;

    public static GoldTogetherFragment getInstance(int position) {
        GoldTogetherFragment sf = new GoldTogetherFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirstToUser) {
            return;
        }
        // Each time the page becomes visible to a logged-in user after the first load, page 1 is
        // reloaded as a replacing load.
        if (isVisibleToUser && SharedPrefUtils.getInstance().isLogin()) {
            isRefresh = true;
            pageNum = 1;
            mPresenter.getGoldTogetherList(pageNum, "peering", false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.gold_together_fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameOrGoldListPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        goldTogetherRefresh.setOnLoadMoreListener(this);
        // Pull-to-refresh is off because refresh comes from the parent through setRefreshTogether.
        // This layout only handles load-more.
        goldTogetherRefresh.setEnableRefresh(false);
        goldTogetherRefresh.setEnableOverScrollBounce(false);
        goldTogetherRefresh.setEnableOverScrollDrag(false);
        initRecycler();
    }


    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerGoldTogether.setLayoutManager(layoutManager);
        adapter = new RecyclerArrayAdapter<GoldTogetherBean.DataBeanX.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder's cancel callback passes the row's id, stock details and position
                // straight into the confirmation dialog.
                return new GoldTogetherViewHolder(parent, new GoldTogetherViewHolder.GoldTogetherCancelListener() {
                    @Override
                    public void goldCancel(final String matchId, String stockName, String stockCode, final int position) {
                        showCancelDialog(matchId, stockName, stockCode, position);
                    }
                });
            }
        };
        recyclerGoldTogether.setAdapter(adapter);
    }

    /**
     * 弹出撤销框
     */
    private void showCancelDialog(final String matchId, String stockName, String stockCode, final int position) {
        final DialogUtils.Builder build = new DialogUtils.Builder().setTitle("撤销提醒")
                .setMessage("确定撤出策略标股份" + stockName + "(" + stockCode + ")")
                .setIsCancel(true)
                .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickPositive() {
                        // The position given here comes back in cancelStrategy, which removes that
                        // row.
                        mPresenter.cancelStrategy(matchId, position);
                    }

                    @Override
                    public void clickNegtive() {

                    }
                });
        DialogUtils.getInstance(build)
                .showDialog(getChildFragmentManager());
    }

    @Override
    public void loadData() {
        // Turns on visibility reloads, then requests the current pageNum (1 unless changed) with
        // the third argument true.
        isFirstToUser = false;
        mPresenter.getGoldTogetherList(pageNum, "peering", true);
    }

    public void setRefreshTogether(SmartRefreshLayout mRefreshLayout) {
        // Keeps the parent's layout so that the success or error callback can finish its spinner,
        // then reloads page 1 as a replacing load.
        isRefresh = true;
        this.mRefreshLayout = mRefreshLayout;
        pageNum = 1;
        mPresenter.getGoldTogetherList(pageNum, "peering", false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // pageNum goes up before the request. happenError steps it back if this page fails, so the
        // same page is asked for again.
        pageNum++;
        mPresenter.getGoldTogetherList(pageNum, "peering", false);
    }

    @Override
    public void getGameEndSuccess(BaseResponseBean bean) {

    }

    @Override
    public void getGoldEndSuccess(GameOrGoldOverBean bean) {

    }

    @Override
    public void getGoldTogetherSuccess(GoldTogetherBean bean) {
        // A replacing load empties the adapter before the new page is added.
        if (isRefresh) {
            adapter.clear();
        }
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (goldTogetherRefresh != null && goldTogetherRefresh.isLoading()) {
            goldTogetherRefresh.finishLoadMore();
        }
        // A null page adds nothing, and the rows already shown stay.
        if (bean.getData().getData() != null) {
            adapter.addAll(bean.getData().getData());
        }
    }

    @Override
    public void getGoldRunSuccess(GoldRunningBean bean) {

    }


    /**
     * On failure the spinners are stopped, and a failed load-more steps pageNum back.
     */
    @Override
    public void happenError() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (goldTogetherRefresh != null && goldTogetherRefresh.isLoading()) {
            // Only a failed load-more steps the page back, and never below 1.
            if (!isRefresh && pageNum > 1) {
                pageNum--;
            }
            goldTogetherRefresh.finishLoadMore();
        }
    }


    @Override
    public void cancelStrategy(int position) {
        adapter.remove(position);
    }

    @Override
    public void successSellStrategy(int position) {

    }

    @Override
    public void successDelayStrategy() {

    }

    @Override
    public void shouldRecharge() {

    }
}
