/*
 * Looks up the views of GoldNewStrategyFragment's layout by id, stores them in the fragment's
 * fields, and routes clicks on six views to the fragment's single onViewClicked method. Each view
 * that gets a click listener is also kept in a field of this class. That lets unbind remove the
 * listener after the fragment's fields have been nulled. Construction either binds every view or
 * throws at the first one it cannot find. unbind may run only once; a second call throws.
 */
package com.welvovan.jycl.fragment.goldchild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.welvovan.jycl.view.ClearEditText;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class GoldNewStrategyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in here. unbind sets this to null, which also marks the
     * bindings as cleared.
     */
    private GoldNewStrategyFragment target;

    /**
     * Views that received click listeners. They are kept here because four of them have no field
     * on the fragment, and unbind still has to detach their listeners.
     */
    private View view2131231120;
    private View view2131231062;
    private View view2131231121;
    private View view2131231119;
    private View view2131231063;
    private View view2131231061;

    @UiThread
    public GoldNewStrategyFragment_ViewBinding(final GoldNewStrategyFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or a listener only.
        View view;
        // findRequiredViewAsType throws, naming the field in its message, when the id is absent
        // from source or the view is of another type. A layout change therefore fails here rather
        // than as a null pointer later on.
        target.goldInput = Utils.findRequiredViewAsType(source, R.id.gold_input, "field 'goldInput'", ClearEditText.class);
        target.gold_new_ying = Utils.findRequiredViewAsType(source, R.id.gold_new_ying, "field 'gold_new_ying'", TextView.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", EasyRecyclerView.class);
        // Found first as a plain View, so the same object can be cast into the fragment's field
        // and also receive the listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.gold_ying_click_tv, "field 'gold_ying_click_tv' and method 'onViewClicked'");
        target.gold_ying_click_tv = Utils.castView(view, R.id.gold_ying_click_tv, "field 'gold_ying_click_tv'", TextView.class);
        view2131231120 = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable task, posted by the
        // first click, has run. A fast double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so onViewClicked has to tell the six click
                // targets apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the view above: the view is stored in a field and its clicks go to the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.gold_curent_click_tv, "field 'gold_curent_click_tv' and method 'onViewClicked'");
        target.gold_curent_click_tv = Utils.castView(view, R.id.gold_curent_click_tv, "field 'gold_curent_click_tv'", TextView.class);
        view2131231062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text views without listeners: only the field is set.
        target.gold_zhi = Utils.findRequiredViewAsType(source, R.id.gold_zhi, "field 'gold_zhi'", TextView.class);
        // Each of these rows is bound one by one. A missing id in the layout stops the constructor
        // at that line, and the fields after it stay unset.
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
        // Three groups each pair a seek bar with low, current and high text views. This class only
        // binds them and sets no listener on the seek bars.
        target.select_lh_money_low = Utils.findRequiredViewAsType(source, R.id.select_lh_money_low, "field 'select_lh_money_low'", TextView.class);
        target.select_lh_money__tv = Utils.findRequiredViewAsType(source, R.id.select_lh_money__tv, "field 'select_lh_money__tv'", TextView.class);
        target.select_lh_money_bar = Utils.findRequiredViewAsType(source, R.id.select_lh_money_bar, "field 'select_lh_money_bar'", SeekBar.class);
        target.select_gt_money_bar = Utils.findRequiredViewAsType(source, R.id.select_gt_money_bar, "field 'select_gt_money_bar'", SeekBar.class);
        target.select_day_money_bar = Utils.findRequiredViewAsType(source, R.id.select_day_money_bar, "field 'select_day_money_bar'", SeekBar.class);
        target.select_lh_money_hi = Utils.findRequiredViewAsType(source, R.id.select_lh_money_hi, "field 'select_lh_money_hi'", TextView.class);
        target.select_gt_money_low = Utils.findRequiredViewAsType(source, R.id.select_gt_money_low, "field 'select_gt_money_low'", TextView.class);
        target.select_gt_money_tv = Utils.findRequiredViewAsType(source, R.id.select_gt_money_tv, "field 'select_gt_money_tv'", TextView.class);
        target.select_gt_money_hi = Utils.findRequiredViewAsType(source, R.id.select_gt_money_hi, "field 'select_gt_money_hi'", TextView.class);
        target.select_day_money_low = Utils.findRequiredViewAsType(source, R.id.select_day_money_low, "field 'select_day_money_low'", TextView.class);
        target.select_day_money_tv = Utils.findRequiredViewAsType(source, R.id.select_day_money_tv, "field 'select_day_money_tv'", TextView.class);
        target.select_day_money_hi = Utils.findRequiredViewAsType(source, R.id.select_day_money_hi, "field 'select_day_money_hi'", TextView.class);
        // Each lookup is independent of the others, so the order of these bindings does not
        // matter.
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        // Two progress bars and four text views complete the field bindings; none of them gets a
        // listener.
        target.progress_ying = Utils.findRequiredViewAsType(source, R.id.progress_ying, "field 'progress_ying'", ProgressBar.class);
        target.progress_sun = Utils.findRequiredViewAsType(source, R.id.progress_sun, "field 'progress_sun'", ProgressBar.class);
        target.redNotice = Utils.findRequiredViewAsType(source, R.id.red_notice, "field 'redNotice'", TextView.class);
        target.newsPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'newsPrice'", TextView.class);
        target.gold_celue = Utils.findRequiredViewAsType(source, R.id.gold_celue, "field 'gold_celue'", TextView.class);
        // The next four views are bound only for clicks. The fragment has no field for them, so
        // the description names just the method.
        view = Utils.findRequiredView(source, R.id.gold_ying_jian_click, "method 'onViewClicked'");
        view2131231121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_ying_add_click, "method 'onViewClicked'");
        view2131231119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_curent_jian_click, "method 'onViewClicked'");
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last listener: once it is set, every view the fragment needs has been found.
        view = Utils.findRequiredView(source, R.id.gold_curent_add_click, "method 'onViewClicked'");
        view2131231061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local first and then nulls the field, so a second call finds null
        // and throws.
        GoldNewStrategyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the fragment drop its references to the views.
        target.goldInput = null;
        target.gold_new_ying = null;
        target.searchList = null;
        target.gold_ying_click_tv = null;
        target.gold_curent_click_tv = null;
        target.gold_zhi = null;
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

        // Listeners are detached through the views stored in this class, not through the
        // fragment's fields, which are already null at this point. The four click-only views can
        // be reached only through these fields.
        view2131231120.setOnClickListener(null);
        view2131231120 = null;
        view2131231062.setOnClickListener(null);
        view2131231062 = null;
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
        view2131231119.setOnClickListener(null);
        view2131231119 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131231061.setOnClickListener(null);
        view2131231061 = null;
    }
}
