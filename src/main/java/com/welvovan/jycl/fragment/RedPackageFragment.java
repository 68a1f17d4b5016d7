/*
 * Shows one of three red packet lists (available, used or expired) in a pull-to-refresh recycler,
 * chosen by the position argument set in getInstance. Both loadData and a pull ask
 * RedPackagePresenter for that list, and the presenter answers through getSuccess or happenError.
 * Rows are built by RedPackageViewHolder.
 */
package com.welvovan.jycl.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.RedPackageViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.contract.RedPackageContract;
import com.welvovan.jycl.presenter.RedPackagePresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RedPackageFragment extends BaseLazyFragment implements RedPackageContract.View ,OnRefreshListener {
    @BindView(R.id.recycler_red)
    EasyRecyclerView recyclerRed;
    @BindView(R.id.red_refreshLayout)
    SmartRefreshLayout redRefreshLayout;
    /**
     * Read from the arguments in initData. Values 0, 1 and 2 select a list; any other value makes
     * loadData and onRefresh request nothing.
     */
    private int position;
    /**
     * When true, the next result replaces the adapter's rows instead of being appended.
     */
    private boolean isRefresh = true;
    private RecyclerArrayAdapter<RedPackageBean.DataBean> adapter;
    private RedPackageContract.Presenter mPresenter;

    /**
     * Storing the index in the arguments keeps it across fragment recreation. A fragment built
     * without this factory has no arguments, so initData fails.
     */
    public static RedPackageFragment getInstance(int position) {
        RedPackageFragment fragment = new RedPackageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RedPackagePresenter(getActivity(),this);
    }

    @Override
    protected void initData() {
        position = getArguments().getInt("position");
        initRecycler();
        redRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerRed.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<RedPackageBean.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RedPackageViewHolder(parent);
            }
        };
        // setAdapterWithProgress shows the recycler's progress view until data is added.
        recyclerRed.setAdapterWithProgress(adapter);

    }

    @Override
    public void loadData() {
        if(position == 0){
            mPresenter.getCanUseRed();
        }else if(position == 1) {
            mPresenter.getHasUsedRed();
        }else if(position == 2){
            mPresenter.getOverDueRed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_package_fragment;
    }

    @Override
    public void getSuccess(RedPackageBean bean) {
        if (redRefreshLayout.isRefreshing()) {
            redRefreshLayout.finishRefresh();
        }
        // Clearing first means a refresh that returns 3 items leaves exactly 3 rows instead of
        // adding them to the old ones.
        if(isRefresh){
            adapter.clear();
        }
        adapter.addAll(bean.getData());
    }

    @Override
    public void happenError() {
        if (redRefreshLayout.isRefreshing()) {
            redRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        if(position == 0){
            mPresenter.getCanUseRed();
        }else if(position == 1) {
            mPresenter.getHasUsedRed();
        }else if(position == 2){
            mPresenter.getOverDueRed();
        }
    }

}
