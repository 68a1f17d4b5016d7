/*
 * Binds one invite list entry. It loads the invitee's avatar through Glide using the context given
 * at construction, and writes the name, total commission and creation time into the row.
 */
package com.welvovan.jycl.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.MyInviteBean;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.view.RoundImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyInviteViewHolder extends BaseViewHolder<MyInviteBean.DataBean.PageInfoBean.ListBean>{
    private Context mContext;
    private TextView invite_name;
    private TextView invite_money;
    private TextView invite_time;
    private RoundImageView invite_img;
    public MyInviteViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.my_invite_view_holder);
        mContext = context;
        invite_img = $(R.id.invite_img);
        invite_name = $(R.id.invite_name);
        invite_money = $(R.id.invite_money);
        invite_time = $(R.id.invite_time);
    }

    @Override
    public void setData(MyInviteBean.DataBean.PageInfoBean.ListBean bean) {
        super.setData(bean);
        RequestOptions options = RequestOptions
                .placeholderOf(R.mipmap.defaulthead);
        Glide.with(mContext).load(bean.getHeaderImg()).apply(options).into(invite_img);
        // A nickname of exactly 11 characters is treated as a phone number and passed to
        // NumUtil.formatPhone. Any other length, or a null nickname, is shown unchanged.
        if (bean.getNickName() != null && bean.getNickName().length() == 11) {
            invite_name.setText(NumUtil.formatPhone(bean.getNickName()));
        }else {
            invite_name.setText(bean.getNickName());
        }
        // The commission value is shown as it is, followed by the unit 元, with no number
        // formatting.
        invite_money.setText(bean.getTotalPayCommission() + "元");
        invite_time.setText(bean.getCreateTime());
    }
}
