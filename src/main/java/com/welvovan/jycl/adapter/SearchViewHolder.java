/*
 * Binds a stock search result to a search_view_holder row with name, full code, change rate and
 * current price. The rate and the price are coloured by the sign of the rate, and taps are
 * reported to an optional listener.
 */
package com.welvovan.jycl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.utils.StringUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SearchViewHolder extends BaseViewHolder<SearchStockBean.DataBean.ListBean> {

    private TextView search_name;
    private TextView search_code;
    private TextView search_rate;
    private TextView search_money;
    private RelativeLayout search_item_ll;
    private OnSearchItemClickListener mListener;

    /**
     * The arguments come in the order full code, name, then code, which is the reverse of
     * SearchListViewHolder's listener for the two codes, so implementers must not swap them.
     */
    public interface OnSearchItemClickListener {
        void click(String stockFullCode, String stockName, String stockCode);
    }

    public SearchViewHolder(ViewGroup parent, OnSearchItemClickListener listener) {
        super(parent, R.layout.search_view_holder);
        mListener = listener;
        search_name = $(R.id.search_name);
        search_code = $(R.id.search_code);
        search_rate = $(R.id.search_rate);
        search_money = $(R.id.search_money);
        search_rate = $(R.id.search_rate);
        search_item_ll = $(R.id.search_rl);
    }

    @Override
    public void setData(final SearchStockBean.DataBean.ListBean data) {
        search_name.setText(data.getStockName());
        search_code.setText(data.getStockFullCode());
        // Positive rates get a "+" and price_red, negative rates get price_green, and zero gets
        // tv_black_three for both rate and price. Only the zero case goes through
        // StringUtils.money; nonzero rates are appended just as Java prints the number.
        if (data.getRate() > 0) {
            search_rate.setText("+" + data.getRate() + "%");
            search_rate.setTextColor(getContext().getResources().getColor(R.color.price_red));
            search_money.setTextColor(getContext().getResources().getColor(R.color.price_red));
        } else if (data.getRate() < 0) {
            search_rate.setText(data.getRate() + "%");
            search_rate.setTextColor(getContext().getResources().getColor(R.color.price_green));
            search_money.setTextColor(getContext().getResources().getColor(R.color.price_green));
        } else {
            search_rate.setText(StringUtils.money(data.getRate()) + "%");
            search_rate.setTextColor(getContext().getResources().getColor(R.color.tv_black_three));
            search_money.setTextColor(getContext().getResources().getColor(R.color.tv_black_three));
        }
        search_money.setText(data.getNowPrice() + "");
        // The listener is reassigned on each bind so the click reports the data of the row now
        // shown; with no listener the tap is ignored.
        search_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.click(data.getStockFullCode(), data.getStockName(), data.getStockCode());
                }
            }
        });
    }
}
