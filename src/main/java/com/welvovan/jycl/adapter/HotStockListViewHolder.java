/*
 * Binds one hot-stock item into a search result row and reports clicks on it. Price, full code and
 * name are written as text first. The sign of the change ratio then picks one color for both price
 * and percentage, and decides whether a plus sign is added. A click on the row passes code, name
 * and full code to the listener given at construction, if one was given. A separate static helper
 * shows a text with the first match of a keyword in red through HTML.
 */
package com.welvovan.jycl.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.HotStockBeanMarketBean;
import com.welvovan.jycl.utils.StringUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class HotStockListViewHolder extends BaseViewHolder<HotStockBeanMarketBean.DataItemBean> {
    private TextView stock_name;
    private TextView tv_stock_code;
    TextView tv_stock_price;
    TextView tv_stock_percentage;
    /**
     * May be null; the click handler checks it before every call.
     */
    private OnSearchItemClickListener mListener;
    private RelativeLayout search_rl;

    public interface OnSearchItemClickListener {
        void itemClick(String stockCode,String stockName,String stockFullCode);
    }

    public HotStockListViewHolder(ViewGroup parent, OnSearchItemClickListener listener) {
        super(parent, R.layout.search_gold_list_view_holder);
        mListener = listener;
        stock_name = $(R.id.stock_name);
        tv_stock_code = $(R.id.tv_stock_code);
        tv_stock_price = $(R.id.tv_stock_price);
        tv_stock_percentage = $(R.id.tv_stock_percentage);
        search_rl = $(R.id.search_rl);
    }

    @Override
    public void setData(final HotStockBeanMarketBean.DataItemBean data) {
        super.setData(data);
        tv_stock_price.setText(StringUtils.money(data.getNowPrice()));
        tv_stock_code.setText(data.getStockFullCode());
        stock_name.setText(data.getStockName());
        // Applies is a ratio that is scaled by 100 for display, so 0.0123 becomes 1.23 before
        // StringUtils.money formats it and "%" is appended. A negative ratio keeps its own minus
        // sign from the number, so only the positive branch adds "+". Zero gets the neutral gray.
        if (data.getApplies() < 0) {
            tv_stock_price.setTextColor(0xFF4CA92A);
            tv_stock_percentage.setTextColor(0xFF4CA92A);
            tv_stock_percentage.setText(StringUtils.money(data.getApplies() * 100) + "%");
        } else if (data.getApplies() > 0) {
            tv_stock_price.setTextColor(0xFFFA3E3E);
            tv_stock_percentage.setTextColor(0xFFFA3E3E);
            tv_stock_percentage.setText("+" + StringUtils.money(data.getApplies() * 100) + "%");
        } else {
            tv_stock_price.setTextColor(0xFF333333);
            tv_stock_percentage.setTextColor(0xFF333333);
            tv_stock_percentage.setText(StringUtils.money(data.getApplies() * 100) + "%");
        }
        // A new click listener is set on each bind and captures the final data parameter, so a
        // recycled row reports the item it currently shows.
        search_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.itemClick(data.getStockCode(), data.getStockName(),data.getStockFullCode());
                }
            }
        });
    }

    /**
     * Only the first occurrence is colored, because indexOf finds just one start. For "abcabc"
     * with keyword "bc", start is 1 and keyLen is 2, which gives "a<font
     * color=#FF0000>bc</font>abc". A null checkText, or one that lacks the keyword, is set as
     * plain text.
     */
    public static void changeKeyWordColor(TextView textView, String checkText, String keyword) {
        if (checkText != null && checkText.contains(keyword)) {
            int start = checkText.indexOf(keyword);
            int keyLen = keyword.length();

            String str1 = checkText.substring(0, start);
            String str2 = checkText.substring(start, start + keyLen);
            String str3 = checkText.substring(start + keyLen, checkText.length());

            String str = str1 + "<font color=#FF0000>" + str2 + "</font>" + str3;
            textView.setText(Html.fromHtml(str));
        } else {
            textView.setText(checkText);
        }

    }

}
