/*
 * Shows one category of account records as a paged list with pull-to-refresh and load-more, the
 * category chosen by a tab index passed through getInstance. initData reads that index, hooks both
 * refresh listeners and builds the adapter. loadData asks for page 1, onRefresh resets to page 1
 * and onLoadMore moves to the next page. The presenter answers with getSuccess or happenError, and
 * both check whether the refresh layout is refreshing or loading to decide whether to clear the
 * list, append to it, or roll back the page counter.
 */
package com.welvovan.jycl.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.CapitalDetailViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.AllRecordBean;
import com.welvovan.jycl.contract.CapitalDetailContract;
import com.welvovan.jycl.presenter.CapitalDetailPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CapitalDetailFragment extends BaseLazyFragment implements CapitalDetailContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_capital)
    EasyRecyclerView recyclerCapital;
    @BindView(R.id.capital_refreshLayout)
    SmartRefreshLayout capitalRefreshLayout;
    private CapitalDetailContract.Presenter mPresenter;
    /**
     * Tab index read from the arguments; getMyData maps it to a record type, and any value outside
     * 0–7 sends no request.
     */
    private int position;
    private RecyclerArrayAdapter<AllRecordBean.DataBean.ListBean> adapter;
    /**
     * 1-based page last asked for; onLoadMore raises it before requesting and happenError lowers
     * it again if that load fails.
     */
    private int pageNum = 1;
    /**
     * Total page count from the latest successful response; it is 0 until then, so an early
     * load-more (pageNum 2 > 0) stops without a request.
     */
    private int pageAll;
    /**
     * Sent as the page size with every request.
     */
    int pageSize=100;

    @Override
    public int getLayoutId() {
        return R.layout.capital_detail_fragment;
    }

    /**
     * The index goes into the arguments bundle so initData can read it back.
     */
    public static CapitalDetailFragment getInstance(int position) {
        CapitalDetailFragment fragment = new CapitalDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CapitalDetailPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        position = getArguments().getInt("position");
        capitalRefreshLayout.setOnRefreshListener(this);
        capitalRefreshLayout.setOnLoadMoreListener(this);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerCapital.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<AllRecordBean.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CapitalDetailViewHolder(parent);
            }
        };
        recyclerCapital.setAdapter(adapter);
        adapter.clear();

    }

    @Override
    public void loadData() {
        // Only this first load passes isFirst as true; refresh and load-more pass false.
        getMyData(pageNum, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // getSuccess clears the list for this response because the layout is still refreshing when
        // it arrives.
        pageNum = 1;
        getMyData(pageNum, false);
    }

    @Override
    public void happenError() {
        if (capitalRefreshLayout.isRefreshing()) {
            capitalRefreshLayout.finishRefresh();
        }
        if (capitalRefreshLayout.isLoading()) {
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again.
            pageNum--;
            capitalRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getSuccess(AllRecordBean bean) {
        // Updated on every success, so a refresh can change how far load-more may go.
        pageAll = bean.getData().getPages();
        if (capitalRefreshLayout.isRefreshing()) {
            capitalRefreshLayout.finishRefresh();
            // Clearing happens only on refresh; the first load and load-more both append.
            adapter.clear();
        }
        if (capitalRefreshLayout.isLoading()) {
            capitalRefreshLayout.finishLoadMore();
        }
        adapter.addAll(bean.getData().getList());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pageAll 3 and pageNum 3, pageNum becomes 4, 4 > 3, and the spinner just
        // stops with no request.
        pageNum++;
        if (pageNum > pageAll) {
            capitalRefreshLayout.finishLoadMore();
            return;
        }
        getMyData(pageNum, false);
    }

    public void getMyData(int page, boolean isFirst) {

        // Index 0 sends an empty type string; indices 1–7 each send a fixed type name.
        if (position == 0) {
            mPresenter.getAllRecord("", page, isFirst,pageSize);
        } else if (position == 1) {
            mPresenter.getAllRecord("charge", page, isFirst,pageSize);
        } else if (position == 2) {
            mPresenter.getAllRecord("withdraw", page, isFirst,pageSize);
        } else if (position == 3) {
            mPresenter.getAllRecord("create_strategy", page, isFirst,pageSize);
        } else if (position == 4) {
            mPresenter.getAllRecord("settle_strategy", page, isFirst,pageSize);
        } else if (position == 5) {
            mPresenter.getAllRecord("exclude", page, isFirst,pageSize);
        } else if (position == 6) {
            mPresenter.getAllRecord("red", page, isFirst,pageSize);
        } else if (position == 7) {
            mPresenter.getAllRecord("gold", page, isFirst,pageSize);
        }
    }
}
