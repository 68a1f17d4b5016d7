/*
 * Binds a finished-strategy row with the stock name and code, the start and settle times, and the
 * final profit or loss, whose sign picks the text color and the sign background. Tapping the row
 * opens SettleMentActivity for that strategy through the activity given to the constructor.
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

public class GameEndViewHolder extends BaseViewHolder<GameOrGoldOverBean.DataBeanX.DataBean> {

    private LinearLayout gold_end_sign, game_end_ll;
    private TextView gold_end_name, gold_end_code, gold_end_start, gold_end_endtime, gold_end_money;
    /**
     * Serves both as the Intent context and as the component that starts the settlement screen.
     */
    private Activity mActivity;

    public GameEndViewHolder(ViewGroup parent, Activity activity) {
        super(parent, R.layout.game_end_fragment_holder_recy);

        mActivity = activity;

        gold_end_sign = (LinearLayout) $(R.id.gold_end_sign);
        game_end_ll = (LinearLayout) $(R.id.game_end_ll);
        gold_end_name = (TextView) $(R.id.gold_end_name);
        gold_end_code = (TextView) $(R.id.gold_end_code);
        gold_end_start = (TextView) $(R.id.gold_end_start);
        gold_end_endtime = (TextView) $(R.id.gold_end_endtime);
        gold_end_money = (TextView) $(R.id.gold_end_money);
    }


    @Override
    public void setData(final GameOrGoldOverBean.DataBeanX.DataBean data) {

        String profit = data.getFinalProfitLossAmount();
        gold_end_money.setText(profit + "");

        // The amount string is parsed, so it must be numeric. Only strictly negative values take
        // the green sign shape and its matching text color, and zero joins the positives with the
        // red shape, so "-3.20" gets green and "0" gets red.
        if (Double.parseDouble(profit) < 0) {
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

        // The listener is replaced on every bind and captures the final data parameter, so a
        // recycled row opens the strategy it currently shows.
        game_end_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mActivity, SettleMentActivity.class);
                intent.putExtra("strategyId", data.getStrategyId());
                mActivity.startActivity(intent);
            }
        });
    }
}
