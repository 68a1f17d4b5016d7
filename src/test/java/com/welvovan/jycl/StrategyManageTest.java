/*
 * Exercises the GOLD tab of MainActivity and the screens it leads to, against the in-process
 * server replacement. Strategies are prepared through the server's HTTP API with `call()` and
 * `create()`, and MarketApi fills them or moves the quote, all before `goldTab()` opens, so the
 * fragments load the prepared state. `child()`, `list()` and `row()` dig from GoldFragment down to
 * the running, matching or settled tab's rows. `confirm()`, `type()` and `pull()` play a user's
 * dialog taps and pull-to-refresh. Tests check both the screen and the server's own records:
 * `user.balance` and strategy fields returned by `call()`.
 */
package com.welvovan.jycl;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.SettleMentActivity;
import com.welvovan.jycl.activity.StockDetailActivity;
import com.welvovan.jycl.dialog.StrategyDialog;
import com.welvovan.jycl.fragment.GoldFragment;
import com.welvovan.jycl.fragment.goldchild.GoldEndFragment;
import com.welvovan.jycl.fragment.goldchild.GoldRunningFragment;
import com.welvovan.jycl.fragment.goldchild.GoldTogetherFragment;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.view.dialog.ExcludeDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.MarketApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The GOLD tab's dashboard and its running, matching and settled strategies. */
public class StrategyManageTest extends AppTest {

    /**
     * The server-side record of the logged-in user. Tests set its balance directly and read it
     * back after app actions.
     */
    private LocalServer.User user;

    @Before
    public void user() {
        // Runs before each test: a fresh login, a 10000.00 balance and a 32.50 quote. `create()`
        // then buys at that 32.50 default.
        user = login("13800000007");
        user.balance = new BigDecimal("10000.00");
        MarketApi.setPrice(server, "sh600036", "32.50");
    }

    // Totals, colour, red packets, the three tabs; a pull reloads after the market moves.
    @Test
    public void goldTabShowsDashboardAndPullReloads() throws IOException {
        // The packet's record id goes into the create request. That gives balance 8020.00 =
        // 10000.00 − 2030.00 (the create debit seen in `cancelMatchingRefunds`) + 50.00. The total
        // 10320.00 = 8020.00 balance + 2000.00 strategy money + 300.00 profit.
        LocalServer.RedPacket red = server.addRedPacket(user, "新人红包", new BigDecimal("50.00"), new BigDecimal("2000"), 7);
        String id = create("sh600036", "redEnvelopeRecordId", red.recordId);
        MarketApi.fill(server, id);
        MarketApi.setPrice(server, "sh600036", "33.00");
        GoldFragment gold = goldTab();
        View v = gold.getView();
        assertEquals("10320.00", text(v, R.id.gold_all));
        assertEquals("8020.00", text(v, R.id.gold_blance));
        assertEquals("2000.00", text(v, R.id.gold_liang));
        assertEquals("300.00", text(v, R.id.gold_fu));
        // Profit is drawn red while positive; after the drop below it turns green.
        assertEquals(Color.parseColor("#E93030"), ((TextView) v.findViewById(R.id.gold_fu)).getCurrentTextColor());
        assertEquals("50.00", text(v, R.id.gold_red));
        assertTrue(texts(v.findViewById(R.id.gold_tab)).containsAll(Arrays.asList("运行中", "撮合中", "已结束")));

        MarketApi.setPrice(server, "sh600036", "32.00");
        // One pull reloads both the dashboard and the running list: profit flips to −300.00 and
        // the row's now price to 32.00.
        pull(v.findViewById(R.id.gold_refreshLayout));
        assertEquals("-300.00", text(v, R.id.gold_fu));
        assertEquals(Color.parseColor("#00A427"), ((TextView) v.findViewById(R.id.gold_fu)).getCurrentTextColor());
        assertEquals("32.00", text(row(child(gold, GoldRunningFragment.class), 0), R.id.gold_run_now_price));
    }

    // A running row with cost, price, profit and loss; a tap expands 延期 / 卖出 / 查看, a second tap folds it.
    @Test
    public void runningRowShowsFiguresAndExpands() throws IOException {
        // 1.54% is (33.00 − 32.50) / 32.50 ≈ 1.538%, rounded. The action strip starts GONE, and
        // each tap on the row toggles it.
        MarketApi.fill(server, create("sh600036"));
        MarketApi.setPrice(server, "sh600036", "33.00");
        View row = row(child(goldTab(), GoldRunningFragment.class), 0);
        assertEquals("招商银行", text(row, R.id.gold_run_name));
        assertEquals("32.50", text(row, R.id.gold_run_chenben));
        assertEquals("33.00", text(row, R.id.gold_run_now_price));
        assertEquals("300.00", text(row, R.id.gold_run_money));
        assertEquals("1.54%", text(row, R.id.gold_run_present));
        assertEquals(View.GONE, row.findViewById(R.id.gold_run_method).getVisibility());
        click(row.findViewById(R.id.gold_run_rl));
        settle();
        assertEquals(View.VISIBLE, row.findViewById(R.id.gold_run_method).getVisibility());
        assertTrue(texts(row).containsAll(Arrays.asList("延期", "卖出", "查看")));
        click(row.findViewById(R.id.gold_run_rl));
        settle();
        assertEquals(View.GONE, row.findViewById(R.id.gold_run_method).getVisibility());
    }

    // Rule: the list asks 10 rows a page; load-more appends the next page.
    @Test
    public void runningListPagesByTen() throws IOException {
        // Twelve creates at 2030.00 each need 24360.00, which the default 10000.00 could not
        // cover.
        user.balance = new BigDecimal("30000.00");
        for (int i = 0; i < 12; i++) MarketApi.fill(server, create("sh600036"));
        GoldRunningFragment running = child(goldTab(), GoldRunningFragment.class);
        RecyclerView list = list(running);
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) running.getView().findViewById(R.id.match_run_refresh)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    // Rule: a row near its stop-loss and an expired one each show their hint once per period (889032704 ms).
    @Test
    public void hintDialogsShowOncePerPeriod() throws IOException {
        // Sets up one strategy per hint. The first is made, then the server clock moves 2 days
        // ahead, and the strategy was created with a 2-day hold. The second is bought on sz000001
        // at 11.20 and then priced down to 10.80.
        MarketApi.fill(server, create("sh600036"));
        server.clockOffset += 2 * 86400000L;
        MarketApi.setPrice(server, "sz000001", "11.20");
        MarketApi.fill(server, create("sz000001"));
        MarketApi.setPrice(server, "sz000001", "10.80");
        GoldFragment gold = goldTab();
        FragmentManager fm = gold.getActivity().getSupportFragmentManager();
        List<String> hints = hints(fm);
        assertEquals(2, hints.size());
        assertTrue(hints.get(0).contains("即将到达止损价") || hints.get(1).contains("即将到达止损价"));
        assertTrue(hints.get(0).contains("即将过期") || hints.get(1).contains("即将过期"));
        // Confirming every StrategyDialog closes them. The following pull must show none, because
        // each hint was just shown within its period.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof StrategyDialog) click(f.getView().findViewById(R.id.btn_confirm));
        }
        settle();
        pull(gold.getView().findViewById(R.id.gold_refreshLayout));
        assertEquals(0, hints(fm).size());

        // Backdating the stored stop-loss time by 889032705 ms, one past the period, re-arms only
        // that hint. The expiry hint stays quiet.
        SharedPrefUtils.getInstance().setANewStrategy("strategy_stop_loss", System.currentTimeMillis() - 889032705L);
        pull(gold.getView().findViewById(R.id.gold_refreshLayout));
        hints = hints(fm);
        assertEquals(1, hints.size());
        assertTrue(hints.get(0).contains("即将到达止损价"));

        // a restart rebuilds the shown hint without its builder: it closes instead of crashing
        gold.getActivity().recreate();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // 延期 → confirm: "成功延期", a day more, the fee charged; without money the recharge dialog.
    @Test
    public void delayExtendsAndCharges() throws IOException {
        // Delay costs 30.00: 7970.00 after the create − 30.00 = 7940.00. The hold grows from 2 to
        // 3 days, and Gson reads it back as 3.0.
        String id = create("sh600036");
        MarketApi.fill(server, id);
        GoldRunningFragment running = child(goldTab(), GoldRunningFragment.class);
        View row = row(running, 0);
        click(row.findViewById(R.id.gold_run_rl));
        click(row.findViewById(R.id.gold_run_delay));
        confirm(running.getChildFragmentManager(), "确定延期策略标股份招商银行(600036)");
        waitFor(() -> "成功延期".equals(toast()));
        assertEquals(new BigDecimal("7940.00"), user.balance);
        assertEquals(3.0, ((Map<?, ?>) call("user/strategy/queryById", "strategyId", id)).get("defaultExpectHoldDays"));

        // With 10.00 left, confirming the delay (without a message check) opens the recharge
        // dialog instead, and the balance stays untouched.
        user.balance = new BigDecimal("10.00");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(row.findViewById(R.id.gold_run_delay));
        confirm(running.getChildFragmentManager(), null);
        waitFor(() -> dialog(running.getChildFragmentManager()) != null);
        assertTrue(texts(dialog(running.getChildFragmentManager()).getView()).contains("您的余额不足，请充值"));
        assertEquals(new BigDecimal("10.00"), user.balance);
    }

    // 卖出 → confirm: the server settles at the now price; dashboard and list reload.
    @Test
    public void sellSettlesAtNowPriceAndReloads() throws IOException {
        // Selling at 33.00 credits 2240.86 (2000.00 strategy money + 240.86 net profit, the same
        // figures `settledRowOpensSettlement` shows). So the balance is 7970.00 + 2240.86 =
        // 10210.86, with nothing left in strategies and an empty running list.
        String id = create("sh600036");
        MarketApi.fill(server, id);
        MarketApi.setPrice(server, "sh600036", "33.00");
        GoldFragment gold = goldTab();
        GoldRunningFragment running = child(gold, GoldRunningFragment.class);
        View row = row(running, 0);
        click(row.findViewById(R.id.gold_run_rl));
        click(row.findViewById(R.id.gold_run_sale));
        confirm(running.getChildFragmentManager(), "确定卖出策略标股份招商银行(600036)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "10210.86".equals(text(gold.getView(), R.id.gold_blance)));
        assertEquals("0.00", text(gold.getView(), R.id.gold_liang));
        assertEquals(0, list(running).getAdapter().getItemCount());
        assertEquals(new BigDecimal("10210.86"), user.balance);
        assertEquals("33.00", ((Map<?, ?>) call("user/strategy/querySettleDetail", "strategyId", id)).get("sellDealPrice"));
    }

    // 查看 → StockDetailActivity: five levels refresh every 3 s, the ex-rights dialog, a modify committed.
    @Test
    public void lookShowsDetailAndModifyCommits() throws IOException {
        // 查看 starts StockDetailActivity carrying the strategy id. Sell one tracks the quote plus
        // 0.01, refreshed after 3 seconds.
        MarketApi.setPrice(server, "sz000001", "11.20");
        String id = create("sz000001");
        MarketApi.fill(server, id);
        GoldRunningFragment running = child(goldTab(), GoldRunningFragment.class);
        View row = row(running, 0);
        click(row.findViewById(R.id.gold_run_rl));
        click(row.findViewById(R.id.gold_run_look));
        Intent next = nextStarted(running.getActivity());
        assertEquals(id, next.getStringExtra("strategyId"));
        StockDetailActivity detail = open(StockDetailActivity.class, next);
        assertEquals("平安银行", text(detail, R.id.stock_detail_name));
        assertEquals("11.21", text(detail, R.id.sell_one_one));
        MarketApi.setPrice(server, "sz000001", "11.30");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "11.31".equals(text(detail, R.id.sell_one_one)));

        click(detail.findViewById(R.id.img_chuquan));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExcludeDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("详情：10派2.85元(含税)"));
        ShadowDialog.getLatestDialog().dismiss();

        // BigDecimal computes the expected stop-loss after one minus tap, so 0.01 is subtracted
        // without binary rounding. After the commit, the server's stored value must equal it.
        String sl = text(detail, R.id.stock_detail_sun);
        click(detail.findViewById(R.id.stock_detail_sun_jian));
        String lower = new BigDecimal(sl).subtract(new BigDecimal("0.01")).toPlainString();
        waitFor(() -> lower.equals(text(detail, R.id.stock_detail_sun)));
        click(detail.findViewById(R.id.stock_detail_commit));
        waitFor(() -> "操作成功".equals(toast()));
        assertTrue(detail.isFinishing());
        assertEquals(Double.parseDouble(lower), ((Map<?, ?>) call("user/strategy/queryById", "strategyId", id)).get("defaultStopLoss"));
    }

    // Rule: modify bounds. A typed stop-loss below the floor comes back clamped with the money to append, the
    // minus button then stops at the edge, a take-profit above the maximum is clamped, and the commit charges.
    @Test
    public void modifyStaysWithinBounds() throws IOException {
        MarketApi.setPrice(server, "sz000001", "11.20");
        String id = create("sz000001");
        MarketApi.fill(server, id);
        // Opens the detail screen directly with strategy extras instead of going through the
        // running list.
        Intent i = new Intent().putExtra("strategyId", id).putExtra("from", "gold").putExtra("stockName", "平安银行")
                .putExtra("stockCode", "000001").putExtra("fullCode", "sz000001");
        StockDetailActivity detail = open(StockDetailActivity.class, i);
        // A typed stop-loss of 1 comes back as 8.96 and asks for 1808.00 more. A typed take-profit
        // of 99 comes back as 14.56. The commit then charges 7970.00 − 1808.00 = 6162.00 and
        // stores all three values.
        type(detail, R.id.stock_detail_sun, "1");
        waitFor(() -> "8.96".equals(text(detail, R.id.stock_detail_sun)));
        assertEquals("需要补充策略金1808.00元", text(detail, R.id.stock_detail_need_money));
        click(detail.findViewById(R.id.stock_detail_sun_jian));
        assertEquals("已经调整到边界，无法继续哦~", toast());
        type(detail, R.id.stock_detail_ying, "99");
        assertEquals("14.56", text(detail, R.id.stock_detail_ying));
        settle();
        click(detail.findViewById(R.id.stock_detail_commit));
        waitFor(() -> "操作成功".equals(toast()));
        assertEquals(new BigDecimal("6162.00"), user.balance);
        Map<?, ?> t = (Map<?, ?>) call("user/strategy/queryById", "strategyId", id);
        assertEquals(8.96, t.get("defaultStopLoss"));
        assertEquals(14.56, t.get("defaultTargetProfit"));
        assertEquals(1808.0, t.get("appendStrategyAmount"));
    }

    // 撮合中 → 撤销 → confirm: the row goes and the money comes back.
    @Test
    public void cancelMatchingRefunds() throws IOException {
        // The create alone leaves 7970.00 (10000.00 − 2030.00). Tab index 1 is 撮合中, where the
        // start price shows unpadded as "32.5". Cancelling refunds the full 2030.00 and removes
        // the id from the server's peering list.
        create("sh600036");
        assertEquals(new BigDecimal("7970.00"), user.balance);
        GoldFragment gold = goldTab();
        ((TabLayout) gold.getView().findViewById(R.id.gold_tab)).getTabAt(1).select();
        settle();
        GoldTogetherFragment together = child(gold, GoldTogetherFragment.class);
        View row = row(together, 0);
        assertEquals("32.5", text(row, R.id.gold_together_start));
        assertEquals("撮合中", text(row, R.id.gold_together_status));
        click(row.findViewById(R.id.gold_together_cancel));
        confirm(together.getChildFragmentManager(), "确定撤出策略标股份招商银行(600036)");
        waitFor(() -> list(together).getAdapter().getItemCount() == 0);
        assertEquals(new BigDecimal("10000.00"), user.balance);
        assertEquals(0, ids("peering").size());
    }

    // 已结束 → a row → SettleMentActivity with the server's settlement.
    @Test
    public void settledRowOpensSettlement() throws IOException {
        String id = create("sh600036");
        MarketApi.fill(server, id);
        MarketApi.setPrice(server, "sh600036", "33.00");
        // The strategy is settled through the API before the tab opens, so tab index 2 lists it on
        // first load. Its settlement money 2240.86 is 2000.00 + 240.86.
        call("user/strategy/settleStrategy", "strategyId", id);
        GoldFragment gold = goldTab();
        ((TabLayout) gold.getView().findViewById(R.id.gold_tab)).getTabAt(2).select();
        settle();
        GoldEndFragment end = child(gold, GoldEndFragment.class);
        View row = row(end, 0);
        assertEquals("240.86", text(row, R.id.gold_end_money));
        click(row);
        Intent next = nextStarted(end.getActivity());
        assertEquals(SettleMentActivity.class.getName(), next.getComponent().getClassName());
        SettleMentActivity settle = open(SettleMentActivity.class, next);
        assertEquals("招商银行(600036)", text(settle, R.id.settle_stock_name));
        assertEquals("32.50元", text(settle, R.id.settle_stock_buy_price));
        assertEquals("33.00元", text(settle, R.id.settle_stock_sell_price));
        assertEquals("19.80元", text(settle, R.id.settle_stock_yh_fee));
        assertEquals("26.76元", text(settle, R.id.settle_stock_cuo_fee));
        assertEquals("240.86", text(settle, R.id.settle_stock_my_yk));
        assertEquals("2240.86", text(settle, R.id.settle_stock_js_money));
        assertEquals("手动卖出", text(settle, R.id.tv_settle_type));
    }

    private GoldFragment goldTab() {
        // Opens MainActivity directly, skipping WelcomeActivity, and taps the gold radio.
        // GoldFragment is then found by its "GOLD" tag.
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.radio_gold));
        settle();
        return (GoldFragment) main.getSupportFragmentManager().findFragmentByTag("GOLD");
    }

    private static <T> T child(GoldFragment gold, Class<T> type) {
        // First child fragment of GoldFragment with the given type, or null if none is attached.
        for (Fragment f : gold.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The RecyclerView inside the tab's EasyRecyclerView. */
    private static RecyclerView list(Fragment tab) {
        // Any fragment that is neither the running nor the matching tab is treated as the settled
        // tab.
        return list(tab.getView(), tab instanceof GoldRunningFragment ? R.id.recycler_gold_run
                : tab instanceof GoldTogetherFragment ? R.id.recycler_gold_together : R.id.recycler_gold_end);
    }

    /** The row's view once the list shows it. */
    private static View row(Fragment tab, int i) {
        // Waits until the list has laid out more than i child views, then returns the i-th
        // laid-out child.
        RecyclerView r = list(tab);
        waitFor(() -> r.getChildCount() > i);
        return r.getChildAt(i);
    }

    private static void pull(SmartRefreshLayout layout) {
        // `autoRefresh()` starts the pull. Advancing the looper 1 second lets the refresh run
        // before the final settle.
        layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    private static DialogFragment dialog(FragmentManager fm) {
        // Confirm and recharge dialogs are found under the DialogUtils class name as their tag.
        // Returns null when none is attached.
        return (DialogFragment) fm.findFragmentByTag(DialogUtils.class.getName());
    }

    /** Taps the positive button of the confirm dialog (checking its message when given). */
    private static void confirm(FragmentManager fm, String message) {
        // Settles first so the dialog is attached before it is read. A null message skips the text
        // check, for dialogs whose wording is not under test.
        settle();
        View v = dialog(fm).getView();
        if (message != null) assertEquals(message, text(v, R.id.dialog_util_message));
        click(v.findViewById(R.id.dialog_util_positive));
        settle();
    }

    private static List<String> hints(FragmentManager fm) {
        // Collects the message of each StrategyDialog attached to the manager, in the manager's
        // fragment order.
        List<String> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof StrategyDialog) out.add(text(f.getView(), R.id.tv_message));
        }
        return out;
    }

    /** Taps the value, types into the edit dialog and confirms. */
    private static void type(StockDetailActivity a, int id, String value) {
        // Tapping the value opens the edit dialog, found as the latest dialog shown. The final
        // settle lets the clamped value reach the screen.
        settle();
        click(a.findViewById(id));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_dialog_input)).setText(value);
        click(d.findViewById(R.id.edit_dialog_confirm));
        settle();
    }

    /** Calls the server replacement as the logged-in app does (sets up strategies without the create screen). */
    private Object call(String path, String... kv) throws IOException {
        // Arguments come as key, value pairs. Only values are URL-encoded. The Security-Id header
        // carries the session the app stored at login.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Security-Id", SharedPrefUtils.getInstance().getSessionId());
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // Gson maps JSON numbers in a Map to Double, so a success code is compared with 0.0. The
        // server's msg serves as the failure text. Only the data part is returned.
        Map<?, ?> reply = LocalServer.GSON.fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        assertEquals(String.valueOf(reply.get("msg")), 0.0, reply.get("code"));
        return reply.get("data");
    }

    private List<Object> ids(String type) throws IOException {
        List<Object> ids = new ArrayList<>();
        // Page size 100 keeps every strategy these tests create (at most 12) on the first page.
        Map<?, ?> page = (Map<?, ?>) call("user/strategy/queryListByQueryType", "queryType", type, "pageSize", "100");
        for (Object o : (List<?>) page.get("data")) ids.add(((Map<?, ?>) o).get("strategyId"));
        return ids;
    }

    /** Creates a 2000 strategy (20000 follow money, 2 days) at the server's default prices; returns its id. */
    private String create(String code, String... extra) throws IOException {
        // Take-profit and stop-loss come from the server's risk defaults for the stock. Extra
        // pairs, such as a red-packet record id, are appended to the request. The new id is the
        // one present in the peering list after the create but not before.
        Map<?, ?> risk = (Map<?, ?>) call("user/risk/queryCreateRiskInfo", "stockCode", code);
        List<Object> before = ids("peering");
        List<String> kv = new ArrayList<>(Arrays.asList("stockCode", code, "strategyAmount", "2000",
                "investorAmount", "20000", "expectHoldDays", "2", "targetProfit", (String) risk.get("defaultTargetProfit"),
                "stopLoss", (String) risk.get("defaultStopLoss")));
        kv.addAll(Arrays.asList(extra));
        call("user/strategy/createStrategy", kv.toArray(new String[0]));
        List<Object> after = ids("peering");
        after.removeAll(before);
        return (String) after.get(0);
    }
}
