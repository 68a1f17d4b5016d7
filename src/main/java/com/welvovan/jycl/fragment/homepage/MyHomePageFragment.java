/*
 * Shows one of two user lists in a pull-to-refresh recycler, chosen by the position argument that
 * getInstance stores and initData reads. loadData, onRefresh and attenOrCancelsuccess each ask the
 * presenter for getMyStart when position is 1 and for getMyFollow otherwise. The presenter answers
 * through getSuccess or happenError, and both stop a running refresh. Each row's button goes
 * through attrnOrCancel: a label equal to the checked literal follows at once, and any other label
 * asks for confirmation before cancelling. position is set only in initData, so a load before it
 * would see the default 0 and take getMyFollow.
 */
package com.welvovan.jycl.fragment.homepage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.HomePageViewHolder;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.MyHomePageBean;
import com.welvovan.jycl.bean.MySelfInfoBean;
import com.welvovan.jycl.contract.MySelfHomePageContract;
import com.welvovan.jycl.presenter.MySelfHomePagePresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyHomePageFragment extends BaseLazyFragment implements MySelfHomePageContract.View, OnRefreshListener {
    private MySelfHomePageContract.Presenter mPresenter;
    private RecyclerArrayAdapter<MyHomePageBean.DataBean> adapter;
    @BindView(R.id.recycler_home_page)
    EasyRecyclerView recyclerHomePage;
    /**
     * Read from the arguments in initData and also handed to every row holder; 1 selects
     * getMyStart, and any other value selects getMyFollow.
     */
    private int position;
    /**
     * While true, getSuccess empties the adapter before adding, so a reply replaces the list
     * instead of appending to it.
     */
    private boolean isReresh = true;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout homeRefreshLayout;

    /**
     * Keeps position in the arguments bundle rather than a field, since Android restores arguments
     * when it re-creates the fragment.
     */
    public static MyHomePageFragment getInstance(int position) {
        MyHomePageFragment fragment = new MyHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MySelfHomePagePresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        position = getArguments().getInt("position");
        homeRefreshLayout.setOnRefreshListener(this);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerHomePage.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<MyHomePageBean.DataBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomePageViewHolder(parent, getActivity(), position, new HomePageViewHolder.AttentionOrCancelUserListener() {
                    @Override
                    public void attrnOrCancel(String refUserId, TextView sate) {
                        // The row's own label decides the direction, so this check must match the
                        // label text exactly; the TextView itself is passed on to the presenter in
                        // both branches.
                        if ("抱大腿".equals(sate.getText().toString().toString())) {
                            mPresenter.attention(refUserId, sate);
                        } else {
                            DialogUtils.getInstance(new DialogUtils.Builder().setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                                @Override
                                public void clickPositive() {
                                    // Only the positive button cancels; the negative button's
                                    // handler is empty, so choosing it leaves the follow in place.
                                    mPresenter.cancelAttention(refUserId, sate);
                                }

                                @Override
                                public void clickNegtive() {

                                }
                            }).setTitle("提示").setMessage("确认不抱大腿了吗?").setIsCancel(true).setPositive("确定").setNegtive("再想想")).showDialog(getFragmentManager());
                        }
                    }
                });
            }
        };
        recyclerHomePage.setAdapter(adapter);


    }

    @Override
    public void loadData() {
        // For example, getInstance(1) loads getMyStart, while getInstance(0) or getInstance(2)
        // loads getMyFollow.
        if (position == 1) {
            mPresenter.getMyStart();
        } else {
            mPresenter.getMyFollow();
        }
    }

    @Override
    public void happenError() {
        if (homeRefreshLayout.isRefreshing()) {
            homeRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isReresh = true;
        if (position == 1) {
            mPresenter.getMyStart();
        } else {
            mPresenter.getMyFollow();
        }
    }

    @Override
    public void getSuccess(MyHomePageBean bean) {

        if (homeRefreshLayout.isRefreshing()) {
            homeRefreshLayout.finishRefresh();
        }
        if (isReresh) {
            // Clearing first avoids duplicate rows when the same list is fetched again after a
            // refresh or a follow change.
            adapter.clear();
        }
        adapter.addAll(bean.getData());

    }

    @Override
    public void getMyInfoSuccess(MySelfInfoBean bean) {

    }

    @Override
    public void attenOrCancelsuccess() {
        // Reloads the whole current list so each row's label reflects the changed follow state.
        isReresh = true;
        if (position == 1) {
            mPresenter.getMyStart();
        } else {
            mPresenter.getMyFollow();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_home_page_fragment;
    }


}
