/*
 * Binds one settled strategy record into a list row, showing the stock name and code, its creation
 * and settlement times and the final profit or loss amount. The amount and a side marker are
 * coloured by the amount's sign. Tapping the row opens SettleMentActivity with the record's
 * strategy id as an extra; the Activity passed to the constructor is kept so the click handler can
 * launch from it.
 */
package com.welvovan.jycl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.SettleMentActivity;
import com.welvovan.jycl.bean.GameOrGoldOverBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class GoldEndViewHolder extends BaseViewHolder<GameOrGoldOverBean.DataBeanX.DataBean> {

    /**
     * Held so the click listener created in setData can build the Intent and start the settlement
     * screen from this activity.
     */
    private Activity mActivity;
    private LinearLayout gold_end_sign;
    private LinearLayout gold_end_ll;
    private TextView gold_end_name;
    private TextView gold_end_code;
    private TextView gold_end_start;
    private TextView gold_end_endtime;
    private TextView gold_end_money;

    public GoldEndViewHolder(ViewGroup parent, Activity activity) {
        super(parent, R.layout.gold_end_fragment_holder_recy);
        mActivity = activity;
        gold_end_sign = $(R.id.gold_end_sign);
        gold_end_ll = $(R.id.gold_end_ll);
        gold_end_name = $(R.id.gold_end_name);
        gold_end_code = $(R.id.gold_end_code);
        gold_end_start = $(R.id.gold_end_start);
        gold_end_endtime = $(R.id.gold_end_endtime);
        gold_end_money = $(R.id.gold_end_money);
    }

    @Override
    public void setData(final GameOrGoldOverBean.DataBeanX.DataBean data) {
        String finalProfitLossAmount = data.getFinalProfitLossAmount();
        gold_end_money.setText("" + finalProfitLossAmount);
        // The amount string is parsed as a double, so a null or non-numeric value throws here. A
        // negative value such as "-12.5" gets green text and the green marker; zero and positive
        // values such as "0" or "8.3" get red.
        if (Double.parseDouble(finalProfitLossAmount) < 0) {
            gold_end_money.setTextColor(Color.parseColor("#00A427"));
            gold_end_sign.setBackgroundResource(R.drawable.gold_end_green_sign_shape);
        } else {
            gold_end_money.setTextColor(Color.parseColor("#E93030"));
            gold_end_sign.setBackgroundResource(R.drawable.gold_end_red_sign_shape);
        }
        gold_end_name.setText(data.getStockName());
        gold_end_code.setText(data.getStockCode());
        gold_end_start.setText(data.getCreateTime());
        gold_end_endtime.setText(data.getSettleTime());
        // The listener is replaced on every bind and captures the current bean, so a recycled row
        // opens the strategy it is showing now.
        gold_end_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SettleMentActivity.class);
                // The extra is keyed "strategyId", and the receiving screen must read that same
                // key.
                intent.putExtra("strategyId", data.getStrategyId());
                mActivity.startActivity(intent);
            }
        });
    }


}
