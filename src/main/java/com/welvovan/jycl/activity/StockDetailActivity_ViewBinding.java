/*
 * Binds the stock detail screen's views into StockDetailActivity fields through Butter Knife, and
 * routes clicks on eleven of them to the activity's single onViewClicked(View) handler. The
 * constructor looks up each id under a root view, checks its type and assigns it to the matching
 * target field. For each clickable id it attaches a debounced listener and keeps the view in a
 * private field. unbind() reverses this: it nulls every target field and detaches each stored
 * listener, and it can run only once per binding. Binding must happen after the layout is in
 * place, because every lookup is required and throws when an id is absent.
 */
package com.welvovan.jycl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.welvovan.jycl.view.TextSeekBar;

/**
 * Holds the activity only between construction and unbind(). The stored click views exist only so
 * that unbind() can remove their listeners.
 */
public class StockDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null to mark the bindings as already
     * cleared.
     */
    private StockDetailActivity target;

    /**
     * One field per clicked view, eleven in all; each is set when its listener is attached and is
     * read back only by unbind() to call setOnClickListener(null).
     */
    private View view2131231647;
    private View view2131231641;
    private View view2131231406;
    private View view2131231151;
    private View view2131231152;
    private View view2131231042;
    private View view2131231649;
    private View view2131231648;
    private View view2131231643;
    private View view2131231642;
    private View view2131231626;

    @UiThread
    public StockDetailActivity_ViewBinding(StockDetailActivity target) {
        // Searches the whole window from the decor view, so it finds ids set through
        // setContentView; calling it before the content view exists makes the first required
        // lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does every lookup eagerly on the UI thread. A missing id or a wrong view type stops
     * construction with an IllegalStateException naming the field or method from the description
     * string, and any target fields already assigned stay in place.
     */
    @UiThread
    public StockDetailActivity_ViewBinding(final StockDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, so the raw view can get a listener
        // after being cast into its field.
        View view;
        // findRequiredViewAsType both finds the id and casts it to the given class; the quoted
        // text only feeds the exception message.
        target.stockDetailName = Utils.findRequiredViewAsType(source, R.id.stock_detail_name, "field 'stockDetailName'", TextView.class);
        target.stockDetailCode = Utils.findRequiredViewAsType(source, R.id.stock_detail_code, "field 'stockDetailCode'", TextView.class);
        target.stockDetailTv = Utils.findRequiredViewAsType(source, R.id.stock_detail_tv, "field 'stockDetailTv'", TextView.class);
        target.stockDetailProOne = Utils.findRequiredViewAsType(source, R.id.stock_detail_pro_one, "field 'stockDetailProOne'", ProgressBar.class);
        target.gold_new_ying = Utils.findRequiredViewAsType(source, R.id.gold_new_ying, "field 'gold_new_ying'", TextView.class);
        target.gold_zhi = Utils.findRequiredViewAsType(source, R.id.gold_zhi, "field 'gold_zhi'", TextView.class);
        target.stockDetailProTwo = Utils.findRequiredViewAsType(source, R.id.stock_detail_pro_two, "field 'stockDetailProTwo'", ProgressBar.class);
        target.stockDetailYingTv = Utils.findRequiredViewAsType(source, R.id.stock_detail_ying_tv, "field 'stockDetailYingTv'", TextView.class);
        // A clickable view that also has a field takes two steps: findRequiredView gets the raw
        // view for the listener, then castView checks that it is a TextView before assigning the
        // field.
        view = Utils.findRequiredView(source, R.id.stock_detail_ying, "field 'stockDetailYing' and method 'onViewClicked'");
        target.stockDetailYing = Utils.castView(view, R.id.stock_detail_ying, "field 'stockDetailYing'", TextView.class);
        // Kept so unbind() can clear this listener later.
        view2131231647 = view;
        // DebouncingOnClickListener drops a click that arrives before the reset it posts to the
        // main thread has run, so a fast double tap reaches onViewClicked once; the flag is shared
        // by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so that the one handler shared by all eleven listeners
                // can tell which view fired.
                target.onViewClicked(p0);
            }
        });
        // Same two-step pattern as above, for the second clickable TextView.
        view = Utils.findRequiredView(source, R.id.stock_detail_sun, "field 'stockDetailSun' and method 'onViewClicked'");
        target.stockDetailSun = Utils.castView(view, R.id.stock_detail_sun, "field 'stockDetailSun'", TextView.class);
        view2131231641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The display fields below need no listener, so one typed lookup each is enough.
        target.stockDetailSunTv = Utils.findRequiredViewAsType(source, R.id.stock_detail_sun_tv, "field 'stockDetailSunTv'", TextView.class);
        target.stockDetailMoney = Utils.findRequiredViewAsType(source, R.id.stock_detail_money, "field 'stockDetailMoney'", TextView.class);
        // Twenty labels follow, named sell five down to one and then buy five down to one, with a
        // One and a Two view per name; each is required, so the layout must define all twenty ids.
        target.sellFiveOne = Utils.findRequiredViewAsType(source, R.id.sell_five_one, "field 'sellFiveOne'", TextView.class);
        target.sellFiveTwo = Utils.findRequiredViewAsType(source, R.id.sell_five_two, "field 'sellFiveTwo'", TextView.class);
        target.sellFourOne = Utils.findRequiredViewAsType(source, R.id.sell_four_one, "field 'sellFourOne'", TextView.class);
        target.sellFourTwo = Utils.findRequiredViewAsType(source, R.id.sell_four_two, "field 'sellFourTwo'", TextView.class);
        target.sellThreeOne = Utils.findRequiredViewAsType(source, R.id.sell_three_one, "field 'sellThreeOne'", TextView.class);
        target.sellThreeTwo = Utils.findRequiredViewAsType(source, R.id.sell_three_two, "field 'sellThreeTwo'", TextView.class);
        target.sellTwoOne = Utils.findRequiredViewAsType(source, R.id.sell_two_one, "field 'sellTwoOne'", TextView.class);
        target.sellTwoTwo = Utils.findRequiredViewAsType(source, R.id.sell_two_two, "field 'sellTwoTwo'", TextView.class);
        target.sellOneOne = Utils.findRequiredViewAsType(source, R.id.sell_one_one, "field 'sellOneOne'", TextView.class);
        target.sellOneTwo = Utils.findRequiredViewAsType(source, R.id.sell_one_two, "field 'sellOneTwo'", TextView.class);
        target.buyFiveOne = Utils.findRequiredViewAsType(source, R.id.buy_five_one, "field 'buyFiveOne'", TextView.class);
        target.buyFiveTwo = Utils.findRequiredViewAsType(source, R.id.buy_five_two, "field 'buyFiveTwo'", TextView.class);
        target.buyFourOne = Utils.findRequiredViewAsType(source, R.id.buy_four_one, "field 'buyFourOne'", TextView.class);
        target.buyFourTwo = Utils.findRequiredViewAsType(source, R.id.buy_four_two, "field 'buyFourTwo'", TextView.class);
        target.buyThreeOne = Utils.findRequiredViewAsType(source, R.id.buy_three_one, "field 'buyThreeOne'", TextView.class);
        target.buyThreeTwo = Utils.findRequiredViewAsType(source, R.id.buy_three_two, "field 'buyThreeTwo'", TextView.class);
        target.buyTwoOne = Utils.findRequiredViewAsType(source, R.id.buy_two_one, "field 'buyTwoOne'", TextView.class);
        target.buyTwoTwo = Utils.findRequiredViewAsType(source, R.id.buy_two_two, "field 'buyTwoTwo'", TextView.class);
        target.buyOneOne = Utils.findRequiredViewAsType(source, R.id.buy_one_one, "field 'buyOneOne'", TextView.class);
        target.buyOneTwo = Utils.findRequiredViewAsType(source, R.id.buy_one_two, "field 'buyOneTwo'", TextView.class);
        target.stockDetailDayMin = Utils.findRequiredViewAsType(source, R.id.stock_detail_day_min, "field 'stockDetailDayMin'", TextView.class);
        target.stockDetailDay = Utils.findRequiredViewAsType(source, R.id.stock_detail_day, "field 'stockDetailDay'", TextView.class);
        // The cast target is the app's own TextSeekBar, so the layout must declare that class or a
        // subclass at this id, or the cast throws.
        target.stockDetailDayBar = Utils.findRequiredViewAsType(source, R.id.stock_detail_day_bar, "field 'stockDetailDayBar'", TextSeekBar.class);
        target.stockDetailDayMax = Utils.findRequiredViewAsType(source, R.id.stock_detail_day_max, "field 'stockDetailDayMax'", TextView.class);
        target.stockDetailTime = Utils.findRequiredViewAsType(source, R.id.stock_detail_time, "field 'stockDetailTime'", TextView.class);
        target.stockDetailMoneyEarn = Utils.findRequiredViewAsType(source, R.id.stock_detail_money_earn, "field 'stockDetailMoneyEarn'", TextView.class);
        target.stockDetailMoneyKui = Utils.findRequiredViewAsType(source, R.id.stock_detail_money_kui, "field 'stockDetailMoneyKui'", TextView.class);
        target.stockDetailFllowMoney = Utils.findRequiredViewAsType(source, R.id.stock_detail_fllow_money, "field 'stockDetailFllowMoney'", TextView.class);
        target.stockDetailRedMoney = Utils.findRequiredViewAsType(source, R.id.stock_detail_red_money, "field 'stockDetailRedMoney'", TextView.class);
        target.stockDetailNeedMoney = Utils.findRequiredViewAsType(source, R.id.stock_detail_need_money, "field 'stockDetailNeedMoney'", TextView.class);
        target.stockDetailRedRl = Utils.findRequiredViewAsType(source, R.id.stock_detail_red_rl, "field 'stockDetailRedRl'", RelativeLayout.class);
        // The field name differs from its id, stock_expect_time; renaming either one means keeping
        // the id in this call in step with the layout.
        target.mTvExpectEndTime = Utils.findRequiredViewAsType(source, R.id.stock_expect_time, "field 'mTvExpectEndTime'", TextView.class);
        // ImageView form of the clickable pattern; a cast failure here comes after
        // findRequiredView has succeeded, so the message names only the field.
        view = Utils.findRequiredView(source, R.id.push_dowan_center, "field 'push_dowan_center' and method 'onViewClicked'");
        target.push_dowan_center = Utils.castView(view, R.id.push_dowan_center, "field 'push_dowan_center'", ImageView.class);
        view2131231406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container layouts bound as plain fields for the activity to use directly; they get no
        // click handling here.
        target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
        target.fl_timeline = Utils.findRequiredViewAsType(source, R.id.fl_timeline, "field 'fl_timeline'", FrameLayout.class);
        // Another ImageView that is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.img_change_zhiying_timeline, "field 'img_change_zhiying_timeline' and method 'onViewClicked'");
        target.img_change_zhiying_timeline = Utils.castView(view, R.id.img_change_zhiying_timeline, "field 'img_change_zhiying_timeline'", ImageView.class);
        view2131231151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three RelativeLayout containers bound for the activity; none of them is clickable
        // through this binding.
        target.rl_zhiyingzhisun = Utils.findRequiredViewAsType(source, R.id.rl_zhiyingzhisun, "field 'rl_zhiyingzhisun'", RelativeLayout.class);
        target.rl_zhisun = Utils.findRequiredViewAsType(source, R.id.rl_zhisun, "field 'rl_zhisun'", RelativeLayout.class);
        target.rl_zhiying = Utils.findRequiredViewAsType(source, R.id.rl_zhiying, "field 'rl_zhiying'", RelativeLayout.class);
        // The last view that is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.img_chuquan, "field 'img_chuquan' and method 'onViewClicked'");
        target.img_chuquan = Utils.castView(view, R.id.img_chuquan, "field 'img_chuquan'", ImageView.class);
        view2131231152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, six views are click-only: the activity gets no field for them, so the
        // stored view field is the only reference this binding keeps for unbinding.
        view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
        view2131231042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of the next ids gets the same debounced listener forwarding to onViewClicked; the
        // handler can tell them apart only through the view passed in.
        view = Utils.findRequiredView(source, R.id.stock_detail_ying_jian, "method 'onViewClicked'");
        view2131231649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stock_detail_ying_add, "method 'onViewClicked'");
        view2131231648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stock_detail_sun_jian, "method 'onViewClicked'");
        view2131231643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stock_detail_sun_add, "method 'onViewClicked'");
        view2131231642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last listener. Adding a new click id means adding a field, a block here and a matching
        // pair of lines in unbind().
        view = Utils.findRequiredView(source, R.id.stock_detail_commit, "method 'onViewClicked'");
        view2131231626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May be called at most once. Afterwards the activity's view fields are null, so any code that
     * reads them after unbinding needs a null check.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the clearing below still has the
        // activity to write to.
        StockDetailActivity target = this.target;
        // A second unbind() fails here rather than reaching the views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step threw, a retry would still be rejected as already
        // cleared.
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the activity no longer
        // holds views after unbinding.
        target.stockDetailName = null;
        target.stockDetailCode = null;
        target.stockDetailTv = null;
        target.stockDetailProOne = null;
        target.gold_new_ying = null;
        target.gold_zhi = null;
        target.stockDetailProTwo = null;
        target.stockDetailYingTv = null;
        target.stockDetailYing = null;
        target.stockDetailSun = null;
        target.stockDetailSunTv = null;
        target.stockDetailMoney = null;
        target.sellFiveOne = null;
        target.sellFiveTwo = null;
        target.sellFourOne = null;
        target.sellFourTwo = null;
        target.sellThreeOne = null;
        target.sellThreeTwo = null;
        target.sellTwoOne = null;
        target.sellTwoTwo = null;
        target.sellOneOne = null;
        target.sellOneTwo = null;
        target.buyFiveOne = null;
        target.buyFiveTwo = null;
        target.buyFourOne = null;
        target.buyFourTwo = null;
        target.buyThreeOne = null;
        target.buyThreeTwo = null;
        target.buyTwoOne = null;
        target.buyTwoTwo = null;
        target.buyOneOne = null;
        target.buyOneTwo = null;
        target.stockDetailDayMin = null;
        target.stockDetailDay = null;
        target.stockDetailDayBar = null;
        target.stockDetailDayMax = null;
        target.stockDetailTime = null;
        target.stockDetailMoneyEarn = null;
        target.stockDetailMoneyKui = null;
        target.stockDetailFllowMoney = null;
        target.stockDetailRedMoney = null;
        target.stockDetailNeedMoney = null;
        target.stockDetailRedRl = null;
        target.mTvExpectEndTime = null;
        target.push_dowan_center = null;
        target.ll_center = null;
        target.fl_timeline = null;
        target.img_change_zhiying_timeline = null;
        target.rl_zhiyingzhisun = null;
        target.rl_zhisun = null;
        target.rl_zhiying = null;
        target.img_chuquan = null;

        // Detaching drops each view's reference to its anonymous listener, which captures the
        // activity; the stored view field is then nulled too.
        view2131231647.setOnClickListener(null);
        view2131231647 = null;
        view2131231641.setOnClickListener(null);
        view2131231641 = null;
        view2131231406.setOnClickListener(null);
        view2131231406 = null;
        view2131231151.setOnClickListener(null);
        view2131231151 = null;
        view2131231152.setOnClickListener(null);
        view2131231152 = null;
        view2131231042.setOnClickListener(null);
        view2131231042 = null;
        view2131231649.setOnClickListener(null);
        view2131231649 = null;
        view2131231648.setOnClickListener(null);
        view2131231648 = null;
        view2131231643.setOnClickListener(null);
        view2131231643 = null;
        view2131231642.setOnClickListener(null);
        view2131231642 = null;
        view2131231626.setOnClickListener(null);
        view2131231626 = null;
    }
}
