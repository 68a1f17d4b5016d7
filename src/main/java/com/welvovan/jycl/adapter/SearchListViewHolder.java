/*
 * Binds a stock search result to a row. The typed keyword is highlighted in red inside the
 * upper-cased full code and inside the name. The price and the change percentage are coloured by
 * the sign of the rate, and row taps go to an optional listener. The keyword sits in a static
 * field, so the constructor, setSearchText and every instance share one value, and setData reads
 * whatever was set last.
 */
package com.welvovan.jycl.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.utils.StringUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SearchListViewHolder extends BaseViewHolder<SearchStockBean.DataBean.ListBean> {

    private TextView stock_name;
    private TextView tv_stock_code;
    private RelativeLayout search_rl;
    private OnSearchItemClickListener mListener;
    public static String searchText = "";
    TextView tv_stock_price, tv_stock_percentage;

    /**
     * The new keyword only affects rows bound after this call; rows already on screen keep their
     * old highlighting until setData runs for them again.
     */
    public void setSearchText(String str) {
        searchText = str;
    }

    public interface OnSearchItemClickListener {
        void itemClick(String stockCode, String stockName, String stockFullCode);
    }

    public SearchListViewHolder(ViewGroup parent, OnSearchItemClickListener listener, String charStr) {
        super(parent, R.layout.search_gold_list_view_holder);
        mListener = listener;
        searchText = charStr;
        stock_name = $(R.id.stock_name);
        tv_stock_code = $(R.id.tv_stock_code);
        tv_stock_price = $(R.id.tv_stock_price);
        tv_stock_percentage = $(R.id.tv_stock_percentage);
        search_rl = $(R.id.search_rl);
    }

    @Override
    public void setData(final SearchStockBean.DataBean.ListBean data) {
        super.setData(data);
        tv_stock_price.setText(StringUtils.money(data.getNowPrice()));
        changeKeyWordColor(tv_stock_code, data.getStockFullCode().toUpperCase(), searchText);
        changeKeyWordColor(stock_name, data.getStockName(), searchText);
        // The rate's sign picks one colour for both the percentage and the price: below zero uses
        // price_green, above zero uses price_red with a leading "+", and exactly zero uses
        // tv_black_three. For example, a rate of 1.5 shows as "+", then StringUtils.money(1.5),
        // then "%".
        if (data.getRate() < 0) {
            tv_stock_percentage.setTextColor(getContext().getResources().getColor(R.color.price_green));
            tv_stock_price.setTextColor(getContext().getResources().getColor(R.color.price_green));
            tv_stock_percentage.setText(StringUtils.money(data.getRate()) + "%");
        } else if (data.getRate() > 0) {
            tv_stock_percentage.setTextColor(getContext().getResources().getColor(R.color.price_red));
            tv_stock_price.setTextColor(getContext().getResources().getColor(R.color.price_red));
            tv_stock_percentage.setText("+" + StringUtils.money(data.getRate()) + "%");
        } else {
            tv_stock_percentage.setTextColor(getContext().getResources().getColor(R.color.tv_black_three));
            tv_stock_price.setTextColor(getContext().getResources().getColor(R.color.tv_black_three));
            tv_stock_percentage.setText(StringUtils.money(data.getRate()) + "%");
        }
        // The listener is set again on every bind so the tap reports this row's data and not that
        // of an item bound earlier; a null listener makes taps do nothing.
        search_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.itemClick(data.getStockCode(), data.getStockName(), data.getStockFullCode());
                }
            }
        });
    }

    /**
     * Only the first match is wrapped in a red font tag, and matching is case-sensitive. For
     * "600519" with keyword "05", start is 2 and len is 2, giving "60", a red "05", then "19", all
     * passed through Html.fromHtml. Text without the keyword, or a null str, is set as plain text.
     */
    public static void changeKeyWordColor(TextView textView, String str, String keyword) {
        if (str != null && str.contains(keyword)) {
            int start = str.indexOf(keyword);
            int len = keyword.length();
            textView.setText(Html.fromHtml(str.substring(0, start)
                    + "<font color=#FF0000>" + str.substring(start, start + len)
                    + "</font>" + str.substring(start + len, str.length())));
        } else {
            textView.setText(str);
        }
    }

}
