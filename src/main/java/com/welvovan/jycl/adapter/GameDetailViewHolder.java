/*
 * Fills a ranking row with a rank number taken from the row's position, an avatar, a nickname, the
 * win rate, a title text, tag icons and the profit rate. The avatar loads through Glide with a
 * placeholder, and the icon visibility is reset on every bind.
 */
package com.welvovan.jycl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.RankDetailBean;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.view.RoundImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class GameDetailViewHolder extends BaseViewHolder<RankDetailBean.DataBean.RankListBean> {

    private TextView run_pai_num;
    private TextView world_name, detail_money, world_tag;
    private RoundImageView world_img;
    private ImageView world_shi, world_zuan, world_jiang;
    private TextView detail_ying;
    private Context mContext;

    public GameDetailViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.game_run_view_holder);

        mContext = context;

        run_pai_num = (TextView) $(R.id.run_pai_num);
        world_name = (TextView) $(R.id.world_name);
        detail_money = (TextView) $(R.id.detail_money);
        world_tag = (TextView) $(R.id.world_tag);

        world_img = (RoundImageView) $(R.id.world_img);

        world_shi = (ImageView) $(R.id.world_shi);
        world_zuan = (ImageView) $(R.id.world_zuan);
        world_jiang = (ImageView) $(R.id.world_jiang);
        detail_ying = (TextView) $(R.id.detail_ying);
    }

    @Override
    public void setData(RankDetailBean.DataBean.RankListBean data) {
        // getDataPosition is zero-based, so adding one gives the displayed rank. Positions 0, 1
        // and 2 become ranks 1 to 3 and get the highlight color, while the fifth row (position 4)
        // shows "5" in the other color.
        int position = getDataPosition();
        position = position + 1;
        if (position == 1 || position == 2 || position == 3) {
            run_pai_num.setTextColor(Color.parseColor("#FFC000"));
        } else {
            run_pai_num.setTextColor(Color.parseColor("#727272"));
        }
        run_pai_num.setText(position + "");


        //头像图标
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.un_login);
        // Glide shows the placeholder until the head image has loaded. getUserVO must be non-null
        // here and in the nickname line below.
        Glide.with(mContext).load(data.getUserVO().getHeadImage()).apply(options).into(world_img);

        //名字
        world_name.setText(data.getUserVO().getNickName());

        detail_money.setText("胜率：" + NumUtil.percent(data.getRateOfWin()) + "%");

        world_tag.setText(data.getTitle());


        // Each known tag code reveals its icon. Unknown codes are ignored, and all icons are
        // hidden first so a reused row starts clean.
        world_shi.setVisibility(View.GONE);
        world_zuan.setVisibility(View.GONE);
        world_jiang.setVisibility(View.GONE);
        // The tag list is iterated directly, so a null list throws NullPointerException. An empty
        // list leaves all three icons hidden, and a duplicate code just sets the same icon visible
        // again.
        for (RankDetailBean.DataBean.RankListBean.UserTagViewDOListBean item : data.getUserTagViewDOList()) {
            if ("shi_ming_hui_zhang".equals(item.getTagCode())) {
                world_shi.setVisibility(View.VISIBLE);
            } else if ("ying_li_shou_ge_ji".equals(item.getTagCode())) {
                world_zuan.setVisibility(View.VISIBLE);
            } else if ("pai_wei_niu_ren".equals(item.getTagCode())) {
                world_jiang.setVisibility(View.VISIBLE);
            }
        }

        // The profit rate uses the same NumUtil.percent formatting and "%" suffix as the win rate.
        detail_ying.setText("盈亏：" + NumUtil.percent(data.getRateOfProfit()) + "%");

    }
}
