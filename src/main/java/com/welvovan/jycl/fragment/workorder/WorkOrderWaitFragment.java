/*
 * Shows the work-order list and keeps it current. loadData asks the presenter for the list, and
 * the presenter answers through getSuccess or happenError from the view contract. Any of three
 * events leads to onRefresh and a new fetch: a pull gesture, the detail screen returning
 * RESULT_OK, or the tab becoming visible while MyApp.isAddOrderSuccess is set. The last two do it
 * by calling autoRefresh. Tapping a row opens WorkOrderDetailActivity with that order's id and
 * status.
 */
package com.welvovan.jycl.fragment.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.WorkOrderDetailActivity;
import com.welvovan.jycl.adapter.WorkOrderWaitViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.WorkerListBean;
import com.welvovan.jycl.contract.WorkOrderWaitContract;
import com.welvovan.jycl.presenter.WorkOrderWaitPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Lists work orders in one adapter. Every successful load replaces the list.
 */
public class WorkOrderWaitFragment extends BaseLazyFragment implements OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener
        ,WorkOrderWaitContract.View{
    /**
     * Filled by WorkOrderWaitFragment_ViewBinding and set back to null by its unbind, so these
     * views exist only while the fragment is bound.
     */
    @BindView(R.id.recycler_wait)
    EasyRecyclerView recyclerWait;
    @BindView(R.id.wait_refresh)
    SmartRefreshLayout waitRefresh;
    /**
     * Created in initPresenter; loadData and onRefresh call it, so initPresenter must run before
     * either of them.
     */
    private WorkOrderWaitContract.Presenter mPresenter;
    /**
     * The loaded work orders. It is emptied when a refresh starts, while the adapter keeps its
     * rows until the reply, so onItemClick reads the row from the adapter.
     */
    private ArrayList<WorkerListBean.DataBean>mList=new ArrayList<>();
    /**
     * Assigned inside initRecycler and null until initData runs; getSuccess and onItemClick both
     * use it.
     */
    private RecyclerArrayAdapter<WorkerListBean.DataBean>adapter;
    /**
     * Stores the position in the arguments under the key "position"; this class never reads it
     * back.
     */
    public static WorkOrderWaitFragment getInstance(int position) {
        WorkOrderWaitFragment fragment = new WorkOrderWaitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initPresenter() {
        mPresenter=new WorkOrderWaitPresenter(getActivity(),this);
    }

    @Override
    protected void initData() {
        initRecycler();
        adapter.clear();
        // From here on, both pull gestures and autoRefresh calls reach onRefresh.
        waitRefresh.setOnRefreshListener(this);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerWait.setLayoutManager(manager);
        // Every row gets a WorkOrderWaitViewHolder, whatever its viewType.
        recyclerWait.setAdapter(adapter=new RecyclerArrayAdapter<WorkerListBean.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new WorkOrderWaitViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_order_wait_fragment;
    }

    @Override
    public void loadData() {
        mPresenter.getWork();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), WorkOrderDetailActivity.class);
        // The extra key is "merchantOrderId" while the value is the row's worker order id; 10001
        // is the request code that onActivityResult checks.
        intent.putExtra("merchantOrderId",adapter.getAllData().get(position).getWorkerOrderId());
        intent.putExtra("status",adapter.getAllData().get(position).getStatus());
        startActivityForResult(intent,10001);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The flag is static and shared across the app. It is reset before refreshing, so one
            // set flag yields one refresh. Example: with the flag true the tab is shown, the flag
            // becomes false and the list reloads; when the tab is shown again, nothing happens.
            if (MyApp.isAddOrderSuccess) {
                MyApp.isAddOrderSuccess=false;
                waitRefresh.autoRefresh();
            }
        }
    }

    @Override
    public void happenError() {
        // Only ends a refresh that is showing, since loadData fetches without the refresh
        // indicator.
        if (waitRefresh.isRefreshing()) {
            waitRefresh.finishRefresh();
        }

    }

    @Override
    public void getSuccess(WorkerListBean mBean) {
        // The reply is the whole list, so it replaces the rows shown (the first visit after a new
        // order loads and refreshes at once).
        if (waitRefresh.isRefreshing()) {
            waitRefresh.finishRefresh();
        }
        mList.clear();
        adapter.clear();
        mList.addAll(mBean.getData());
        adapter.addAll(mBean.getData());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The adapter is left untouched here. It is emptied in getSuccess, together with mList,
        // once the new data arrives.
        mList.clear();
        mPresenter.getWork();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen reloads; any other result keeps the
        // current rows.
        if (requestCode==10001) {
            if (resultCode==getActivity().RESULT_OK) {
                waitRefresh.autoRefresh();
            }
        }
    }
}
