/*
 * Binds one strategy that is still being matched into a row, showing the stock name and code, the
 * entrust price, the current price and a status text. The cancel button passes the strategy id,
 * stock name, code and data position to a GoldTogetherCancelListener. The list's owner carries out
 * the cancellation and can find the row by that position.
 */
package com.welvovan.jycl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.GoldTogetherBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class GoldTogetherViewHolder extends BaseViewHolder<GoldTogetherBean.DataBeanX.DataBean> {

    private GoldTogetherCancelListener mListener;
    private TextView gold_together_name;
    private TextView gold_together_code;
    private ImageView gold_together_notice;
    private TextView gold_together_start;
    private TextView gold_together_endtime;
    private TextView gold_together_cancel;
    private TextView gold_together_status;

    public GoldTogetherViewHolder(ViewGroup parent, GoldTogetherCancelListener listener) {
        super(parent, R.layout.gold_together_fragment_recy);
        mListener = listener;
        gold_together_name = $(R.id.gold_together_name);
        gold_together_code = $(R.id.gold_together_code);
        gold_together_notice = $(R.id.gold_together_notice);
        gold_together_start = $(R.id.gold_together_start);
        gold_together_endtime = $(R.id.gold_together_endtime);
        gold_together_cancel = $(R.id.gold_together_cancel);
        gold_together_status = $(R.id.gold_together_status);
    }

    @Override
    public void setData(final GoldTogetherBean.DataBeanX.DataBean data) {
        super.setData(data);

        gold_together_name.setText(data.getStockName());
        gold_together_code.setText(data.getStockCode());
        // Concatenating with an empty string turns the prices into text whatever their type.
        // Despite the view names, the start field shows the entrust price and the end-time field
        // shows the current price.
        gold_together_start.setText("" + data.getEntrustPrice());
        gold_together_endtime.setText("" + data.getNowPrice());
        gold_together_status.setText(data.getStatusForView());

        gold_together_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The listener is replaced on each bind and captures the current bean. The position is
        // read at click time, so it reflects the row's current place in the data.
        gold_together_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.goldCancel(data.getStrategyId(), data.getStockName(), data.getStockCode(), getDataPosition());
                }

            }
        });
    }


    /**
     * Implemented by the list's owner. The holder calls it only when a listener was passed to the
     * constructor.
     */
    public interface GoldTogetherCancelListener {
        void goldCancel(String id, String stockName, String stockCode, int dataPosition);
    }
}
