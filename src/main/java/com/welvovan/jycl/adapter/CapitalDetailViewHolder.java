/*
 * Binds one capital-flow record into a list row, showing its description, its creation time
 * formatted by NumUtil, and its amount colored by direction.
 */
package com.welvovan.jycl.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.AllRecordBean;
import com.welvovan.jycl.utils.NumUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CapitalDetailViewHolder extends BaseViewHolder<AllRecordBean.DataBean.ListBean> {

    TextView mSumMoney, mTypeTitle, mTransactionTime;

    public CapitalDetailViewHolder(ViewGroup parent) {
        super(parent, R.layout.captial_detail_view_holder);

        mSumMoney = $(R.id.sum_money);
        mTypeTitle = $(R.id.type_title);
        mTransactionTime = $(R.id.transaction_time);
    }

    @Override
    public void setData(AllRecordBean.DataBean.ListBean data) {
        super.setData(data);

        mTypeTitle.setText(data.getFlowDesc());
        mTransactionTime.setText(NumUtil.formatTimeMinute(data.getCreateTime()));


        // The amount string is parsed again on each use, so a non-numeric value throws
        // NumberFormatException. Only a strictly positive amount gets the red color and a leading
        // "+", so "12.5" shows "+" followed by formatTwo's output.
        if (Double.parseDouble(data.getAlterAmount()) > 0.0){
            mSumMoney.setTextColor(getContext().getResources().getColor(R.color.price_red));
            mSumMoney.setText("+" + NumUtil.formatTwo(Double.parseDouble(data.getAlterAmount())));
        } else {
            // Zero and negative amounts use the black color and get no prefix.
            mSumMoney.setTextColor(getContext().getResources().getColor(R.color.tv_black_three));
            mSumMoney.setText(""+NumUtil.formatTwo(Double.parseDouble(data.getAlterAmount())));
        }
    }
}
