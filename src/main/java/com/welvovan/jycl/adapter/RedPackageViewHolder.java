/*
 * Binds one red-envelope entry from RedPackageBean.DataBean into the red_package_view_holder row,
 * showing the real amount, the description and a validity line.
 */
package com.welvovan.jycl.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.utils.NumUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 红包列表
 */

public class RedPackageViewHolder extends BaseViewHolder<RedPackageBean.DataBean> {

    private TextView red_desc, red_money, red_time;

    public RedPackageViewHolder(ViewGroup parent) {
        super(parent, R.layout.red_package_view_holder);
        red_money = $(R.id.red_money);
        red_desc = $(R.id.red_desc);
        red_time = $(R.id.red_time);
    }

    @Override
    public void setData(RedPackageBean.DataBean data) {
        super.setData(data);
        red_money.setText(data.getRealAmount() + "");
        red_desc.setText(data.getEnvelopeDesc());
        String expiredTime = data.getExpiredTime();
        // A null or empty expiry string is shown as permanent validity; otherwise the string must
        // hold a whole number, because Long.parseLong throws NumberFormatException on anything
        // else, and NumUtil.formatTimeMinute turns that number into the shown time.
        if (TextUtils.isEmpty(expiredTime)) {
            red_time.setText("有效期 永久");
        } else {
            red_time.setText("有效期 " + NumUtil.formatTimeMinute(Long.parseLong(expiredTime)));
        }
    }
}
