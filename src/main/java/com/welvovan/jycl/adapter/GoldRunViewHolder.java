/*
 * Binds one running strategy into a list row. The row shows a warning badge, stock name and code,
 * cost and current price, and the profit or loss amount and percentage coloured by sign. It also
 * shows a "new" tag, an optional needle rotated toward take-profit or stop-loss, and a collapsible
 * action bar. Clicks do not act themselves; they go to an OnItemViewClickListener with the
 * strategy id and data position, so the owning list decides how to expand, extend, sell or view.
 * Whether the action bar is open is redrawn from the bean's isShow flag on each bind and is not
 * kept in the view.
 */
package com.welvovan.jycl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.GoldRunningBean;
import com.welvovan.jycl.utils.StringUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.Locale;

public class GoldRunViewHolder extends BaseViewHolder<GoldRunningBean.DataBeanX.DataBean> {

    private String id;
    private Context mContext;
    private OnItemViewClickListener mListener;
    private ImageView gold_run_img;
    private ImageView gold_run_pro_img;
    private ImageView gold_run_sign;
    private ImageView gold_run_notice_img;
    private TextView gold_run_name;
    private TextView gold_run_code;
    private TextView gold_run_chenben;
    private TextView gold_run_now_price;
    private TextView gold_run_money;
    private TextView gold_run_present;
    private View gold_run_line;
    private LinearLayout gold_run_method;
    private TextView gold_run_delay;
    private TextView gold_run_sale;
    private TextView gold_run_look;
    private RelativeLayout gold_run_rl;
    private LinearLayout ll_profit;
    private TextView tv_zanwu;
    private TextView tv_xingu;

    public GoldRunViewHolder(ViewGroup parent, Context context, OnItemViewClickListener listener) {
        super(parent, R.layout.gold_run_fragment_list);
        mContext = context;
        mListener = listener;
        gold_run_img = $(R.id.gold_run_img);
        gold_run_pro_img = $(R.id.gold_run_pro_img);
        gold_run_sign = $(R.id.gold_run_sign);
        gold_run_notice_img = $(R.id.gold_run_notice_img);  //通知提醒
        gold_run_name = $(R.id.gold_run_name);
        gold_run_code = $(R.id.gold_run_code);
        gold_run_chenben = $(R.id.gold_run_chenben);
        gold_run_now_price = $(R.id.gold_run_now_price);
        gold_run_money = $(R.id.gold_run_money);
        gold_run_present = $(R.id.gold_run_present);
        gold_run_line = $(R.id.gold_run_line);
        gold_run_method = $(R.id.gold_run_method);
        gold_run_delay = $(R.id.gold_run_delay);
        gold_run_sale = $(R.id.gold_run_sale);
        gold_run_look = $(R.id.gold_run_look);
        gold_run_rl = $(R.id.gold_run_rl);

        ll_profit = $(R.id.ll_profit);
        tv_zanwu = $(R.id.tv_zanwu);
        tv_xingu = $(R.id.tv_xingu);

    }

    @Override
    public void setData(final GoldRunningBean.DataBeanX.DataBean data) {


        id = data.getMerchantId();
        double costPrice = data.getCostPrice();
        double nowPrice = data.getNowPrice();
        // A "危险" or "到期" title picks the green image when cost is above the current price, which
        // is a loss, and the normal image otherwise. Any other title clears the image with
        // resource 0, so a recycled row never keeps an old badge.
        if ("危险".equals(data.getWarningTitle())) {
            if (costPrice > nowPrice) {
                gold_run_img.setImageResource(R.mipmap.weixian_green);
            } else {
                gold_run_img.setImageResource(R.mipmap.weixian);
            }
        } else if ("到期".equals(data.getWarningTitle())) {
            if (costPrice > nowPrice) {
                gold_run_img.setImageResource(R.mipmap.daoqi_green);
            } else {
                gold_run_img.setImageResource(R.mipmap.daoqi);
            }
        } else {
            gold_run_img.setImageResource(0);
        }
        gold_run_name.setText(data.getStockName());
        gold_run_code.setText(data.getStockCode());
        // When isShowProfit is false, the progress area is replaced by placeholder text and the
        // needle is not rotated, so it keeps its earlier rotation while hidden.
        if (data.isShowProfit()){
            ll_profit.setVisibility(View.VISIBLE);
            tv_zanwu.setVisibility(View.GONE);
            //止盈、止损进度百分比
            showRunProIma(gold_run_pro_img,data);
        }else {
            ll_profit.setVisibility(View.GONE);
            tv_zanwu.setVisibility(View.VISIBLE);
        }

        if (data.isNewStrategy()){
            tv_xingu.setVisibility(View.VISIBLE);
        }else {
            tv_xingu.setVisibility(View.GONE);
        }
        gold_run_chenben.setText(StringUtils.money(costPrice));
        gold_run_now_price.setText(StringUtils.money(nowPrice));
        gold_run_money.setText(StringUtils.money(data.getProfitLossAmount()));
        // The percentage arrives as a fraction and is multiplied by 100, so 0.1234 shows as
        // "12.34%". Locale.CHINESE fixes the decimal separator as a point.
        gold_run_present.setText(String.format(Locale.CHINESE,"%.2f", data.getProfitLossPercent() * 100) + "%");

        // Losses get green, gains get red and exactly zero gets black, each with a matching side
        // line image.
        if (data.getProfitLossAmount() < 0) {
            gold_run_sign.setImageResource(R.drawable.gold_run_green_line_shape);
            gold_run_money.setTextColor(Color.parseColor("#00A427"));
            gold_run_present.setTextColor(Color.parseColor("#00A427"));
        } else if (data.getProfitLossAmount() > 0) {
            gold_run_sign.setImageResource(R.drawable.gold_run_red_line_shape);
            gold_run_money.setTextColor(Color.parseColor("#E93030"));
            gold_run_present.setTextColor(Color.parseColor("#E93030"));
        } else {
            gold_run_sign.setImageResource(R.drawable.gold_run_black_line_shape);
            gold_run_money.setTextColor(Color.parseColor("#000000"));
            gold_run_present.setTextColor(Color.parseColor("#000000"));
        }

        // Both the divider and the action bar follow the bean's flag, so each bind restores the
        // open or closed state for that item.
        if (data.isShow()) {
            gold_run_line.setVisibility(View.VISIBLE);
            gold_run_method.setVisibility(View.VISIBLE);
        } else {
            gold_run_line.setVisibility(View.GONE);
            gold_run_method.setVisibility(View.GONE);
        }

        gold_run_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {

                    // The flag sent is true when the action bar is visible before this tap.
                    // getDataPosition gives the item's index in the data list.
                    mListener.showOrHiden(getDataPosition(), (gold_run_method.getVisibility() != View.GONE));

                }
            }
        });

        gold_run_notice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The delay and sell buttons report the strategy id and position, read at click time. The
        // look button reports the id, name, code and full code.
        gold_run_delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.wantDelay(data.getStrategyId(),getDataPosition());
                }
            }
        });

        gold_run_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.wantSell(data.getStrategyId(),getDataPosition());
                }
            }
        });

        gold_run_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.wantLook(data.getStrategyId(), data.getStockName(), data.getStockCode(), data.getStockFullCode());
                }
            }
        });
    }

    /**
     * Rotates the needle by how far the current profit or loss has gone toward its limit. Gains
     * turn it counterclockwise to at most -90 degrees and losses turn it clockwise to at most 90.
     * The work is posted to the view's queue, so it runs after pending layout.
     */
    private void showRunProIma(final ImageView gold_run_pro_img, final GoldRunningBean.DataBeanX.DataBean data) {
        gold_run_pro_img.post(new Runnable() {
            @Override
            public void run() {
                //根据盈亏百分比设置角度
                double proPercent; //进度百分比
                if (data.getProfitLossPercent() > 0) {
                    double targetProfitPercent = data.getMaxTargetProfitPercent();  //目标止盈
                    double profitLossPercent = data.getProfitLossPercent();
                    // Example: a profit of 0.05 against a target of 0.10 gives 0.5, which is -45
                    // degrees. A target of 0 or less sends the needle straight to -90, and ratios
                    // above 1 are clamped.
                    proPercent = targetProfitPercent > 0 ? profitLossPercent / targetProfitPercent : 1.0;  //百分比
                    proPercent = proPercent > 1.0 ? 1.0 : proPercent;
                    float r = (float) proPercent * (-90f);
                    gold_run_pro_img.setRotation(r);
                } else if (data.getProfitLossPercent() < 0) {
                    double stopLossPercent = data.getMaxStopLossPercent();  //目标止损
                    double profitLossPercent = data.getProfitLossPercent();
                    // Example: a loss of -0.03 against a stop-loss of -0.06 gives 0.5, which is 45
                    // degrees. A stop-loss of 0 or more gives the full 90.
                    proPercent = stopLossPercent < 0 ? profitLossPercent / stopLossPercent : 1.0;  //百分比
                    proPercent = proPercent > 1.0 ? 1.0 : proPercent;
                    float r = (float) proPercent * 90f;
                    gold_run_pro_img.setRotation(r);
                } else {
                    // A profit or loss of exactly zero sets the needle back to upright.
                    gold_run_pro_img.setRotation(0f);
                }
            }
        });
    }


    /**
     * Row action callbacks. The holder calls them only when a listener was given, and it passes
     * the strategy id, not the merchant id stored on bind.
     */
    public interface OnItemViewClickListener {

        void wantLook(String strategyId, String stockName, String stockCode, String stockFullCode);

        void showOrHiden(int adapterPosition, boolean hasShowIn);

        void wantDelay(String id, int dataPosition);

        void wantSell(String id, int dataPosition);
    }

}
