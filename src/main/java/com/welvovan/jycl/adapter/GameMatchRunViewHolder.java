/*
 * Binds a running-strategy row with the stock name and code, cost and current price, profit amount
 * and percent, and a warning badge. It also shows a sign marker and a pointer image that is placed
 * along the progress bar according to the sign of the profit. An expandable action row appears
 * when the item's show flag is set. All clicks go out through OnGameItemViewClickListener; the
 * holder never toggles the action row itself and only reports its current state.
 */
package com.welvovan.jycl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.GoldRunningBean;
import com.welvovan.jycl.utils.StringUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;


public class GameMatchRunViewHolder extends BaseViewHolder<GoldRunningBean.DataBeanX.DataBean> {

    private ImageView game_run_img, game_run_pro_img, game_run_sign, game_run_notice_img;
    private TextView game_run_name, game_run_chenben, game_run_money, game_run_present, game_run_code, game_run_now_price;
    private TextView game_run_delay, game_run_sale, game_run_look;
    private ProgressBar game_run_pro;
    private Context mContext;
    private OnGameItemViewClickListener mListener;
    private LinearLayout game_run_method;
    private View game_run_line;
    private RelativeLayout game_run_rl;
    private String id;
    /**
     * Holds the drawable the pointer image has in the inflated layout. It is kept so the
     * zero-profit case can restore it after an earlier bind replaced it with the red or green
     * image.
     */
    private Drawable mProImgDefault;

    public GameMatchRunViewHolder(ViewGroup parent, Context context, OnGameItemViewClickListener listener) {
        super(parent, R.layout.game_run_fragment_list);
        mContext = context;
        mListener = listener;

        game_run_img = (ImageView) $(R.id.game_run_img);
        game_run_pro = (ProgressBar) $(R.id.game_run_pro);
        game_run_pro_img = (ImageView) $(R.id.game_run_pro_img);
        mProImgDefault = game_run_pro_img.getDrawable();
        game_run_sign = (ImageView) $(R.id.game_run_sign);
        game_run_notice_img = (ImageView) $(R.id.game_run_notice_img);

        game_run_name = (TextView) $(R.id.game_run_name);
        game_run_code = (TextView) $(R.id.game_run_code);
        game_run_chenben = (TextView) $(R.id.game_run_chenben);
        game_run_now_price = (TextView) $(R.id.game_run_now_price);
        game_run_money = (TextView) $(R.id.game_run_money);
        game_run_present = (TextView) $(R.id.game_run_present);

        game_run_line = (View) $(R.id.game_run_line);
        game_run_method = (LinearLayout) $(R.id.game_run_method);
        game_run_delay = (TextView) $(R.id.game_run_delay);
        game_run_sale = (TextView) $(R.id.game_run_sale);
        game_run_look = (TextView) $(R.id.game_run_look);
        game_run_rl = (RelativeLayout) $(R.id.game_run_rl);


    }

    @Override
    public void setData(final GoldRunningBean.DataBeanX.DataBean data) {

        id = data.getMerchantId();
        double costPrice = data.getCostPrice();
        double nowPrice = data.getNowPrice();


        // Hidden first so a reused row that had a badge loses it when the new item has neither
        // warning title.
        game_run_img.setVisibility(View.GONE);
        // Only the titles "危险" and "到期" show a badge. Each has a green variant for a negative
        // profit percent and a default variant for zero or positive.
        if ("危险".equals(data.getWarningTitle())) {
            if (data.getProfitLossPercent() < 0) {
                game_run_img.setImageResource(R.mipmap.weixian_green);
                game_run_img.setVisibility(View.VISIBLE);
            } else {
                game_run_img.setImageResource(R.mipmap.weixian);
                game_run_img.setVisibility(View.VISIBLE);
            }
        } else if ("到期".equals(data.getWarningTitle())) {
            if (data.getProfitLossPercent() < 0) {
                game_run_img.setImageResource(R.mipmap.daoqi_green);
                game_run_img.setVisibility(View.VISIBLE);
            } else {
                game_run_img.setImageResource(R.mipmap.daoqi);
                game_run_img.setVisibility(View.VISIBLE);
            }
        }

        game_run_name.setText(data.getStockName());
        game_run_code.setText(data.getStockCode());
        game_run_chenben.setText(costPrice + "");
        game_run_now_price.setText(nowPrice + "");
        game_run_money.setText(data.getProfitLossAmount() + "");
        // The value is multiplied by 100 for display, so 0.0523 becomes 5.23 before
        // StringUtils.money formats it and "%" is appended.
        double profitLossPercent = data.getProfitLossPercent() * 100;
        game_run_present.setText(StringUtils.money(profitLossPercent) + "%");

        // A three-way split by sign: negative, positive and exactly zero each get their own line
        // shape and their own text color for the amount and the percent.
        if (data.getProfitLossPercent() < 0) {
            game_run_sign.setImageResource(R.drawable.gold_run_green_line_shape);
            game_run_money.setTextColor(Color.parseColor("#00A427"));
            game_run_present.setTextColor(Color.parseColor("#00A427"));
        } else if (data.getProfitLossPercent() > 0) {
            game_run_sign.setImageResource(R.drawable.gold_run_red_line_shape);
            game_run_money.setTextColor(Color.parseColor("#E93030"));
            game_run_present.setTextColor(Color.parseColor("#E93030"));
        } else {
            game_run_sign.setImageResource(R.drawable.gold_run_black_line_shape);
            game_run_money.setTextColor(Color.parseColor("#000000"));
            game_run_present.setTextColor(Color.parseColor("#000000"));
        }


        // Driven by the item's show flag, so the expanded state survives recycling as long as the
        // flag is kept in the data.
        if (data.isShow()) {
            game_run_line.setVisibility(View.VISIBLE);
            game_run_method.setVisibility(View.VISIBLE);
        } else {
            game_run_line.setVisibility(View.GONE);
            game_run_method.setVisibility(View.GONE);
        }

        // Posting delays the placement until after layout, when the progress bar has a measured
        // width. Run earlier, getWidth would return 0 and the image would stay at the left edge.
        game_run_pro_img.post(new Runnable() {
            @Override
            public void run() {
                // Reset to 0 first so offsets do not accumulate when the same view is rebound.
                game_run_pro_img.setX(0);
                double profitLossPercent = data.getProfitLossPercent();
                if (profitLossPercent > 0) {




                    // A positive profit puts the pointer at a quarter of the bar width, for
                    // example 100 px on a 400 px bar.
                    game_run_pro_img.setX((float) (game_run_pro_img.getX() + game_run_pro.getWidth() / 4.0));

                    game_run_pro_img.setImageResource(R.mipmap.gold_run_red_img_up);
                } else if (profitLossPercent < 0) {


                    // A negative profit puts it at three quarters of the width, 300 px on a 400 px
                    // bar.
                    game_run_pro_img.setX((float) (game_run_pro_img.getX() + game_run_pro.getWidth() * 3.0 / 4.0));


                    game_run_pro_img.setImageResource(R.mipmap.gold_run_green_img_up);
                } else {

                    // A zero profit centers the pointer using integer division, so a 401 px bar
                    // gives 200, and restores the default image.
                    game_run_pro_img.setX(game_run_pro_img.getX() + game_run_pro.getWidth() / 2);
                    game_run_pro_img.setImageDrawable(mProImgDefault);


                }

            }
        });


        game_run_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the position and whether the action row is visible at the moment of
                    // the tap, which is its state before the tap. Both are read at click time, so
                    // they match the item the row shows then.
                    mListener.showOrHiden(getDataPosition(), game_run_method.getVisibility() != View.GONE);
                }

            }
        });

        game_run_notice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        game_run_delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    // Delay and sell both report the strategy id and the click-time position, and
                    // both do nothing when no listener was given.
                    mListener.wantDelay(data.getStrategyId(), getDataPosition());

                }

            }
        });


        game_run_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    mListener.wantSell(data.getStrategyId(), getDataPosition());

                }


            }
        });


        game_run_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Look reports four strings from the bound item and no position.
                    mListener.wantLook(data.getStrategyId(),data.getStockName(),data.getStockCode(),data.getStockFullCode());

                }
            }
        });


    }

    /**
     * Callbacks for the row actions; the holder checks for a null listener before each call.
     */
    public interface OnGameItemViewClickListener {
        void showOrHiden(int position, boolean showOrHiden);

        void wantDelay(String id, int position);

        void wantSell(String id, int position);

        void wantLook(String strategyId, String stockName, String stockCode, String stockFullCode);
    }
}
