/*
 * Shows finished work orders in a lazily loaded fragment with a pull-to-refresh layout wrapping a
 * recycler list. The views are bound through the generated WorkOrderFinishFragment_ViewBinding
 * class, and the presenter, data and error hooks are currently empty.
 */
package com.welvovan.jycl.fragment.workorder;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.Unbinder;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkOrderFinishFragment extends BaseLazyFragment {


    @BindView(R.id.finish_refresh)
    SmartRefreshLayout finishRefresh;
    @BindView(R.id.recycler_finish)
    EasyRecyclerView recyclerFinish;
    Unbinder unbinder;


    /**
     * The position is stored in the arguments bundle under "position", so it survives the fragment
     * being recreated by the system.
     */
    public static WorkOrderFinishFragment getInstance(int position){
        WorkOrderFinishFragment fragment = new WorkOrderFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.work_order_finish_fragment;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void happenError() {

    }
}
