/*
 * Drives the strategy-creation screens end to end against the in-process server replacement held
 * in `server`, with MarketApi setting a quote before the UI asks for it. Each test logs a user in.
 * Then `home()` and `createFromHome()` walk WelcomeActivity and MainActivity, and the HOME gold
 * entry leads into CreateStrategyActivity. `pick()` then chooses a stock the way a user types and
 * taps. Assertions read on-screen text, toasts and dialogs, and cross-check the server's records:
 * the user's balance, flows found by `lastFlow()`, red-packet status and the message list.
 * `started()` must follow the click that launches an activity, because it drains that activity's
 * started intents.
 */
package com.welvovan.jycl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.SearchActivity;
import com.welvovan.jycl.activity.WelcomeActivity;
import com.welvovan.jycl.activity.strategy.CreateStrategyActivity;
import com.welvovan.jycl.fragment.timeline.TimesLineFragment;
import com.welvovan.jycl.fragment.timeline.TimesView;
import com.welvovan.jycl.fragment.timeline.entity.TimesEntity;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import localserver.LocalServer;
import localserver.MarketApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Strategy jobs: search a stock, create a gold strategy, red packets, live quotes and the time-line. */
public class StrategyCreateTest extends AppTest {

    /**
     * Toast expected when a plus or minus button would move a price past the edge of its allowed
     * range; `pricesMoveByEditDialogAndButtonsWithinTheServersBounds` expects it once a price sits
     * at the clamped edge.
     */
    private static final String BOUND = "已经调整到边界，无法继续哦~";

    /** The program's start (merchant info stored) up to HOME. */
    private MainActivity home() {
        // Advancing the main looper 2 seconds lets WelcomeActivity's countdown run. MainActivity
        // is then opened on its own rather than from the intent WelcomeActivity started.
        open(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return open(MainActivity.class);
    }

    /**
     * Takes the activity's started intents in order and returns the first one whose component
     * class matches. Non-matching intents ahead of it are consumed and dropped. When the queue
     * runs out, the test fails naming the type.
     */
    private static Intent started(Activity a, Class<?> type) {
        Intent i;
        while ((i = nextStarted(a)) != null) {
            if (type.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** HOME → 黄金 (tv_gold) → CreateStrategyActivity. */
    private CreateStrategyActivity createFromHome() {
        MainActivity main = home();
        // The HOME fragment is looked up by its tag, so it must already be attached when `home()`
        // returns.
        click(main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.tv_gold));
        return open(CreateStrategyActivity.class, started(main, CreateStrategyActivity.class));
    }

    /** Types into the stock field and taps the first row of the dropdown; waits for the risk info. */
    private static void pick(CreateStrategyActivity a, String typed) {
        ((EditText) a.findViewById(R.id.gold_input)).setText(typed);
        // The dropdown container holds its RecyclerView as the first child. Rows exist only after
        // the search reply arrives, which is why the next line waits.
        RecyclerView list = (RecyclerView) ((ViewGroup) a.findViewById(R.id.search_list)).getChildAt(0);
        waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.search_rl));
        // Returns once the create button is enabled or has lost its default label. That way a pick
        // ending in a disabled state, such as the limit-up case, still completes instead of timing
        // out.
        waitFor(() -> a.findViewById(R.id.gold_celue).isEnabled() || !text(a, R.id.gold_celue).equals("立即创建策略"));
        settle();
    }

    /** A finger put on the thumb, slid to the given step and lifted. */
    private static void release(SeekBar bar, int progress) {
        // Pixel width of one progress step inside the padded track. Example: width 300, paddings
        // 10 and 10 and max 29 give a step of 280/29 ≈ 9.66, so sliding from progress 1 to 2 drags
        // from x ≈ 19.66 to x ≈ 29.31.
        float step = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) bar.getMax();
        float from = bar.getPaddingLeft() + step * bar.getProgress(), to = bar.getPaddingLeft() + step * progress;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one down time and have rising event times, so the bar treats
        // them as a single drag. The y of 1 only has to land on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, 1, 0));
        settle();
    }

    /**
     * Counts text lines starting with the prefix across every dialog Robolectric recorded as shown
     * in this test, so the result is how often the warning appeared, not whether one is open now.
     */
    private static int warnings(String text) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            for (String t : texts(d.getWindow().getDecorView())) if (t.startsWith(text)) n++;
        }
        return n;
    }

    /**
     * Scans the server's flows in list order and keeps the last match, so the newest flow of that
     * type wins. Returns null when the user has none; `missingStockAndLowBalance` relies on that.
     */
    private LocalServer.Flow lastFlow(LocalServer.User u, String type) {
        LocalServer.Flow last = null;
        for (LocalServer.Flow f : server.flows) if (f.userId.equals(u.userId) && f.flowType.equals(type)) last = f;
        return last;
    }

    /**
     * Search path. An empty query toasts. Two fast keystrokes must yield one clean list. Tapping a
     * result stores the full code, finishes SearchActivity and opens the create screen with the
     * stock filled in and `MyApp.isSearchClick` cleared again.
     */
    @Test
    public void searchFromHomeOpensCreateStrategy() {
        login("13900000001");
        MarketApi.setPrice(server, "sh600036", "33.15");
        MainActivity main = home();
        click(main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.world_search));
        SearchActivity search = open(SearchActivity.class, started(main, SearchActivity.class));

        click(search.findViewById(R.id.search_start));
        assertEquals("请输入内容", toast());
        // typed fast: the reply for "银" must not land after the list was cleared for "银行"
        ((EditText) search.findViewById(R.id.search_input)).setText("银");
        ((EditText) search.findViewById(R.id.search_input)).setText("银行");
        View results = search.findViewById(R.id.recycler_search);
        waitFor(() -> texts(results).contains("浦发银行"));
        settle();
        List<String> shown = texts(results);
        // A single 招商银行 row shows the late reply for "银" was not appended after the list was
        // rebuilt for "银行". Row texts come in view order: name at index 0, code at index 1.
        assertEquals(1, java.util.Collections.frequency(shown, "招商银行"));
        assertEquals("招商银行", shown.get(0));
        assertEquals("sh600036", shown.get(1));
        assertTrue(shown.contains("+2.0%") && shown.contains("33.15"));
        assertFalse(shown.contains("中国平安"));

        // The first result row sits two levels below the results view: the RecyclerView, then its
        // first child.
        click(((ViewGroup) ((ViewGroup) results).getChildAt(0)).getChildAt(0).findViewById(R.id.search_rl));
        assertTrue(MyApp.isSearchClick);
        assertEquals("sh600036", SharedPrefUtils.getInstance().getFullCode());
        assertTrue(search.isFinishing());
        CreateStrategyActivity create = open(CreateStrategyActivity.class, started(search, CreateStrategyActivity.class));
        waitFor(() -> create.findViewById(R.id.gold_celue).isEnabled());
        assertEquals("招商银行", text(create, R.id.gold_input));
        assertFalse(MyApp.isSearchClick);
    }

    /**
     * At a 33.00 quote, the default take-profit 36.30 is 33.00 × 1.10 and the stop-loss 31.68 is
     * 33.00 × 0.96. The amount bar moves 1000 per step: progress 1 shows 2000, and max 29 reaches
     * the 30000 high. The investor range 10000–20000 is five to ten times the 2000 amount.
     */
    @Test
    public void createGoldStrategyTakesMoneyFromBalance() {
        LocalServer.User u = login("13900000002");
        u.balance = new BigDecimal("10000");
        MarketApi.setPrice(server, "sh600036", "33.00");
        CreateStrategyActivity a = createFromHome();
        pick(a, "600036");

        assertEquals("招商银行 ", text(a, R.id.gold_input));
        assertEquals("36.30", text(a, R.id.gold_ying_click_tv));
        assertEquals("31.68", text(a, R.id.gold_curent_click_tv));
        assertEquals("1000", text(a, R.id.select_lh_money_low));
        assertEquals("30000", text(a, R.id.select_lh_money_hi));
        SeekBar amount = a.findViewById(R.id.select_lh_money_bar), investor = a.findViewById(R.id.select_gt_money_bar);
        assertEquals(29, amount.getMax());
        assertEquals(1, amount.getProgress());
        assertEquals("10000", text(a, R.id.select_gt_money_low));
        assertEquals("20000", text(a, R.id.select_gt_money_hi));
        assertEquals(investor.getMax(), investor.getProgress());
        // Progress 2 on the investor bar is the 14000 named below: 10000 + 2 × 2000, since the
        // range 10000–20000 is covered in steps of 2000.
        release(investor, 2);
        // One plus tap raises take-profit to 36.31, and (36.31 − 33.00) / 33.00 ≈ 10.03%, the
        // figure awaited next.
        click(a.findViewById(R.id.gold_ying_add_click));
        waitFor(() -> text(a, R.id.gold_new_ying).equals("10.03%"));
        assertEquals("-11.42%", text(a, R.id.gold_max_zhisun));
        assertEquals("the chosen 14000 stays after a later change", 2, investor.getProgress());
        String button = text(a, R.id.gold_celue);
        assertTrue(button, button.startsWith("立即创建策略(需策略金:20"));

        click(a.findViewById(R.id.gold_celue));
        waitFor(() -> "创建成功".equals(toast()));
        assertTrue(a.isFinishing());
        LocalServer.Flow paid = lastFlow(u, "create_strategy");
        assertEquals("创建策略-招商银行(600036)", paid.flowDesc);
        // The amount on the button must equal what the server actually took, formatted with
        // `LocalServer.money()`.
        assertEquals(button, "立即创建策略(需策略金:" + LocalServer.money(paid.alterAmount.negate()) + "元)");
        // The balance must be exactly 10000 plus the negative create flow, so no other charge was
        // made.
        assertEquals(0, new BigDecimal("10000").add(paid.alterAmount).compareTo(u.balance));
        assertTrue(server.messages.get(server.messages.size() - 1).content.contains("招商银行(600036)已提交"));
    }

    /**
     * The two packets need 3000 and 10000 of strategy money. At the default 2000 none is usable.
     * At 3000 only the 50 packet shows. Once it is tapped and the strategy created, the packet is
     * marked used and a +50 red flow is recorded. The balance ends at 10050 plus the create flow,
     * which exceeds 3000 in size.
     */
    @Test
    public void redPacketOfTheChosenAmountGoesWithTheCreate() {
        LocalServer.User u = login("13900000003");
        u.balance = new BigDecimal("10000");
        LocalServer.RedPacket small = server.addRedPacket(u, "新手红包", new BigDecimal("50"), new BigDecimal("3000"), 7);
        server.addRedPacket(u, "大额红包", new BigDecimal("200"), new BigDecimal("10000"), 7);
        MarketApi.setPrice(server, "sh600036", "33.00");
        CreateStrategyActivity a = createFromHome();
        pick(a, "招商");
        assertEquals("暂无可用红包", text(a, R.id.red_notice));

        release(a.findViewById(R.id.select_lh_money_bar), 2);
        assertEquals("3000.00", text(a, R.id.select_lh_money__tv));
        assertEquals("15000", text(a, R.id.select_gt_money_low));
        assertEquals("30000", text(a, R.id.select_gt_money_hi));
        assertEquals("可用红包(点击红包变为红色即可使用红包)", text(a, R.id.red_notice));
        RecyclerView chips = a.findViewById(R.id.recy);
        assertEquals(1, chips.getChildCount());
        assertEquals("¥50", texts(chips).get(0));

        click(chips.getChildAt(0));
        click(a.findViewById(R.id.gold_celue));
        waitFor(() -> "创建成功".equals(toast()));
        assertEquals("used", small.status);
        assertEquals(0, new BigDecimal("50").compareTo(lastFlow(u, "red").alterAmount));
        LocalServer.Flow paid = lastFlow(u, "create_strategy");
        assertTrue(paid.alterAmount.compareTo(new BigDecimal("-3000")) < 0);
        assertEquals(0, new BigDecimal("10050").add(paid.alterAmount).compareTo(u.balance));
    }

    @Test
    public void fiveLevelsRefreshEveryThreeSecondsAndTimeLineDrawsTheFeed() throws Exception {
        login("13900000004");
        // Sets the server's clock offset so its "now" is 15:30 Shanghai time today. The time-line
        // is then expected to hold 242 points, the last stamped 1500.
        ZonedDateTime close = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).withHour(15).withMinute(30);
        server.clockOffset = close.toInstant().toEpochMilli() - System.currentTimeMillis();
        MarketApi.setPrice(server, "sz000001", "11.50");
        CreateStrategyActivity a = createFromHome();
        pick(a, "000001");
        // At 11.50 the five levels step by 0.01: sell one 11.51 up to sell five 11.55, buy one
        // 11.50 down to buy five 11.46.
        assertEquals("11.51", text(a, R.id.gold_sell_one));
        assertEquals("11.55", text(a, R.id.gold_sell_five_one));
        assertEquals("11.50", text(a, R.id.gold_buy_one));
        assertEquals("11.46", text(a, R.id.gold_buy_five_one));

        MarketApi.setPrice(server, "sz000001", "11.60");
        // Advancing 3 seconds lets the periodic refresh fetch the new 11.60 quote, shown as sell
        // one 11.61.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> text(a, R.id.gold_sell_one).equals("11.61"));

        click(a.findViewById(R.id.img_change_zhiying_timeline));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_timeline).getVisibility());
        TimesLineFragment f = (TimesLineFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_timeline);
        // Reflection reads the private list that TimesView draws. The wait below polls that one
        // list object, so it passes only if the view fills the same list in place.
        Field field = TimesView.class.getDeclaredField("mTimesList");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<TimesEntity> drawn = (List<TimesEntity>) field.get(f.getView().findViewById(R.id.times_line));
        waitFor(() -> drawn.size() == 242);

        JsonObject feed;
        // Reads the same feed straight from the server and compares its last point field by field.
        // Drawn volume equals the feed's fourth value divided by 100, using integer division.
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + "data/hs/time/today/1000001.json")
                .openStream(), StandardCharsets.UTF_8)) {
            feed = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonArray last = feed.getAsJsonArray("data").get(241).getAsJsonArray();
        TimesEntity end = drawn.get(241);
        assertEquals("1500", end.getTime());
        assertEquals(last.get(1).getAsDouble(), end.getNowPrice(), 0);
        assertEquals(last.get(2).getAsDouble(), end.getAvePrice(), 0);
        assertEquals(last.get(3).getAsInt() / 100, end.getVolume());
        assertEquals(11.20, end.getLastPrice(), 0);
    }

    @Test
    public void pricesMoveByEditDialogAndButtonsWithinTheServersBounds() {
        login("13900000005");
        MarketApi.setPrice(server, "sh600036", "33.00");
        CreateStrategyActivity a = createFromHome();
        pick(a, "600036");

        // Typing 99 clamps take-profit to 42.90 (33.00 × 1.30). Plus then hits the edge, and minus
        // steps down 0.01 to 42.89.
        click(a.findViewById(R.id.gold_ying_click_tv));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_dialog_input)).setText("99");
        click(edit.findViewById(R.id.edit_dialog_confirm));
        waitFor(() -> text(a, R.id.gold_ying_click_tv).equals("42.90"));
        click(a.findViewById(R.id.gold_ying_add_click));
        assertEquals(BOUND, toast());
        click(a.findViewById(R.id.gold_ying_jian_click));
        waitFor(() -> text(a, R.id.gold_ying_click_tv).equals("42.89"));

        // Typing 0 clamps stop-loss to 30.36 (33.00 × 0.92). Minus then hits the edge, and plus
        // steps up 0.01 to 30.37.
        click(a.findViewById(R.id.gold_curent_click_tv));
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_dialog_input)).setText("0");
        click(edit.findViewById(R.id.edit_dialog_confirm));
        waitFor(() -> text(a, R.id.gold_curent_click_tv).equals("30.36"));
        click(a.findViewById(R.id.gold_curent_jian_click));
        assertEquals(BOUND, toast());
        click(a.findViewById(R.id.gold_curent_add_click));
        waitFor(() -> text(a, R.id.gold_curent_click_tv).equals("30.37"));
    }

    /**
     * The warning appears once after the pick. A price jump to 35.75 followed by a tap refreshes
     * the screen into the limit-up state, with a relabelled, disabled button. The warning count
     * staying at 1 shows a refresh within the same pick does not show it again.
     */
    @Test
    public void riskWarningOncePerPickAndNoStrategyAtLimitUp() {
        login("13900000006");
        MarketApi.setPrice(server, "sh600036", "34.50");
        CreateStrategyActivity a = createFromHome();
        pick(a, "600036");
        assertEquals(1, warnings("该股今日涨跌幅已达6.15%，请注意风险"));

        MarketApi.setPrice(server, "sh600036", "35.75");
        click(a.findViewById(R.id.gold_ying_add_click));
        waitFor(() -> text(a, R.id.gold_celue).equals("涨停股票暂不可创建策略"));
        assertFalse(a.findViewById(R.id.gold_celue).isEnabled());
        assertEquals(1, warnings("该股今日涨跌幅已达"));
    }

    @Test
    public void missingStockAndLowBalance() {
        LocalServer.User u = login("13900000007");
        MarketApi.setPrice(server, "sz000001", "11.20");
        CreateStrategyActivity a = createFromHome();
        assertFalse(a.findViewById(R.id.gold_celue).isEnabled());
        click(a.findViewById(R.id.gold_ying_click_tv));
        assertEquals("请先输入股票", toast());
        click(a.findViewById(R.id.img_change_zhiying_timeline));
        assertEquals("请先在输入框内选择股票", toast());

        pick(a, "000001");
        click(a.findViewById(R.id.gold_celue));
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(DialogUtils.class.getName()) != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(DialogUtils.class.getName());
        assertTrue(texts(d.getView()).contains("您的余额不足，请充值"));
        assertEquals(0, u.balance.signum());
        assertEquals(null, lastFlow(u, "create_strategy"));

        // a restart rebuilds the dialog without its builder: it closes instead of crashing
        a.recreate();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
