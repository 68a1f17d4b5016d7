/*
 * Robolectric tests of the GAME tab against a local server: each test seeds games, strategies,
 * prices or achievements through the server's GameApi, MarketApi and SocialApi helpers, drives the
 * real activities and fragments, and checks both the views and the server's coin flows. `start`
 * and `gameTab` run the app from WelcomeActivity into MainActivity, store it in `main` and switch
 * to the GAME fragment. `page` and `child` reach that fragment's tab pages. `coins`, `flow` and
 * `points` read the resulting state back.
 */
package com.welvovan.jycl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.RankingGameDetailActivity;
import com.welvovan.jycl.activity.SettleMentActivity;
import com.welvovan.jycl.activity.StockDetailActivity;
import com.welvovan.jycl.activity.WelcomeActivity;
import com.welvovan.jycl.fragment.GameFragment;
import com.welvovan.jycl.fragment.gamechild.GameMatchEndFragment;
import com.welvovan.jycl.fragment.gamechild.GameMatchNewDearFragment;
import com.welvovan.jycl.fragment.gamechild.GameMatchRunFragment;
import com.welvovan.jycl.fragment.gamechild.GameRecordChartFragment;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.GameApi;
import localserver.LocalServer;
import localserver.MarketApi;
import localserver.SocialApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ranking-game jobs on the GAME tab: dashboard, games, leaderboard, record chart, ended / running game strategies and
 * creating one. The seeds: user 13800000001 (股海老船长) won his one strategy in the working game (and one of two in
 * the ended game), 13800000002 (稳健小散) lost his in the working game and won his in the ended one.
 */
public class GameTest extends AppTest {

    /**
     * Phone of the seeded user 股海老船长, who leads the working game; most tests log in as him.
     */
    private static final String A = "13800000001";

    /**
     * Set by `start`, so every test that goes through it can later read `main` for started intents
     * and fragment lookups.
     */
    private MainActivity main;

    /** The event bus is a process-wide singleton: forms of earlier tests would take "creatStockByGame" too. */
    /** The program's start (merchant info stored) up to MainActivity, logged in. */
    private MainActivity start(String phone) {
        // Login must come before WelcomeActivity opens, so the activities start with this user's
        // session.
        login(phone);
        open(WelcomeActivity.class);
        // Advances the main looper by two seconds, running the welcome screen's delayed tasks
        // before MainActivity is opened by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main = open(MainActivity.class);
    }

    private GameFragment gameTab(String phone) {
        // Taps the bottom GAME radio button of the freshly started MainActivity; the fragment is
        // then looked up by its tag "GAME".
        click(start(phone).findViewById(R.id.radio_game));
        settle();
        return (GameFragment) main.getSupportFragmentManager().findFragmentByTag("GAME");
    }

    /** Taps a tab of the GAME tab and returns its page. */
    private static <T> T page(GameFragment game, int tab, Class<T> type) {
        ((TabLayout) game.getView().findViewById(R.id.game_tab)).getTabAt(tab).select();
        // The page fragment is only searched for after the tab switch has settled.
        settle();
        return child(game, type);
    }

    /**
     * Returns the first child fragment of the given class; the AssertionError names the missing
     * page instead of failing later on a null.
     */
    private static <T> T child(GameFragment game, Class<T> type) {
        for (Fragment f : game.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static View row(View root, int id, int position) {
        // findViewByPosition returns null for a row that is not laid out, so callers only ask for
        // rows near the top of the list.
        return list(root, id).getLayoutManager().findViewByPosition(position);
    }

    private static void refresh(View root, int id) {
        ((SmartRefreshLayout) root.findViewById(id)).autoRefresh();
        // Settles after the pull so the reload has reached the views before the caller asserts.
        settle();
    }

    /** The coins the user holds in the game after his latest coin move (its flow), as shown with 2 places. */
    private String coins(LocalServer.User u) {
        // Keeps the last matching flow in list order, so the result is the balance after the most
        // recent "gold" move; the user must have at least one such flow.
        LocalServer.Flow last = null;
        for (LocalServer.Flow f : server.flows) if (f.userId.equals(u.userId) && "gold".equals(f.flowType)) last = f;
        return LocalServer.money(last.balanceAfter);
    }

    private LocalServer.Flow flow(LocalServer.User u, String desc) {
        // First flow of this user whose description matches exactly, or null when there is none.
        for (LocalServer.Flow f : server.flows) if (f.userId.equals(u.userId) && desc.equals(f.flowDesc)) return f;
        return null;
    }

    private static void confirm(Fragment host) {
        DialogUtils dialog = null;
        // Keeps the last DialogUtils among the host's child fragments, then taps its positive
        // button; a host without such a dialog fails here.
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (f instanceof DialogUtils) dialog = (DialogUtils) f;
        click(dialog.getView().findViewById(R.id.dialog_util_positive));
        settle();
    }

    private static List<Float> points(GameRecordChartFragment chart) {
        LineChart c = chart.getView().findViewById(R.id.game_lineChart);
        List<Float> out = new ArrayList<>();
        // A chart with no line data, which shows its no-data text, yields an empty list rather
        // than failing.
        if (c.getLineData() != null) {
            // Y values of all data sets are flattened in data-set order, so the assertions compare
            // whole series.
            for (Object set : c.getLineData().getDataSets()) for (Entry e : ((LineDataSet) set).getValues()) out.add(e.getY());
        }
        return out;
    }

    @Test
    public void dashboardShowsLastGameAndPullReloadsHeaderAndShownTab() {
        GameFragment game = gameTab(A);
        View v = game.getView();
        LocalServer.User a = server.userByPhone(A);
        // Header of the seeded leader: title, rank change "0名", win rate 100.0, available coins
        // matching his latest gold flow, and no coins held yet.
        assertEquals(Arrays.asList("白金智者", "排名:", "1", "0名", "胜率(%):", "100.0", "可用金币:", coins(a), "持仓金币:", "0.00"),
                texts(v.findViewById(R.id.game_ll)));
        assertEquals(Arrays.asList("赛事表", "战绩图", "已结束", "运行中", "新策略"), texts(v.findViewById(R.id.game_tab)));

        // a new strategy of his and a third entrant, then a pull
        String gameId = GameApi.workingGameId(server);
        // The price is set to the strategy's cost before it is added.
        MarketApi.setPrice(server, "sh600000", "7.80");
        GameApi.addStrategy(server, a.userId, gameId, "sh600000", "7.80", null, 0);
        GameApi.addStrategy(server, server.ensureUser("13900000003").userId, gameId, "sz000002", "8.90", "9.00", 1);
        // A pull must reload both the header coins and the games list, whose entrant count goes
        // from 2 to 3.
        refresh(v, R.id.game_refreshLayout);
        assertEquals(coins(a), text(v, R.id.game_use_money));
        // Held coins after his new strategy, shown with two places.
        assertEquals("10000.00", text(v, R.id.game_chi));
        assertEquals("3人参与", text(row(v, R.id.recycler_game_match, 0), R.id.match_num));
    }

    @Test
    public void gamesListShowsGamesAndKeepsTheFirstAsCurrent() {
        View v = gameTab(A).getView();
        View working = row(v, R.id.recycler_game_match, 0), ended = row(v, R.id.recycler_game_match, 1);
        // Row 0 is the working game and row 1 the ended game; each shows rank and title, name,
        // entrants and champion prize.
        assertEquals(Arrays.asList("NO.1 白金智者", "金牌排位赛第2期", "2人参与", "冠军1000元"), texts(working));
        assertEquals(Arrays.asList("NO.2 白银勇士", "金牌排位赛第1期", "2人参与", "冠军800元"), texts(ended));
        // The ended marker shows only on the ended game.
        assertEquals(View.GONE, working.findViewById(R.id.match_end).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.match_end).getVisibility());
        // Loading the list stores the first game's id, the working one, as the current ranking
        // game.
        assertEquals(GameApi.workingGameId(server), SharedPrefUtils.getInstance().getRankingGameId());
    }

    @Test
    public void gameRowOpensItsLeaderboard() {
        View v = gameTab(A).getView();
        click(row(v, R.id.recycler_game_match, 0));
        Intent next = nextStarted(main);
        // The game row passes its gameId to the next activity, which is then opened with that same
        // intent.
        assertEquals(GameApi.workingGameId(server), next.getStringExtra("gameId"));
        RankingGameDetailActivity detail = open(RankingGameDetailActivity.class, next);
        assertEquals("金牌排位赛第2期", text(detail, R.id.game_detail_tv));
        assertEquals(Arrays.asList("1", "股海老船长", "白金智者", "胜率：100.0%"),
                texts(row(detail.getWindow().getDecorView(), R.id.recycler_game_match_end, 0)).subList(0, 4));
        assertEquals(Arrays.asList("2", "稳健小散", "入门新手", "胜率：0.0%"),
                texts(row(detail.getWindow().getDecorView(), R.id.recycler_game_match_end, 1)).subList(0, 4));
        // running: how many are behind him, and the gap to the one ahead
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_working_rl).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.detail_end_rl).getVisibility());
        assertEquals("后方", text(detail, R.id.end_hou));
        // For a running game the number is the count of entrants behind the viewer: one of the
        // two.
        assertEquals("1", text(detail, R.id.detail_num));
    }

    @Test
    public void endedGameShowsFinalRankAndPrize() {
        View v = gameTab(A).getView();
        click(row(v, R.id.recycler_game_match, 1));
        Intent next = nextStarted(main);
        RankingGameDetailActivity detail = open(RankingGameDetailActivity.class, next);
        assertEquals(View.GONE, detail.findViewById(R.id.detail_working_rl).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_end_rl).getVisibility());
        // For an ended game the same views show "NO." and his final rank, 2, with a prize of 400
        // and the 元 label.
        assertEquals("NO.", text(detail, R.id.end_hou));
        assertEquals("2", text(detail, R.id.detail_num));
        assertEquals("400", text(detail, R.id.detail_end_money));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_yuan).getVisibility());

        // someone who did not take part: a text instead of a prize, without 元
        login("13900000004");
        // The same intent is opened again under another login, so only the viewer changes.
        detail = open(RankingGameDetailActivity.class, next);
        assertEquals("未参赛", text(detail, R.id.detail_end_money));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.detail_yuan).getVisibility());
    }

    @Test
    public void recordChartRedrawsFromTheServersRecords() {
        GameFragment game = gameTab(A);
        GameRecordChartFragment chart = page(game, 1, GameRecordChartFragment.class);
        View v = chart.getView();
        // his game records: day -14 and -12 (ended game: won, then 1 of 2), day -1 (working game: won)
        assertEquals(1, points(chart).size());
        // The day view starts with one point; the week view shows three.
        click(v.findViewById(R.id.game_chart_week));
        settle();
        assertEquals(3, points(chart).size());
        // game_chart_sheng is clicked with no settle after it, and its win-rate points are read at
        // once: 1 and 0.5 from the ended game, then 1 from the working game.
        click(v.findViewById(R.id.game_chart_sheng));
        assertEquals(Arrays.asList(1f, 0.5f, 1f), points(chart));
        click(v.findViewById(R.id.game_chart_day));
        settle();
        assertEquals(1, points(chart).size());
        // One step left from the day view: after the sheng click only the week that holds day -12
        // is left, with its 0.5 win rate.
        click(v.findViewById(R.id.game_chart_back_left));
        settle();
        click(v.findViewById(R.id.game_chart_sheng));
        // the week before: day -12
        assertEquals(Arrays.asList(0.5f), points(chart));
        click(v.findViewById(R.id.game_chart_back_left));
        settle();
        click(v.findViewById(R.id.game_chart_back_left));
        settle();
        // three weeks back: no records, so the chart shows its no-data text
        assertEquals(new ArrayList<Float>(), points(chart));
        // One step forward from the empty range shows one point again.
        click(v.findViewById(R.id.game_chart_back_right));
        settle();
        assertEquals(1, points(chart).size());
    }

    @Test
    public void endedStrategiesPageAndOpenTheirSettlement() {
        GameFragment game = gameTab(A);
        LocalServer.User a = server.userByPhone(A);
        List<String> ids = new ArrayList<>();
        // Ten coin strategies of his in the working game, all on sz000002, so they can be told
        // apart only by id.
        for (int i = 0; i < 10; i++) {
            ids.add(GameApi.addStrategy(server, a.userId, GameApi.workingGameId(server), "sz000002", "8.90", "9.10", 1));
        }
        GameMatchEndFragment end = page(game, 2, GameMatchEndFragment.class);
        View v = end.getView();
        // The ended page loads ten rows at first.
        assertEquals(10, list(v, R.id.recycler_game_end).getAdapter().getItemCount());
        ((SmartRefreshLayout) v.findViewById(R.id.match_end_refresh)).autoLoadMore();
        settle();
        assertEquals(11, list(v, R.id.recycler_game_end).getAdapter().getItemCount());
        assertEquals("万科A", text(row(v, R.id.recycler_game_end, 0), R.id.gold_end_name));

        click(row(v, R.id.recycler_game_end, 0).findViewById(R.id.game_end_ll));
        Intent next = nextStarted(main);
        // The tapped row's strategyId must be one of those just created, as row 0 is one of them
        // (万科A).
        assertTrue(ids.contains(next.getStringExtra("strategyId")));
        SettleMentActivity settle = open(SettleMentActivity.class, next);
        // The settlement screen shows the stock as name and code.
        assertEquals("万科A(000002)", text(settle, R.id.settle_stock_name));
    }

    @Test
    public void runningStrategyDelaysSellsAndOpensItsStock() {
        LocalServer.User x = server.ensureUser("13900000005");
        MarketApi.setPrice(server, "sh600000", "8.00");
        // A fresh user with a single strategy, cost 7.80 and price 8.00, so it is the only row of
        // his running page.
        String id = GameApi.addStrategy(server, x.userId, GameApi.workingGameId(server), "sh600000", "7.80", null, 1);
        GameFragment game = gameTab("13900000005");
        GameMatchRunFragment run = page(game, 3, GameMatchRunFragment.class);
        View v = run.getView();
        View r = row(v, R.id.recycler_game_run, 0);
        // The change shown is (8.00 - 7.80) / 7.80 = 2.564%, printed as 2.56%.
        assertEquals(Arrays.asList("浦发银行", "600000", "成本 ", "7.8", "现价 ", "8.0", "2560.0", "2.56%"), texts(r));
        click(r.findViewById(R.id.game_run_rl));
        settle();
        // The row is looked up again after the tap, so the visibility check reads the view now at
        // position 0.
        r = row(v, R.id.recycler_game_run, 0);
        assertEquals(View.VISIBLE, r.findViewById(R.id.game_run_method).getVisibility());

        click(r.findViewById(R.id.game_run_look));
        Intent next = nextStarted(main);
        // Opening the stock marks the detail screen as coming from "game" and passes this
        // strategy's id.
        assertEquals(StockDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("game", next.getStringExtra("from"));
        assertEquals(id, next.getStringExtra("strategyId"));

        // Deferral needs the confirm dialog; it then shows "成功延期" and books a deferral fee of
        // 150.00 coins.
        click(r.findViewById(R.id.game_run_delay));
        confirm(run);
        assertEquals("成功延期", toast());
        assertEquals("-150.00", LocalServer.money(flow(x, "策略递延费-浦发银行(600000)(金币)").alterAmount));

        // Selling after confirmation empties the running list and books a positive settlement
        // flow.
        click(row(v, R.id.recycler_game_run, 0).findViewById(R.id.game_run_sale));
        confirm(run);
        assertEquals(0, list(v, R.id.recycler_game_run).getAdapter().getItemCount());
        assertTrue(flow(x, "结算策略-浦发银行(600000)(金币)").alterAmount.signum() > 0);
    }

    @Test
    public void simulateFromHomeCreatesACoinStrategyInTheWorkingGame() {
        LocalServer.User x = server.ensureUser("13900000006");
        MarketApi.setPrice(server, "sh600000", "8.00");
        start("13900000006");
        // The home screen's simulate link must switch to the GAME tab and open its new-strategy
        // page, pager item 4.
        click(main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.tv_simulate));
        settle();
        GameFragment game = (GameFragment) main.getSupportFragmentManager().findFragmentByTag("GAME");
        View g = game.getView();
        assertEquals(4, ((ViewPager) g.findViewById(R.id.game_vp)).getCurrentItem());
        GameMatchNewDearFragment form = child(game, GameMatchNewDearFragment.class);
        View v = form.getView();
        // The create button game_celue belongs to the GAME fragment, not the form, so it is read
        // from `g`.
        assertEquals(View.VISIBLE, g.findViewById(R.id.game_celue).getVisibility());

        ((EditText) v.findViewById(R.id.game_input)).setText("浦发");
        settle();
        // Typing "浦发" fills the search list; its first row picks 浦发银行.
        click(row(v, R.id.game_search_list, 0).findViewById(R.id.search_rl));
        settle();
        // The form shows a sell-one price of 8.01 while the set price is 8.00.
        assertEquals("8.01", text(v, R.id.game_sell_one));
        assertEquals("需要金币:2030.00", text(g, R.id.game_celue));
        ((SeekBar) v.findViewById(R.id.select_lh_money_bar)).setProgress(2);
        settle();
        assertEquals("需要金币:3030.00", text(g, R.id.game_celue));

        click(v.findViewById(R.id.game_ying_click_tv));
        // The profit-target field opens an edit dialog; its confirmed value, 8.50, is written back
        // into the field.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_dialog_input)).setText("8.50");
        click(edit.findViewById(R.id.edit_dialog_confirm));
        settle();
        assertEquals("8.50", text(v, R.id.game_ying_click_tv));

        // Creating the strategy charges exactly the coins shown as needed (-3030.00), resets the
        // button's prompt and moves to the running page, item 3.
        click(g.findViewById(R.id.game_celue));
        settle();
        assertEquals("-3030.00", LocalServer.money(flow(x, "创建策略-浦发银行(600000)(金币)").alterAmount));
        assertEquals("请在输入框内选择股票", text(g, R.id.game_celue));
        assertEquals(3, ((ViewPager) g.findViewById(R.id.game_vp)).getCurrentItem());
        assertEquals("浦发银行", text(row(child(game, GameMatchRunFragment.class).getView(), R.id.recycler_game_run, 0),
                R.id.game_run_name));
    }

    @Test
    public void rankChangeShowsArrowAndColour() {
        // Logs in first so the snapshot can be stored for his user before the GAME tab loads.
        LocalServer.User a = login(A);
        snapshot(a, 2);
        View v = gameTab(A).getView();
        // The label shows the rank change as a plain count: +2 gives "2名" in red with the up
        // arrow.
        assertEquals("2名", text(v, R.id.game_num));
        assertEquals(0xFFE93030, ((TextView) v.findViewById(R.id.game_num)).getCurrentTextColor());
        assertEquals(View.VISIBLE, v.findViewById(R.id.game_jian).getVisibility());
        assertEquals(R.mipmap.game_sanjiao_up, shadowOf(((ImageView) v.findViewById(R.id.game_jian)).getDrawable()).getCreatedFromResId());

        // A fall of 3 gives "3名" in amber with the other arrow image; the pull must redraw colour
        // and arrow.
        snapshot(a, -3);
        refresh(v, R.id.game_refreshLayout);
        assertEquals("3名", text(v, R.id.game_num));
        assertEquals(0xFFFFC000, ((TextView) v.findViewById(R.id.game_num)).getCurrentTextColor());
        assertEquals(R.mipmap.game_sanjiao, shadowOf(((ImageView) v.findViewById(R.id.game_jian)).getDrawable()).getCreatedFromResId());

        // No change gives "0名" and hides the arrow.
        snapshot(a, 0);
        refresh(v, R.id.game_refreshLayout);
        assertEquals("0名", text(v, R.id.game_num));
        assertEquals(View.GONE, v.findViewById(R.id.game_jian).getVisibility());
    }

    /** A newer snapshot of the user in the working game whose rank moved by delta since the day before. */
    private void snapshot(LocalServer.User u, int delta) {
        // The user must already have an achievement in the working game to copy from.
        SocialApi.Achievement last = SocialApi.latest(server, u.userId, GameApi.workingGameId(server));
        SocialApi.Achievement a = new SocialApi.Achievement();
        a.achievementId = server.newId();
        a.userId = u.userId;
        a.gameId = last.gameId;
        // One second later than the latest, so the copy is the newest achievement and its rank
        // change is the one shown.
        a.createTime = last.createTime + 1000;
        a.rateOfWin = last.rateOfWin;
        a.rankOfWin = last.rankOfWin;
        // Rate, rank and title stay as they were; only rankDelta differs.
        a.rankDelta = delta;
        a.title = last.title;
        SocialApi.addAchievement(server, a);
    }
}
