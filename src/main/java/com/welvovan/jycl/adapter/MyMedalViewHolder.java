/*
 * Binds one medal tag into a row. It loads the medal image with Glide, maps the tag code to a
 * fixed display name, and shows the tag's description. Because the mapping is hard-coded here, a
 * new tag code shows an empty name until a branch for it is added.
 */
package com.welvovan.jycl.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.MySelfInfoBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyMedalViewHolder extends BaseViewHolder<MySelfInfoBean.DataBean.TagsBean> {
    private Context mContext;
    private ImageView medal_img;
    private TextView medal_tv;
    private TextView medal_desc;

    public MyMedalViewHolder(ViewGroup parent, Context context) {
        // Uses the my_medal_fragment layout for each row; it must contain medal_img, medal_tv and
        // medal_desc.
        super(parent, R.layout.my_medal_fragment);
        mContext = context;
        medal_img = $(R.id.medal_img);
        medal_tv = $(R.id.medal_tv);
        medal_desc = $(R.id.medal_desc);
    }

    @Override
    public void setData(MySelfInfoBean.DataBean.TagsBean bean) {
        super.setData(bean);
        RequestOptions options = RequestOptions
                .placeholderOf(R.mipmap.un_login);
        Glide.with(mContext).load(bean.getImgUrl()).apply(options).into(medal_img);
        String tagCode = bean.getTagCode();
        // Only these six codes set a name. An unknown or null code clears medal_tv so no
        // text from an earlier bind remains.
        if ("ce_lve_da_ka".equals(tagCode)){
            medal_tv.setText("策略大咖");
        }else if ("ying_li_shou_ge_ji".equals(tagCode)){
            medal_tv.setText("盈利收割机");
        }else if ("pai_wei_niu_ren".equals(tagCode)){
            medal_tv.setText("排位牛人");
        }else if ("shi_ming_hui_zhang".equals(tagCode)){
            medal_tv.setText("实名徽章");
        }else if ("chu_cu_mao_lu".equals(tagCode)){
            medal_tv.setText("初出茅庐");
        }else if ("ju_ren_jian_mang".equals(tagCode)){
            medal_tv.setText("巨人肩膀");
        }else {
            medal_tv.setText("");
        }
        // The description is set on every bind, whatever the tag code is.
        medal_desc.setText(bean.getDescription());
    }
}
