/*
 * Wires a RankingGameDetailActivity to its layout. The constructor looks up thirteen views by id
 * under a root view and stores each one in a field of the activity. It also sends clicks on the
 * go-back view to the activity's no-argument onViewClicked. unbind reverses this by nulling every
 * bound field and detaching the click listener, and it may run only once per binding.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.welvovan.jycl.view.RoundImageView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingGameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null so that a second unbind can be detected.
     */
    private RankingGameDetailActivity target;

    private View view2131231042;        //返回

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups fail.
     */
    @UiThread
    public RankingGameDetailActivity_ViewBinding(RankingGameDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType throws IllegalStateException naming the quoted field if the id
     * is missing under source or the view is not of the given class. A layout change that drops
     * one of these ids therefore fails here at bind time rather than later.
     */
    @UiThread
    public RankingGameDetailActivity_ViewBinding(final RankingGameDetailActivity target , View source) {
        this.target = target;
        target.gameDetailTv = Utils.findRequiredViewAsType(source, R.id.game_detail_tv, "field 'gameDetailTv'", TextView.class);
        target.detailIcon = Utils.findRequiredViewAsType(source, R.id.detail_icon, "field 'detailIcon'", RoundImageView.class);
        target.endHou = Utils.findRequiredViewAsType(source, R.id.end_hou, "field 'endHou'", TextView.class);
        target.endPerson = Utils.findRequiredViewAsType(source, R.id.end_person, "field 'endPerson'", TextView.class);
        target.detailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detailName'", TextView.class);
        target.detailNum = Utils.findRequiredViewAsType(source, R.id.detail_num, "field 'detailNum'", TextView.class);
        target.detailEndMoney = Utils.findRequiredViewAsType(source, R.id.detail_end_money, "field 'detailEndMoney'", TextView.class);
        target.detailEndRl = Utils.findRequiredViewAsType(source, R.id.detail_end_rl, "field 'detailEndRl'", LinearLayout.class);
        target.detailWorkingRate = Utils.findRequiredViewAsType(source, R.id.detail_working_rate, "field 'detailWorkingRate'", TextView.class);
        target.detailWorkingRl = Utils.findRequiredViewAsType(source, R.id.detail_working_rl, "field 'detailWorkingRl'", RelativeLayout.class);
        target.recyclerGameMatchEnd = Utils.findRequiredViewAsType(source, R.id.recycler_game_match_end, "field 'recyclerGameMatchEnd'", EasyRecyclerView.class);
        target.matchEndRefresh = Utils.findRequiredViewAsType(source, R.id.match_end_refresh, "field 'matchEndRefresh'", SmartRefreshLayout.class);
        target.detail_yuan = Utils.findRequiredViewAsType(source, R.id.detail_yuan, "field 'detail_yuan'", TextView.class);
        // The go-back view is kept in this binding's field only so that unbind can remove its
        // listener; it is not stored on the activity.
        view2131231042 = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run again, so
        // a fast double tap calls onViewClicked once.
        view2131231042.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Subclasses that override unbind must call through to it so that these references are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        RankingGameDetailActivity target = this.target;
        // Because target is cleared before the fields, a repeated unbind throws here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameDetailTv = null;
        target.detailIcon = null;
        target.endHou = null;
        target.endPerson = null;
        target.detailName = null;
        target.detailNum = null;
        target.detailEndMoney = null;
        target.detailEndRl = null;
        target.detailWorkingRate = null;
        target.detailWorkingRl = null;
        target.recyclerGameMatchEnd = null;
        target.matchEndRefresh = null;
        target.detail_yuan = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity,
        // which the view would otherwise keep alive.
        view2131231042.setOnClickListener(null);
        view2131231042 = null;
    }
}
