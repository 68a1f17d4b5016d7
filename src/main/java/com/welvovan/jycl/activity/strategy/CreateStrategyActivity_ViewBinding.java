/*
 * Wires a CreateStrategyActivity to its inflated layout. The constructor looks up each required
 * view by resource id, stores it in a field of the activity, and attaches click listeners that all
 * call the activity's single onViewClicked handler. unbind later reverses both steps: it nulls
 * every activity field this class filled and removes every listener it attached. The activity's
 * layout must already be set before construction, and unbind may run only once per instance.
 */
package com.welvovan.jycl.activity.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.welvovan.jycl.view.ClearEditText;
import com.welvovan.jycl.view.TextSeekBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Implements butterknife's Unbinder, so the activity can hold the binding as that interface and
 * release it through unbind without knowing the concrete class.
 */
public class CreateStrategyActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind runs. unbind sets it to null, and it uses that null to
     * detect a second call.
     */
    private CreateStrategyActivity target;

    private View goldYingClickTvView;
    private View goldCurentClickTvView;
    private View goldCelueView;
    private View goBackView;
    private View pushDowanCenterView;
    private View imgChangeZhiyingTimelineView;
    private View goldYingJianClickView;
    private View goldYingAddClickView;
    private View goldCurentJianClickView;
    private View goldCurentAddClickView;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * window. If this runs before setContentView, the required lookups fail because the ids are
     * not yet in the hierarchy.
     */
    @UiThread
    public CreateStrategyActivity_ViewBinding(CreateStrategyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateStrategyActivity_ViewBinding(final CreateStrategyActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, which is needed both as a raw View for
        // the listener and as a typed field.
        View view;
        target.goldInput = Utils.findRequiredViewAsType(source, R.id.gold_input, "field 'goldInput'", ClearEditText.class);
        target.gold_max_zhiying = Utils.findRequiredViewAsType(source, R.id.gold_max_zhiying, "field 'gold_max_zhiying'", TextView.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", EasyRecyclerView.class);
        // Clickable views that also have a field take two steps: findRequiredView gets the plain
        // View, and castView then checks its type for the field. Both steps use the same object,
        // so the listener and the field refer to one view.
        view = Utils.findRequiredView(source, R.id.gold_ying_click_tv, "field 'gold_ying_click_tv' and method 'onViewClicked'");
        target.gold_ying_click_tv = Utils.castView(view, R.id.gold_ying_click_tv, "field 'gold_ying_click_tv'", TextView.class);
        goldYingClickTvView = view;
        // The debouncing listener drops a repeat click that arrives while an earlier click is
        // still pending, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this constructor forwards to this same method with the clicked
                // view. The activity therefore has to tell the buttons apart by the view or its
                // id, and any new clickable id needs a matching branch there.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_curent_click_tv, "field 'gold_curent_click_tv' and method 'onViewClicked'");
        target.gold_curent_click_tv = Utils.castView(view, R.id.gold_curent_click_tv, "field 'gold_curent_click_tv'", TextView.class);
        goldCurentClickTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.gold_max_zhisun = Utils.findRequiredViewAsType(source, R.id.gold_max_zhisun, "field 'gold_max_zhisun'", TextView.class);
        target.gold_sell_five_one = Utils.findRequiredViewAsType(source, R.id.gold_sell_five_one, "field 'gold_sell_five_one'", TextView.class);
        target.gold_sell_five_two = Utils.findRequiredViewAsType(source, R.id.gold_sell_five_two, "field 'gold_sell_five_two'", TextView.class);
        target.gold_sell_four_one = Utils.findRequiredViewAsType(source, R.id.gold_sell_four_one, "field 'gold_sell_four_one'", TextView.class);
        target.gold_sell_four_two = Utils.findRequiredViewAsType(source, R.id.gold_sell_four_two, "field 'gold_sell_four_two'", TextView.class);
        target.gold_sell_three_one = Utils.findRequiredViewAsType(source, R.id.gold_sell_three_one, "field 'gold_sell_three_one'", TextView.class);
        target.gold_sell_three_two = Utils.findRequiredViewAsType(source, R.id.gold_sell_three_two, "field 'gold_sell_three_two'", TextView.class);
        target.gold_sell_two_one = Utils.findRequiredViewAsType(source, R.id.gold_sell_two_one, "field 'gold_sell_two_one'", TextView.class);
        target.gold_sell_two_two = Utils.findRequiredViewAsType(source, R.id.gold_sell_two_two, "field 'gold_sell_two_two'", TextView.class);
        target.gold_sell_one = Utils.findRequiredViewAsType(source, R.id.gold_sell_one, "field 'gold_sell_one'", TextView.class);
        target.gold_sell_two = Utils.findRequiredViewAsType(source, R.id.gold_sell_two, "field 'gold_sell_two'", TextView.class);
        target.gold_buy_one = Utils.findRequiredViewAsType(source, R.id.gold_buy_one, "field 'gold_buy_one'", TextView.class);
        target.gold_buy_two = Utils.findRequiredViewAsType(source, R.id.gold_buy_two, "field 'gold_buy_two'", TextView.class);
        target.gold_buy_two_one = Utils.findRequiredViewAsType(source, R.id.gold_buy_two_one, "field 'gold_buy_two_one'", TextView.class);
        target.gold_buy_two_two = Utils.findRequiredViewAsType(source, R.id.gold_buy_two_two, "field 'gold_buy_two_two'", TextView.class);
        target.gold_buy_three_one = Utils.findRequiredViewAsType(source, R.id.gold_buy_three_one, "field 'gold_buy_three_one'", TextView.class);
        target.gold_buy_three_two = Utils.findRequiredViewAsType(source, R.id.gold_buy_three_two, "field 'gold_buy_three_two'", TextView.class);
        target.gold_buy_four_one = Utils.findRequiredViewAsType(source, R.id.gold_buy_four_one, "field 'gold_buy_four_one'", TextView.class);
        target.gold_buy_four_two = Utils.findRequiredViewAsType(source, R.id.gold_buy_four_two, "field 'gold_buy_four_two'", TextView.class);
        target.gold_buy_five_one = Utils.findRequiredViewAsType(source, R.id.gold_buy_five_one, "field 'gold_buy_five_one'", TextView.class);
        target.gold_buy_five_two = Utils.findRequiredViewAsType(source, R.id.gold_buy_five_two, "field 'gold_buy_five_two'", TextView.class);
        target.select_lh_money_low = Utils.findRequiredViewAsType(source, R.id.select_lh_money_low, "field 'select_lh_money_low'", TextView.class);
        target.select_lh_money__tv = Utils.findRequiredViewAsType(source, R.id.select_lh_money__tv, "field 'select_lh_money__tv'", TextView.class);
        // The three slider fields use the app's TextSeekBar, so the view with each id in the
        // layout must be that class or a subclass for the type check to pass.
        target.select_lh_money_bar = Utils.findRequiredViewAsType(source, R.id.select_lh_money_bar, "field 'select_lh_money_bar'", TextSeekBar.class);
        target.select_gt_money_bar = Utils.findRequiredViewAsType(source, R.id.select_gt_money_bar, "field 'select_gt_money_bar'", TextSeekBar.class);
        target.select_day_money_bar = Utils.findRequiredViewAsType(source, R.id.select_day_money_bar, "field 'select_day_money_bar'", TextSeekBar.class);
        target.select_lh_money_hi = Utils.findRequiredViewAsType(source, R.id.select_lh_money_hi, "field 'select_lh_money_hi'", TextView.class);
        target.select_gt_money_low = Utils.findRequiredViewAsType(source, R.id.select_gt_money_low, "field 'select_gt_money_low'", TextView.class);
        target.select_gt_money_tv = Utils.findRequiredViewAsType(source, R.id.select_gt_money_tv, "field 'select_gt_money_tv'", TextView.class);
        target.select_gt_money_hi = Utils.findRequiredViewAsType(source, R.id.select_gt_money_hi, "field 'select_gt_money_hi'", TextView.class);
        target.select_day_money_low = Utils.findRequiredViewAsType(source, R.id.select_day_money_low, "field 'select_day_money_low'", TextView.class);
        target.select_day_money_tv = Utils.findRequiredViewAsType(source, R.id.select_day_money_tv, "field 'select_day_money_tv'", TextView.class);
        target.select_day_money_hi = Utils.findRequiredViewAsType(source, R.id.select_day_money_hi, "field 'select_day_money_hi'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.progress_ying = Utils.findRequiredViewAsType(source, R.id.progress_ying, "field 'progress_ying'", ProgressBar.class);
        target.progress_sun = Utils.findRequiredViewAsType(source, R.id.progress_sun, "field 'progress_sun'", ProgressBar.class);
        target.redNotice = Utils.findRequiredViewAsType(source, R.id.red_notice, "field 'redNotice'", TextView.class);
        // Field newsPrice is looked up by id new_price. Field names and ids do not always match,
        // so renaming either one means finding its pair here rather than guessing it from the
        // name.
        target.newsPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'newsPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gold_celue, "field 'gold_celue' and method 'onViewClicked'");
        target.gold_celue = Utils.castView(view, R.id.gold_celue, "field 'gold_celue'", TextView.class);
        goldCelueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
        target.gold_new_ying = Utils.findRequiredViewAsType(source, R.id.gold_new_ying, "field 'gold_new_ying'", TextView.class);
        target.gold_zhi = Utils.findRequiredViewAsType(source, R.id.gold_zhi, "field 'gold_zhi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onViewClicked'");
        target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", LinearLayout.class);
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.push_dowan_center, "field 'push_dowan_center' and method 'onViewClicked'");
        target.push_dowan_center = Utils.castView(view, R.id.push_dowan_center, "field 'push_dowan_center'", ImageView.class);
        pushDowanCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
        target.fl_timeline = Utils.findRequiredViewAsType(source, R.id.fl_timeline, "field 'fl_timeline'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img_change_zhiying_timeline, "field 'img_change_zhiying_timeline' and method 'onViewClicked'");
        target.img_change_zhiying_timeline = Utils.castView(view, R.id.img_change_zhiying_timeline, "field 'img_change_zhiying_timeline'", ImageView.class);
        imgChangeZhiyingTimelineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rl_zhiyingzhisun = Utils.findRequiredViewAsType(source, R.id.rl_zhiyingzhisun, "field 'rl_zhiyingzhisun'", RelativeLayout.class);
        target.cd_banner = Utils.findRequiredViewAsType(source, R.id.cd_banner, "field 'cd_banner'", CardView.class);
        target.platform_money = Utils.findRequiredViewAsType(source, R.id.platform_money, "field 'platform_money'", TextView.class);
        target.rl_red = Utils.findRequiredViewAsType(source, R.id.rl_red, "field 'rl_red'", RelativeLayout.class);
        target.rl_greeen = Utils.findRequiredViewAsType(source, R.id.rl_greeen, "field 'rl_greeen'", RelativeLayout.class);
        // The last four views get a listener but no activity field. Their description mentions
        // only the method, and the lookup still throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.gold_ying_jian_click, "method 'onViewClicked'");
        goldYingJianClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_ying_add_click, "method 'onViewClicked'");
        goldYingAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_curent_jian_click, "method 'onViewClicked'");
        goldCurentJianClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_curent_add_click, "method 'onViewClicked'");
        goldCurentAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateStrategyActivity target = this.target;
        // A second call finds target already null and throws, so callers must keep the binding
        // from being released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field and listener cleanup below. If that cleanup throws
        // partway through, a retry reports already cleared instead of repeating it.
        this.target = null;

        // Nulling each view field drops the activity's references to views of the destroyed
        // layout. Any code that reads these fields after unbind will get null, so late callbacks
        // must check for it.
        target.goldInput = null;
        target.gold_max_zhiying = null;
        target.searchList = null;
        target.gold_ying_click_tv = null;
        target.gold_curent_click_tv = null;
        target.gold_max_zhisun = null;
        target.gold_sell_five_one = null;
        target.gold_sell_five_two = null;
        target.gold_sell_four_one = null;
        target.gold_sell_four_two = null;
        target.gold_sell_three_one = null;
        target.gold_sell_three_two = null;
        target.gold_sell_two_one = null;
        target.gold_sell_two_two = null;
        target.gold_sell_one = null;
        target.gold_sell_two = null;
        target.gold_buy_one = null;
        target.gold_buy_two = null;
        target.gold_buy_two_one = null;
        target.gold_buy_two_two = null;
        target.gold_buy_three_one = null;
        target.gold_buy_three_two = null;
        target.gold_buy_four_one = null;
        target.gold_buy_four_two = null;
        target.gold_buy_five_one = null;
        target.gold_buy_five_two = null;
        target.select_lh_money_low = null;
        target.select_lh_money__tv = null;
        target.select_lh_money_bar = null;
        target.select_gt_money_bar = null;
        target.select_day_money_bar = null;
        target.select_lh_money_hi = null;
        target.select_gt_money_low = null;
        target.select_gt_money_tv = null;
        target.select_gt_money_hi = null;
        target.select_day_money_low = null;
        target.select_day_money_tv = null;
        target.select_day_money_hi = null;
        target.recy = null;
        target.progress_ying = null;
        target.progress_sun = null;
        target.redNotice = null;
        target.newsPrice = null;
        target.gold_celue = null;
        target.tv_head_title = null;
        target.gold_new_ying = null;
        target.gold_zhi = null;
        target.go_back = null;
        target.rl_search = null;
        target.push_dowan_center = null;
        target.ll_center = null;
        target.fl_timeline = null;
        target.img_change_zhiying_timeline = null;
        target.rl_zhiyingzhisun = null;
        target.cd_banner = null;
        target.platform_money = null;
        target.rl_red = null;
        target.rl_greeen = null;

        // Removing each listener matters because every anonymous listener captures target. A view
        // that outlives the activity would otherwise keep the activity reachable through its click
        // listener. The field is nulled afterwards so this binding does not keep the view itself.
        goldYingClickTvView.setOnClickListener(null);
        goldYingClickTvView = null;
        goldCurentClickTvView.setOnClickListener(null);
        goldCurentClickTvView = null;
        goldCelueView.setOnClickListener(null);
        goldCelueView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
        pushDowanCenterView.setOnClickListener(null);
        pushDowanCenterView = null;
        imgChangeZhiyingTimelineView.setOnClickListener(null);
        imgChangeZhiyingTimelineView = null;
        goldYingJianClickView.setOnClickListener(null);
        goldYingJianClickView = null;
        goldYingAddClickView.setOnClickListener(null);
        goldYingAddClickView = null;
        goldCurentJianClickView.setOnClickListener(null);
        goldCurentJianClickView = null;
        goldCurentAddClickView.setOnClickListener(null);
        goldCurentAddClickView = null;
    }
}
