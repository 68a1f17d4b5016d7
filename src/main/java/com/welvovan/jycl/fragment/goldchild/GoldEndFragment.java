/*
 * Shows a paged list of entries that the presenter fetches with the "settled" status, adding pages
 * as the user pulls up and replacing the list on a refresh. Requests go out through
 * GameOrGoldListContract.Presenter and come back to getGoldEndSuccess or happenError. Those two
 * callbacks share pageNum and isRefresh to decide whether to clear the adapter or roll back a
 * page. Pull-down refresh is off in this view; a refresh is started from outside through
 * setRefreshEnd, which also hands over the refresh layout to close when the result arrives.
 */
package com.welvovan.jycl.fragment.goldchild;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.GoldEndViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.GameOrGoldOverBean;
import com.welvovan.jycl.bean.GoldRunningBean;
import com.welvovan.jycl.bean.GoldTogetherBean;
import com.welvovan.jycl.contract.GameOrGoldListContract;
import com.welvovan.jycl.presenter.GameOrGoldListPresenter;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class GoldEndFragment extends BaseLazyFragment implements OnLoadMoreListener, GameOrGoldListContract.View {

    @BindView(R.id.recycler_gold_end)
    EasyRecyclerView recyclerGoldEnd;
    @BindView(R.id.gold_end_refresh)
    SmartRefreshLayout goldEndRefresh;
    private GameOrGoldListContract.Presenter mPresenter;
    /**
     * True makes the next successful result replace the list. onLoadMore sets it false, so results
     * append until setUserVisibleHint or setRefreshEnd sets it true again.
     */
    private boolean isRefresh = true;
    /**
     * 1-based page to request next. onLoadMore raises it, and happenError lowers it again when
     * that load fails.
     */
    private int pageNum = 1;
    private RecyclerArrayAdapter<GameOrGoldOverBean.DataBeanX.DataBean> adapter;
    /**
     * Refresh layout supplied by setRefreshEnd. It is null until then, and both result callbacks
     * close it when it is refreshing.
     */
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Stays true until loadData runs, so visibility changes before the first load do not start a
     * request of their own.
     */
    private boolean isFirstToUser = true;

    /**
     * The position is stored in the arguments bundle but is not read anywhere in this class.
     */
    public static GoldEndFragment getInstance(int position) {
        GoldEndFragment fragment = new GoldEndFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameOrGoldListPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        goldEndRefresh.setOnLoadMoreListener(this);
        // Only the load-more footer is active here; the list is refreshed through setRefreshEnd or
        // setUserVisibleHint instead.
        goldEndRefresh.setEnableRefresh(false);
        goldEndRefresh.setEnableOverScrollBounce(false);
        goldEndRefresh.setEnableOverScrollDrag(false);

        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerGoldEnd.setLayoutManager(manager);
        recyclerGoldEnd.setAdapter(adapter = new RecyclerArrayAdapter<GameOrGoldOverBean.DataBeanX.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GoldEndViewHolder(parent, getActivity());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible after its first load, and only for
        // a logged-in user. The request differs from the one in loadData only in its last
        // argument.
        if (!isFirstToUser && isVisibleToUser) {
            if (SharedPrefUtils.getInstance().isLogin()) {
                isRefresh = true;
                pageNum = 1;
                mPresenter.getGoldEndList(pageNum, "settled", false);
            }
        }
    }

    @Override
    public void loadData() {
        isFirstToUser = false;
        mPresenter.getGoldEndList(pageNum, "settled", true);
    }

    public void setRefreshEnd(SmartRefreshLayout mRefreshLayout) {
        // Resets to page 1 in replace mode. For example, if pages 1 to 3 were shown, the list is
        // cleared and refilled with page 1 alone.
        isRefresh = true;
        pageNum = 1;
        this.mRefreshLayout = mRefreshLayout;
        mPresenter.getGoldEndList(pageNum, "settled", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gold_end_fragment;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises the page before requesting it, for example from 2 to 3. If page 3 fails,
        // happenError puts the count back to 2, so the next pull asks for page 3 again.
        isRefresh = false;
        pageNum++;
        mPresenter.getGoldEndList(pageNum, "settled", false);
    }

    @Override
    public void happenError() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (goldEndRefresh != null && goldEndRefresh.isLoading()) {
            goldEndRefresh.finishLoadMore();
            // Rolls back only a failed load-more; after a failed refresh the count stays at page
            // 1.
            if (!isRefresh && pageNum > 1) pageNum--;
        }
    }

    @Override
    public void getGoldEndSuccess(GameOrGoldOverBean bean) {
        // The adapter is cleared before addAll, so a refresh shows only the new page rather than
        // the new page after the old ones.
        if (isRefresh) adapter.clear();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (goldEndRefresh != null && goldEndRefresh.isLoading()) {
            goldEndRefresh.finishLoadMore();
        }
        adapter.addAll(bean.getData().getData());
    }

    /**
     * The remaining contract callbacks do nothing in this list, which only handles the
     * settled-list result.
     */
    @Override
    public void getGoldRunSuccess(GoldRunningBean bean) {

    }

    @Override
    public void getGameEndSuccess(BaseResponseBean bean) {

    }

    @Override
    public void getGoldTogetherSuccess(GoldTogetherBean bean) {

    }

    @Override
    public void successSellStrategy(int number) {

    }

    @Override
    public void shouldRecharge() {

    }

    @Override
    public void cancelStrategy(int code) {

    }

    @Override
    public void successDelayStrategy() {

    }
}
