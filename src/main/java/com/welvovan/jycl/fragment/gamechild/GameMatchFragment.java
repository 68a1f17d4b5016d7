/*
 * Shows the list of ranking games as a single unpaged list fetched through the presenter. It
 * refetches each time the tab becomes visible while the user is logged in, and again whenever the
 * parent calls upData with its own refresh layout. Each successful result replaces the whole list.
 * The id of the first game is saved to SharedPrefUtils, and GameMatchEndFragment reads that value
 * for its own requests. Local pull-to-refresh and load-more are both disabled, so the only spinner
 * this fragment closes is the parent's.
 */
package com.welvovan.jycl.fragment.gamechild;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.GameMatchViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.RankingGameListBean;
import com.welvovan.jycl.contract.GameMatchContract;
import com.welvovan.jycl.presenter.GameMatchPresenter;
import com.welvovan.jycl.utils.L;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class GameMatchFragment extends BaseLazyFragment implements OnLoadMoreListener, GameMatchContract.View {
    @BindView(R.id.recycler_game_match)
    EasyRecyclerView recyclerGameMatch;
    @BindView(R.id.match_refresh)
    SmartRefreshLayout matchRefresh;

    private RecyclerArrayAdapter<RankingGameListBean.DataBean> adapter;
    private int pageNum = 1;           //页数
    private int pageAll = 4;           //总页数
    private GameMatchContract.Presenter mPresenter;
    private boolean isFirstToUser = true;
    private boolean isRefresh = false;

    /**
     * Parent refresh layout, set by upData and null before that; success and error both close its
     * spinner.
     */
    private SmartRefreshLayout mGameRefreshLayout;

    public static GameMatchFragment getInstance(int position) {
        GameMatchFragment fragment = new GameMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameMatchPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        // With both gestures off, onLoadMore is never triggered by this layout, and data arrives
        // only through loadData, visibility changes and upData.
        matchRefresh.setEnableLoadMore(false);
        matchRefresh.setEnableRefresh(false);
        matchRefresh.setEnableOverScrollBounce(false);
        matchRefresh.setEnableOverScrollDrag(false);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerGameMatch.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<RankingGameListBean.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GameMatchViewHolder(parent, getActivity());
            }
        };
        recyclerGameMatch.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_match_fragment;
    }


    @Override
    public void loadData() {
        isFirstToUser = false;
        // Only this first lazy request passes true; the visibility and upData paths pass false.
        mPresenter.getRankingMatchList(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After the first lazy load, a logged-in user making the tab visible triggers a full
        // refetch.
        if (!isFirstToUser) {//不是第一次加载
            L.iMsg("------可见------");
            if (isVisibleToUser) {
                if (SharedPrefUtils.getInstance().isLogin()) {
                    pageNum = 1;
                    isRefresh = true;
                    mPresenter.getRankingMatchList(false);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout mRefreshLayout) {

    }

    @Override
    public void happenError() {
        if (mGameRefreshLayout != null) {
            if (mGameRefreshLayout.isRefreshing()) {
                mGameRefreshLayout.finishRefresh();
            }
        }
        if (matchRefresh != null) {
            if (matchRefresh.isLoading()) {
                matchRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void getGameListSuccess(RankingGameListBean gameListBean) {
        if (gameListBean != null && gameListBean.getData() != null) {
            // Every non-null response replaces the whole list, since nothing here is paged.
            adapter.clear();

            if (mGameRefreshLayout != null) {
                if (mGameRefreshLayout.isRefreshing()) {
                    mGameRefreshLayout.finishRefresh();
                }
            }
            if (isRefresh) {
                isRefresh = false;
            }
            if (matchRefresh.isLoading()) {
                matchRefresh.finishLoadMore();
            }

            // the first game in the list becomes the current ranking game
            if (gameListBean.getData().size() > 0) {
                // GameMatchEndFragment reads this id on its next request, and an empty list leaves
                // the previously stored id unchanged.
                SharedPrefUtils.getInstance().setRankingGameId(gameListBean.getData().get(0).getRankingGameId());
            }

            adapter.addAll(gameListBean.getData());
        } else {
            // A null response or null data keeps the current rows and only closes the parent
            // spinner.
            if (mGameRefreshLayout != null) {
                if (mGameRefreshLayout.isRefreshing()) {
                    mGameRefreshLayout.finishRefresh();
                }
            }
        }
    }

    /**
     * Keeps the parent's layout so the result or error callback can finish its refresh, then
     * refetches the list.
     */
    public void upData(SmartRefreshLayout mGameRefreshLayout) {
        this.mGameRefreshLayout = mGameRefreshLayout;
        if (matchRefresh.isLoading()) {
            matchRefresh.finishLoadMore();
        }
        isRefresh = true;
        pageNum = 1;
        mPresenter.getRankingMatchList(false);
    }
}
