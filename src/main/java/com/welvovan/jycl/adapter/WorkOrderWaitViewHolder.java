/*
 * Binds a pending work-order entry to the work_order_wait_view_holder row by copying its title,
 * creation time and status straight into three text views.
 */
package com.welvovan.jycl.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.WorkerListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 工单  待确认
 */

public class WorkOrderWaitViewHolder extends BaseViewHolder<WorkerListBean.DataBean> {

    private TextView wait_title, wait_time,wait_state;

    public WorkOrderWaitViewHolder(ViewGroup parent) {
        super(parent, R.layout.work_order_wait_view_holder);
        wait_title = $(R.id.wait_title);
        wait_time = $(R.id.wait_time);
        wait_state = $(R.id.wait_state);
    }

    @Override
    public void setData(WorkerListBean.DataBean data) {
        super.setData(data);
        // Values are shown exactly as the bean returns them, so any date or status formatting has
        // to be done before they reach WorkerListBean.
        wait_title.setText(data.getOrderTitle());
        wait_time.setText(data.getCreateTime());
        wait_state.setText(data.getStatus());
    }
}
