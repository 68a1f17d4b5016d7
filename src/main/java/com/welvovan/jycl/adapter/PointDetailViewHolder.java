/*
 * Shows one points flow record: its type as the title, a signed amount colored by type, and its
 * formatted creation time.
 */
package com.welvovan.jycl.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.PointDetailBean;
import com.welvovan.jycl.utils.NumUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PointDetailViewHolder extends BaseViewHolder<PointDetailBean.DataBean.FlowDOSBean> {
    private TextView point_title;
    private TextView point_content;
    private TextView point_time;

    public PointDetailViewHolder(ViewGroup parent) {
        super(parent, R.layout.point_detail_view_holder);
        point_title = $(R.id.point_title);
        point_content = $(R.id.point_content);
        point_time = $(R.id.point_time);
    }

    @Override
    public void setData(PointDetailBean.DataBean.FlowDOSBean bean) {
        super.setData(bean);
        String type = bean.getType();
        // The raw type string is the title, so the text checked below is also the text the user
        // sees.
        point_title.setText(type);
        // Sign-in, recharge exchange and strategy creation are earnings, shown with "+" in red.
        // Constants on the left of equals keep a null type from throwing.
        if ("签到".equals(type)){
            point_content.setText("+" +NumUtil.format2Point(bean.getAmount()));
            point_content.setTextColor(Color.parseColor("#E93030"));
        }else if ("充值兑换".equals(type)){
            point_content.setText("+"+NumUtil.format2Point(bean.getAmount()));
            point_content.setTextColor(Color.parseColor("#E93030"));
        }else if ("创建策略".equals(type)){
            point_content.setText("+"+NumUtil.format2Point(bean.getAmount()));
            point_content.setTextColor(Color.parseColor("#E93030"));
        }else if ("抽红包".equals(type)){
            // The red-packet draw is the only spending type here, shown with "-" in green. The
            // amount itself is formatted by NumUtil.format2Point without its own sign.
            point_content.setText("-"+NumUtil.format2Point(bean.getAmount()));
            point_content.setTextColor(Color.parseColor("#00A700"));
        }else {
            point_content.setText("");
        }
        // Any type outside these four shows no amount, while title and time are
        // still updated.
        point_time.setText(NumUtil.formatTime(bean.getCreateTime()));
    }
}
