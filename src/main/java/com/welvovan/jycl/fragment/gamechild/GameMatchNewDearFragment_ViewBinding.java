/*
 * Looks up views in an inflated layout by resource id, stores them in the fields of a
 * GameMatchNewDearFragment, and sends clicks on six views to the fragment's onViewClicked through
 * debouncing listeners. The constructor does every lookup and listener registration in one pass.
 * unbind reverses that work: it nulls the fragment's view fields, detaches the six listeners and
 * drops the stored views. The target field and the six view fields are the only state shared
 * between the two. The constructor must run first, and unbind may run only once.
 */
package com.welvovan.jycl.fragment.gamechild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.welvovan.jycl.view.ClearEditText;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Implements Unbinder so the caller can keep this object and call unbind when the bound views are
 * no longer used.
 */
public class GameMatchNewDearFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses its null value to detect a repeated
     * call.
     */
    private GameMatchNewDearFragment target;

    /**
     * The six fields below hold the views that received click listeners, so unbind can remove
     * those listeners. For four of them this is the only reference kept, because the fragment has
     * no matching field.
     */
    private View view2131230986;
    private View view2131230934;
    private View view2131230987;
    private View view2131230985;
    private View view2131230935;
    private View view2131230933;

    /**
     * source is the root of the inflated layout. Each required lookup throws if the id is missing
     * or the view has the wrong class, and the quoted description goes into that error message.
     * The constructor is marked to run on the UI thread, because it touches views and sets
     * listeners.
     */
    @UiThread
    public GameMatchNewDearFragment_ViewBinding(final GameMatchNewDearFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup and the cast, so a layout change that swaps a
        // widget's type fails here rather than later in the fragment.
        target.game_input = Utils.findRequiredViewAsType(source, R.id.game_input, "field 'game_input'", ClearEditText.class);
        target.game_ying = Utils.findRequiredViewAsType(source, R.id.game_ying, "field 'game_ying'", TextView.class);
        // The view is looked up once and used twice: cast into the fragment field, and kept here
        // as a listener host. Its description names both uses, so a missing id reports the field
        // and the method together.
        view = Utils.findRequiredView(source, R.id.game_ying_click_tv, "field 'game_ying_click_tv' and method 'onViewClicked'");
        target.game_ying_click_tv = Utils.castView(view, R.id.game_ying_click_tv, "field 'game_ying_click_tv'", TextView.class);
        view2131230986 = view;
        // The debouncing listener drops a repeat click that arrives while an earlier click is
        // still being handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the single onViewClicked handler has the
                // source view at hand for all six registrations.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_curent_click_tv, "field 'game_curent_click_tv' and method 'onViewClicked'");
        target.game_curent_click_tv = Utils.castView(view, R.id.game_curent_click_tv, "field 'game_curent_click_tv'", TextView.class);
        view2131230934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.game_zhi_shun = Utils.findRequiredViewAsType(source, R.id.game_zhi_shun, "field 'game_zhi_shun'", TextView.class);
        // game_search_list uses the EasyRecyclerView library class, while recy further down is a
        // plain RecyclerView.
        target.game_search_list = Utils.findRequiredViewAsType(source, R.id.game_search_list, "field 'game_search_list'", EasyRecyclerView.class);
        target.game_sell_five_one = Utils.findRequiredViewAsType(source, R.id.game_sell_five_one, "field 'game_sell_five_one'", TextView.class);
        target.game_sell_five_two = Utils.findRequiredViewAsType(source, R.id.game_sell_five_two, "field 'game_sell_five_two'", TextView.class);
        target.game_sell_four_one = Utils.findRequiredViewAsType(source, R.id.game_sell_four_one, "field 'game_sell_four_one'", TextView.class);
        target.game_sell_four_two = Utils.findRequiredViewAsType(source, R.id.game_sell_four_two, "field 'game_sell_four_two'", TextView.class);
        target.game_sell_three_one = Utils.findRequiredViewAsType(source, R.id.game_sell_three_one, "field 'game_sell_three_one'", TextView.class);
        target.game_sell_three_two = Utils.findRequiredViewAsType(source, R.id.game_sell_three_two, "field 'game_sell_three_two'", TextView.class);
        target.game_sell_two_one = Utils.findRequiredViewAsType(source, R.id.game_sell_two_one, "field 'game_sell_two_one'", TextView.class);
        target.game_sell_two_two = Utils.findRequiredViewAsType(source, R.id.game_sell_two_two, "field 'game_sell_two_two'", TextView.class);
        target.game_sell_one = Utils.findRequiredViewAsType(source, R.id.game_sell_one, "field 'game_sell_one'", TextView.class);
        target.game_sell_two = Utils.findRequiredViewAsType(source, R.id.game_sell_two, "field 'game_sell_two'", TextView.class);
        target.game_buy_one = Utils.findRequiredViewAsType(source, R.id.game_buy_one, "field 'game_buy_one'", TextView.class);
        target.game_buy_two = Utils.findRequiredViewAsType(source, R.id.game_buy_two, "field 'game_buy_two'", TextView.class);
        target.game_buy_two_one = Utils.findRequiredViewAsType(source, R.id.game_buy_two_one, "field 'game_buy_two_one'", TextView.class);
        target.game_buy_two_two = Utils.findRequiredViewAsType(source, R.id.game_buy_two_two, "field 'game_buy_two_two'", TextView.class);
        target.game_buy_three_one = Utils.findRequiredViewAsType(source, R.id.game_buy_three_one, "field 'game_buy_three_one'", TextView.class);
        target.game_buy_three_two = Utils.findRequiredViewAsType(source, R.id.game_buy_three_two, "field 'game_buy_three_two'", TextView.class);
        target.game_buy_four_one = Utils.findRequiredViewAsType(source, R.id.game_buy_four_one, "field 'game_buy_four_one'", TextView.class);
        target.game_buy_four_two = Utils.findRequiredViewAsType(source, R.id.game_buy_four_two, "field 'game_buy_four_two'", TextView.class);
        target.game_buy_five_one = Utils.findRequiredViewAsType(source, R.id.game_buy_five_one, "field 'game_buy_five_one'", TextView.class);
        target.game_buy_five_two = Utils.findRequiredViewAsType(source, R.id.game_buy_five_two, "field 'game_buy_five_two'", TextView.class);
        target.select_lh_money_low = Utils.findRequiredViewAsType(source, R.id.select_lh_money_low, "field 'select_lh_money_low'", TextView.class);
        // The double underscore appears in both the resource id and the field name, so renaming
        // either one means changing the other as well.
        target.select_lh_money__tv = Utils.findRequiredViewAsType(source, R.id.select_lh_money__tv, "field 'select_lh_money__tv'", TextView.class);
        target.select_lh_money_hi = Utils.findRequiredViewAsType(source, R.id.select_lh_money_hi, "field 'select_lh_money_hi'", TextView.class);
        target.select_gt_money_low = Utils.findRequiredViewAsType(source, R.id.select_gt_money_low, "field 'select_gt_money_low'", TextView.class);
        target.select_gt_money_tv = Utils.findRequiredViewAsType(source, R.id.select_gt_money_tv, "field 'select_gt_money_tv'", TextView.class);
        target.select_day_money_low = Utils.findRequiredViewAsType(source, R.id.select_day_money_low, "field 'select_day_money_low'", TextView.class);
        target.select_day_money_tv = Utils.findRequiredViewAsType(source, R.id.select_day_money_tv, "field 'select_day_money_tv'", TextView.class);
        target.select_gt_money_hi = Utils.findRequiredViewAsType(source, R.id.select_gt_money_hi, "field 'select_gt_money_hi'", TextView.class);
        target.select_day_money_hi = Utils.findRequiredViewAsType(source, R.id.select_day_money_hi, "field 'select_day_money_hi'", TextView.class);
        // The three SeekBars are bound with the same checked-cast lookup as the TextViews. Their
        // value text views (the low, hi and tv fields above) are separate fields.
        target.select_lh_money_bar = Utils.findRequiredViewAsType(source, R.id.select_lh_money_bar, "field 'select_lh_money_bar'", SeekBar.class);
        target.select_day_money_bar = Utils.findRequiredViewAsType(source, R.id.select_day_money_bar, "field 'select_day_money_bar'", SeekBar.class);
        target.select_gt_money_bar = Utils.findRequiredViewAsType(source, R.id.select_gt_money_bar, "field 'select_gt_money_bar'", SeekBar.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.game_progress_ying = Utils.findRequiredViewAsType(source, R.id.game_progress_ying, "field 'game_progress_ying'", ProgressBar.class);
        target.game_progress_ying_img = Utils.findRequiredViewAsType(source, R.id.game_progress_ying_img, "field 'game_progress_ying_img'", ImageView.class);
        target.game_progress_sun = Utils.findRequiredViewAsType(source, R.id.game_progress_sun, "field 'game_progress_sun'", ProgressBar.class);
        target.game_progress_sun_img = Utils.findRequiredViewAsType(source, R.id.game_progress_sun_img, "field 'game_progress_sun_img'", ImageView.class);
        target.redNotice = Utils.findRequiredViewAsType(source, R.id.red_notice, "field 'redNotice'", TextView.class);
        target.newPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'newPrice'", TextView.class);
        target.platform_money = Utils.findRequiredViewAsType(source, R.id.platform_money, "field 'platform_money'", TextView.class);
        // This view and the next three are bound only to install a click listener. The fragment
        // never gets a field for them, so their descriptions mention only the method.
        view = Utils.findRequiredView(source, R.id.game_ying_jian_click, "method 'onViewClicked'");
        view2131230987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the previous view, this one is bound only for its listener and stored in a field of
        // this class alone.
        view = Utils.findRequiredView(source, R.id.game_ying_add_click, "method 'onViewClicked'");
        view2131230985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_curent_jian_click, "method 'onViewClicked'");
        view2131230935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last of the six click registrations. Each stored view field now holds a view
        // with a debouncing listener attached, which unbind depends on.
        view = Utils.findRequiredView(source, R.id.game_curent_add_click, "method 'onViewClicked'");
        view2131230933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The CallSuper annotation requires any subclass that overrides unbind to call this
     * implementation, or the fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        GameMatchNewDearFragment target = this.target;
        // A second unbind throws IllegalStateException instead of silently returning, because
        // target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so even if a later step throws, a retry fails
        // fast rather than half-unbinding again.
        this.target = null;

        // Nulling every bound field stops the fragment from holding views of a layout that is
        // gone. Fragment code that reads these fields after unbind gets null.
        target.game_input = null;
        target.game_ying = null;
        target.game_ying_click_tv = null;
        target.game_curent_click_tv = null;
        target.game_zhi_shun = null;
        target.game_search_list = null;
        target.game_sell_five_one = null;
        target.game_sell_five_two = null;
        target.game_sell_four_one = null;
        target.game_sell_four_two = null;
        target.game_sell_three_one = null;
        target.game_sell_three_two = null;
        target.game_sell_two_one = null;
        target.game_sell_two_two = null;
        target.game_sell_one = null;
        target.game_sell_two = null;
        target.game_buy_one = null;
        target.game_buy_two = null;
        target.game_buy_two_one = null;
        target.game_buy_two_two = null;
        target.game_buy_three_one = null;
        target.game_buy_three_two = null;
        target.game_buy_four_one = null;
        target.game_buy_four_two = null;
        target.game_buy_five_one = null;
        target.game_buy_five_two = null;
        target.select_lh_money_low = null;
        target.select_lh_money__tv = null;
        target.select_lh_money_hi = null;
        target.select_gt_money_low = null;
        target.select_gt_money_tv = null;
        target.select_day_money_low = null;
        target.select_day_money_tv = null;
        target.select_gt_money_hi = null;
        target.select_day_money_hi = null;
        target.select_lh_money_bar = null;
        target.select_day_money_bar = null;
        target.select_gt_money_bar = null;
        target.recy = null;
        target.game_progress_ying = null;
        target.game_progress_ying_img = null;
        target.game_progress_sun = null;
        target.game_progress_sun_img = null;
        target.redNotice = null;
        target.newPrice = null;
        target.platform_money = null;

        // Each anonymous listener captures target, so removing the listeners breaks the link from
        // the views back to the fragment. The listeners are removed only after the fragment fields
        // are cleared, and the stored views are then dropped too.
        view2131230986.setOnClickListener(null);
        view2131230986 = null;
        view2131230934.setOnClickListener(null);
        view2131230934 = null;
        view2131230987.setOnClickListener(null);
        view2131230987 = null;
        view2131230985.setOnClickListener(null);
        view2131230985 = null;
        view2131230935.setOnClickListener(null);
        view2131230935 = null;
        view2131230933.setOnClickListener(null);
        view2131230933 = null;
    }
}
