/*
 * Shows one tab of the points history as a list that can be refreshed and paged. The tab index
 * from its arguments is turned into a flow-type filter in loadData. Each request goes to the
 * presenter with the current page number. The presenter answers through success or happenError,
 * which stop the refresh indicators and either replace or extend the list. Pull-to-refresh resets
 * to page 1, and load-more asks for the next page.
 */
package com.welvovan.jycl.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.PointDetailActivity;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.PointDetailBean;
import com.welvovan.jycl.contract.PointdetailContract;
import com.welvovan.jycl.presenter.PointDetailPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PointdetailFragment extends BaseLazyFragment implements PointdetailContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_point)
    EasyRecyclerView recyclerPoint;
    @BindView(R.id.point_refreshLayout)
    SmartRefreshLayout pointRefreshLayout;

    /**
     * Tab index read from the arguments in initData; getInstance is the only shown way those
     * arguments get set.
     */
    private int position;
    private PointdetailContract.Presenter mPresenter;
    /**
     * One-based page number. Load-more increments it before the request, and happenError steps it
     * back if that request fails.
     */
    private int pageNum = 1;
    /**
     * Flow-type filter chosen in loadData. Null or empty means all records. Refresh and load-more
     * reuse it, so loadData must have run before either.
     */
    private String type;
    private RecyclerArrayAdapter<PointDetailBean.DataBean.FlowDOSBean> adapter;
    /**
     * Tells success whether to clear the list before adding the page. A refresh sets it to true
     * and a load-more sets it to false.
     */
    private boolean isRefresh = true;

    public static PointdetailFragment getInstance(int position) {
        PointdetailFragment fragment = new PointdetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.point_detail_fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PointDetailPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        // getArguments() returns null when the fragment is not created through getInstance, so
        // this line would throw then.
        position = getArguments().getInt("position");
        pointRefreshLayout.setOnRefreshListener(this);
        pointRefreshLayout.setOnLoadMoreListener(this);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerPoint.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<PointDetailBean.DataBean.FlowDOSBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PointDetailViewHolder(parent);
            }
        };
        recyclerPoint.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Indexes 1 to 4 match the type strings that PointDetailViewHolder checks. An index
        // outside 0 to 4 leaves type null, and TextUtils.isEmpty treats that as all records.
        if (position == 0) {
            type = "";
        } else if (position == 1) {
            type = "签到";
        } else if (position == 2) {
            type = "充值兑换";
        } else if (position == 3) {
            type = "创建策略";
        } else if (position == 4) {
            type = "抽红包";
        }
        if (TextUtils.isEmpty(type)) {
            mPresenter.getAllList(pageNum);
        } else {
            mPresenter.getList(pageNum, type);
        }
    }


    @Override
    public void success(PointDetailBean bean) {
        PointDetailBean.DataBean data = bean.getData();
        // On a refresh the old rows are cleared first, so page 1 replaces them. On a load-more,
        // the new rows are appended after the existing ones.
        if (isRefresh) {
            adapter.clear();
        }
        if (pointRefreshLayout.isRefreshing()) {
            pointRefreshLayout.finishRefresh();
        }
        if (pointRefreshLayout.isLoading()) {
            pointRefreshLayout.finishLoadMore();
        }
        ((PointDetailActivity)getActivity()).setData(data.getIntegral(), data.getUsedIntegral());
        // An empty page adds nothing; the list keeps its current rows.
        if (data.getFlowDOS().size() > 0){
            adapter.addAll(data.getFlowDOS());
        }
    }


    @Override
    public void happenError() {
        // On error the indicators stop and a failed load-more steps pageNum back, so the same
        // page is requested again. The list and isRefresh keep their values.
        if (pointRefreshLayout.isRefreshing()) {
            pointRefreshLayout.finishRefresh();
        }
        if (pointRefreshLayout.isLoading()) {
            pageNum--;
            pointRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request so the presenter gets the next page number. For
        // example, after page 1 it asks for page 2.
        pageNum++;
        isRefresh = false;
        if (TextUtils.isEmpty(type)) {
            mPresenter.getAllList(pageNum);
        } else {
            mPresenter.getList(pageNum, type);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starts over at page 1; success will clear the list because isRefresh is true.
        pageNum = 1;
        isRefresh = true;
        if (TextUtils.isEmpty(type)) {
            mPresenter.getAllList(pageNum);
        } else {
            mPresenter.getList(pageNum, type);
        }
    }
}
