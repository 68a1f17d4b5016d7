/*
 * Binds a ranking-game card with a cover image loaded by Glide, an ended marker, an optional rank
 * badge, the game name, the first-prize text and a participant count whose number is colored.
 * Tapping the card opens RankingGameDetailActivity with the game's id, running state and name,
 * using a slide transition.
 */
package com.welvovan.jycl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.RankingGameDetailActivity;
import com.welvovan.jycl.bean.RankingGameListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class GameMatchViewHolder extends BaseViewHolder<RankingGameListBean.DataBean> {

    private ImageView match_big_img, match_end;
    private TextView match_title, match_game_title, match_num, match_sign;
    private RelativeLayout match_rl;
    private Activity mContext;

    public GameMatchViewHolder(ViewGroup parent, Activity context) {
        super(parent, R.layout.game_match_view_holder);
        mContext = context;

        match_end = (ImageView) $(R.id.match_end);
        match_big_img = (ImageView) $(R.id.match_big_img);
        match_rl = (RelativeLayout) $(R.id.match_rl);
        match_title = (TextView) $(R.id.match_title);
        match_game_title = (TextView) $(R.id.match_game_title);
        match_num = (TextView) $(R.id.match_num);
        match_sign = (TextView) $(R.id.match_sign);

    }

    @Override
    public void setData(final RankingGameListBean.DataBean data) {

        Glide.with(mContext).load(data.getAppPic()).into(match_big_img);

        // The ended image shows whenever the game is not working and is hidden otherwise, so a
        // reused card does not keep it.
        if (data.isGameWorking()) {
            match_end.setVisibility(View.GONE);
        } else {
            match_end.setVisibility(View.VISIBLE);
        }


        // The badge appears only when an achievement object exists and then reads, for example,
        // "NO.3 " followed by its title; otherwise the badge is hidden.
        if (data.getStrategyAchievementVO() != null) {
            match_sign.setVisibility(View.VISIBLE);
            match_sign.setText("NO." + data.getStrategyAchievementVO().getRankOfWin() + " " + data.getStrategyAchievementVO().getTitle());
        } else {
            match_sign.setVisibility(View.GONE);
        }

        match_title.setText(data.getGameName());

        // getRankingGamePrize must return non-null here, because its result is used without a
        // check.
        match_game_title.setText(data.getRankingGamePrize().getNumberOnePrize());

        String fund = data.getParticipants() + "人参与";
        SpannableString ssb = new SpannableString(fund);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E93030"));
        // The suffix after the count is three characters long, so the span covers just the number.
        // With 128 participants the string has six characters, and indices 0 to 3 are colored,
        // which is the "128".
        ssb.setSpan(foregroundColorSpan, 0, fund.length() - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        match_num.setText(ssb);

        match_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, RankingGameDetailActivity.class);
                intent.putExtra("gameId", data.getRankingGameId());
                intent.putExtra("isWork", data.isGameWorking());
                intent.putExtra("title", data.getGameName());
                mContext.startActivity(intent);
                // Called right after startActivity so the slide animations apply to this
                // transition.
                mContext.overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);

            }
        });


    }

}
