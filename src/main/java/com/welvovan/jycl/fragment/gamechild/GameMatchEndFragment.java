/*
 * Shows a paged list of settled entries for the ranking game whose id is stored in
 * SharedPrefUtils, and loads further pages when the user pulls up. Each request passes the page
 * number, the "settled" status and the stored game id to the presenter, and results come back
 * through the View callbacks below. pageNum and isRefresh are shared between the request paths and
 * the callbacks. A refresh resets to page 1 and its success clears the list, while a load-more
 * keeps the existing rows and appends to them. A parent's SmartRefreshLayout given to
 * setRefreshData is kept so its spinner can be closed when the result or error arrives.
 */
package com.welvovan.jycl.fragment.gamechild;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.GameEndViewHolder;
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

public class GameMatchEndFragment extends BaseLazyFragment implements OnLoadMoreListener, GameOrGoldListContract.View {
    @BindView(R.id.recycler_game_end)
    EasyRecyclerView recyclerGameMatchEnd;
    @BindView(R.id.match_end_refresh)
    SmartRefreshLayout matchEndRefresh;


    private RecyclerArrayAdapter<GameOrGoldOverBean.DataBeanX.DataBean> adapter;
    private GameOrGoldListContract.Presenter mPresenter;
    /**
     * True means the next successful result replaces the list and false means it is appended; it
     * starts true so the first page also starts from an empty adapter.
     */
    private boolean isRefresh = true;
    /**
     * One-based page index sent with every request; each refresh path sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Stays true until loadData runs, so visibility changes before the first lazy load send no
     * request.
     */
    private boolean isFirstToUser = true;


    /**
     * Refresh layout owned by the parent and set only by setRefreshData; it is null until then,
     * which is why every use checks it first.
     */
    private SmartRefreshLayout isRefreshSmart;

    public static GameMatchEndFragment getInstance(int position) {
        GameMatchEndFragment fragment = new GameMatchEndFragment();
        Bundle bundle = new Bundle();
        // The position is stored in the arguments under the key "position".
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
        matchEndRefresh.setOnLoadMoreListener(this);
        // Only load-more is enabled here; a refresh is driven from outside through setRefreshData
        // instead of a local pull gesture.
        matchEndRefresh.setEnableRefresh(false);
        matchEndRefresh.setEnableOverScrollBounce(false);
        matchEndRefresh.setEnableOverScrollDrag(false);

        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerGameMatchEnd.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<GameOrGoldOverBean.DataBeanX.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GameEndViewHolder(parent, getActivity());
            }
        };
        recyclerGameMatchEnd.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_end_fragment;
    }


    @Override
    public void loadData() {
        isFirstToUser = false;
        // Only this first lazy request passes true as the last argument; every later request
        // passes false.
        mPresenter.getGameEndList(pageNum, "settled", SharedPrefUtils.getInstance().getRankingGameId(), true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After the first lazy load, each time the tab becomes visible and the user is logged in,
        // page 1 is fetched again as a refresh.
        if (!isFirstToUser) {
            if (isVisibleToUser) {
                if (SharedPrefUtils.getInstance().isLogin()) {
                    isRefresh = true;
                    pageNum = 1;
                    mPresenter.getGameEndList(pageNum, "settled", SharedPrefUtils.getInstance().getRankingGameId(), false);
                }
            }
        }
    }

    public void setRefreshData(SmartRefreshLayout startData) {
        isRefresh = true;
        this.isRefreshSmart = startData;
        pageNum = 1;
        mPresenter.getGameEndList(pageNum, "settled", SharedPrefUtils.getInstance().getRankingGameId(), false);
    }

    @Override
    public void onLoadMore(RefreshLayout mRefreshLayout) {
        //更多、加载更多
        isRefresh = false;
        // Incremented before the request, so the first load-more after page 1 asks for page 2.
        // happenError steps it back when a load-more fails.
        pageNum++;
        mPresenter.getGameEndList(pageNum, "settled", SharedPrefUtils.getInstance().getRankingGameId(), false);
    }

    @Override
    public void happenError() {
        // Only a failed load-more steps back: if page 3 fails, pageNum returns to 2, so the next
        // pull-up asks for 3 again; a failed refresh stays at page 1.
        if (!isRefresh && pageNum > 1) {
            pageNum--;
        }
        if (isRefreshSmart != null) {
            if (isRefreshSmart.isRefreshing()) {
                isRefreshSmart.finishRefresh();
            }
        }
        if (matchEndRefresh != null) {
            if (matchEndRefresh.isLoading()) {
                matchEndRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void getGoldEndSuccess(GameOrGoldOverBean goldOverBean) {
        if (isRefresh) {
            adapter.clear();
        }
        if (isRefreshSmart != null) {
            if (isRefreshSmart.isRefreshing()) {
                isRefreshSmart.finishRefresh();
            }
        }
        if (matchEndRefresh != null) {
            if (matchEndRefresh.isLoading()) {
                matchEndRefresh.finishLoadMore();
            }
        }
        // The nested data list is appended after the optional clear, so page 1 replaces the rows
        // and later pages extend them.
        adapter.addAll(goldOverBean.getData().getData());
    }

    @Override
    public void getGameEndSuccess(BaseResponseBean responseBean) {
        // Clears the rows on a refresh and closes the parent spinner, but adds no rows.
        if (isRefresh) {
            adapter.clear();
        }
        if (isRefreshSmart != null) {
            if (isRefreshSmart.isRefreshing()) {
                isRefreshSmart.finishRefresh();
            }
        }
    }

    /**
     * The callbacks from here to the end of the class do nothing in this fragment.
     */
    @Override
    public void getGoldRunSuccess(GoldRunningBean goldRunningBean) {

    }

    @Override
    public void getGoldTogetherSuccess(GoldTogetherBean goldTogetherBean) {

    }


    @Override
    public void successSellStrategy(int type) {

    }

    @Override
    public void successDelayStrategy() {

    }

    @Override
    public void cancelStrategy(int type) {

    }

    @Override
    public void shouldRecharge() {

    }
}
