/*
 * Binds one recommended user from MasterRecommendBean to a list row: an avatar loaded by Glide, a
 * nickname masked when it is 11 characters long, the win rate, a coloured title tag, up to three
 * badge icons and a follow button. The follow button is hidden on the signed-in user's own row,
 * and a tap on it goes to AttentionClickListener together with the button itself. A tap on the row
 * opens that user's home page when logged in, or the login screen otherwise. The holder takes an
 * Activity so it can call overridePendingTransition.
 */
package com.welvovan.jycl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.LoginActivity;
import com.welvovan.jycl.activity.OthersPageHomeActivity;
import com.welvovan.jycl.bean.MasterRecommendBean;
import com.welvovan.jycl.utils.DisplayUtil;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.view.RoundImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class WorldViewHolder extends BaseViewHolder<MasterRecommendBean.DataBean> {
    private RoundImageView world_img;
    private TextView world_name;
    private TextView world_sore;
    private TextView world_tag;
    private ImageView world_shi;
    private ImageView world_zuan;
    private ImageView world_jiang;
    private TextView word_atten;
    private RelativeLayout world_rl;

    /**
     * Used for Glide, for dp-to-px conversion and to start activities with slide animations.
     */
    private Activity mContext;
    private AttentionClickListener mListener;

    public WorldViewHolder(ViewGroup parent, Activity context,
                           AttentionClickListener listener) {
        super(parent, R.layout.word_list_fragment_recy);
        mContext = context;
        mListener = listener;
        world_rl = $(R.id.world_rl);
        world_img = $(R.id.world_img);
        world_name = $(R.id.world_name);
        world_sore = $(R.id.world_sore);
        world_tag = $(R.id.world_tag);
        world_shi = $(R.id.world_shi);
        world_zuan = $(R.id.world_zuan);
        world_jiang = $(R.id.world_jiang);
        word_atten = $(R.id.word_atten);
    }

    @Override
    public void setData(final MasterRecommendBean.DataBean data) {
        // un_login is shown as a placeholder until the avatar loads.
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.un_login);
        Glide.with(mContext).load(data.getUserVO().getHeadImage()).apply(requestOptions).into(world_img);
        String nickName = data.getUserVO().getNickName();
        // An 11-character nickname keeps its first three and last four characters around "****",
        // so "abcdefghijk" becomes "abc****hijk"; other lengths are shown whole.
        if (nickName.length() == 11) {
            world_name.setText(nickName.substring(0, 3) + "****" + nickName.substring(7, 11));
        } else {
            world_name.setText(nickName);
        }
        // 胜率
        world_sore.setText(NumUtil.percent(data.getRateOfWin()) + "%");
        // 标签
        String labelName = data.getTitle();
        world_tag.setText(labelName);
        // Tag colours are chosen by exact title text: "白金智者" and "入门新手" each have their own text
        // and background pair, and every other title, including null, falls back to the red pair.
        if ("白金智者".equals(labelName)) {
            world_tag.setTextColor(Color.parseColor("#B4B4B4"));
            world_tag.setBackgroundColor(Color.parseColor("#F4E0F4"));
        } else if ("入门新手".equals(labelName)) {
            world_tag.setTextColor(Color.parseColor("#4EAAFF"));
            world_tag.setBackgroundColor(Color.parseColor("#EDF6FF"));
        } else {
            world_tag.setTextColor(Color.parseColor("#FF6D6D"));
            world_tag.setBackgroundColor(Color.parseColor("#FFF0F0"));
        }
        // 用户徽章
        List<MasterRecommendBean.DataBean.UserTagViewDOListBean> lists = data.getUserTagViewDOList();
        // Badges are hidden first, then this loop switches on the ones present. Unknown tag codes are ignored.
        world_shi.setVisibility(View.GONE);
        world_zuan.setVisibility(View.GONE);
        world_jiang.setVisibility(View.GONE);
        // Each known tag code turns on one icon; a repeated code just sets the same icon visible
        // again.
        for (MasterRecommendBean.DataBean.UserTagViewDOListBean sub : lists) {
            if ("shi_ming_hui_zhang".equals(sub.getTagCode())) {
                world_shi.setVisibility(View.VISIBLE);
            } else if ("ying_li_shou_ge_ji".equals(sub.getTagCode())) {
                world_zuan.setVisibility(View.VISIBLE);
            } else if ("pai_wei_niu_ren".equals(sub.getTagCode())) {
                world_jiang.setVisibility(View.VISIBLE);
            }
        }
        // 是否是自己
        if (data.getUserId().equals(SharedPrefUtils.getInstance().getUserId())) {
            // The follow button is hidden when the row's userId equals the stored userId, so no
            // follow button appears on the signed-in user's own entry.
            word_atten.setVisibility(View.GONE);
        } else {
            word_atten.setVisibility(View.VISIBLE);
        }
        // 关注状态
        GradientDrawable gradientDrawable = (GradientDrawable) word_atten.getBackground().mutate();
        // The background was mutated above so the stroke colour set here changes only this row's
        // drawable and not every view that shares its constant state; the stroke is 0.5dp
        // converted to pixels.
        if (data.isFollow()) {
            word_atten.setText("已关注");
            word_atten.setTextColor(Color.parseColor("#BFBFBF"));
            gradientDrawable.setStroke(DisplayUtil.dip2px(mContext, 0.5f), Color.parseColor("#BFBFBF"));
        } else {
            word_atten.setText("抱他大腿");
            word_atten.setTextColor(Color.parseColor("#F02C4A"));
            gradientDrawable.setStroke(DisplayUtil.dip2px(mContext, 0.5f), Color.parseColor("#F02C4A"));
        }
        // 关注回调
        word_atten.setOnClickListener(new View.OnClickListener() {
            // The button view is passed along so the listener can change that button directly.
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.startAttention(data.getUserId(), word_atten);
                }
            }
        });
        // 跳转详情
        world_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time rather than at bind time, so a login made after the
                // row was shown is honoured.
                if (SharedPrefUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, OthersPageHomeActivity.class);
                    intent.putExtra("targetUserId", data.getUserId());
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });
    }

    /**
     * Receives the target userId and the follow TextView that was tapped.
     */
    public interface AttentionClickListener {
        void startAttention(String id, TextView textView);
    }
}
