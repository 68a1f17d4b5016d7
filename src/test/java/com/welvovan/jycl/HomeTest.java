/*
 * Robolectric tests of the HOME tab, other users' pages and the MY tab against a local server:
 * prices, users, results and follows are set up through MarketApi and SocialApi, the activities
 * are opened, and views and follow state are checked. Lists are read with `row`, which scrolls and
 * lays out a RecyclerView until a row with a given text is bound. Pager pages are found with `tab`
 * by their "position" argument, and unfollow dialogs are answered through `confirm`. Work that
 * loads in the background is awaited with waitFor on a view condition rather than read at once.
 */
package com.welvovan.jycl;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.MySelfHomePageActivity;
import com.welvovan.jycl.activity.OthersPageHomeActivity;
import com.welvovan.jycl.fragment.homepage.MyHomePageFragment;
import com.welvovan.jycl.fragment.homepage.OtherLhjDearFragment;
import com.welvovan.jycl.fragment.homepage.OtherPaiGameFragment;
import com.welvovan.jycl.utils.DialogUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;
import localserver.MarketApi;
import localserver.SocialApi;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The market overview and experts on HOME, follows, other users' pages, the MY tab, medals, stars/fans. */
public class HomeTest extends AppTest {

    /** Seeded: 股海老船长 (fans: 稳健小散) and 稳健小散 (follows 股海老船长). */
    static final String CAPTAIN = "00000000000000000000000000000001";
    /**
     * Seeded user id of 稳健小散, who follows CAPTAIN.
     */
    static final String SMALL = "00000000000000000000000000000002";
    /**
     * Text colour of a held medal.
     */
    static final int RED = Color.parseColor("#E93030");

    private static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("HOME").getView();
    }

    /**
     * Counts the adapter's data list, not getItemCount, so only loaded entries are compared.
     */
    private static int rows(RecyclerView rv) {
        return ((RecyclerArrayAdapter<?>) rv.getAdapter()).getAllData().size();
    }

    /** Scrolls the list until a row showing the text is laid out, and returns that row. */
    private static View row(RecyclerView rv, String text) {
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            // After each scroll the list is measured and laid out at a fixed 480 by 800, so the
            // holder for position p is bound before it is read; an unbound position gives null and
            // is skipped.
            rv.scrollToPosition(p);
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
            if (h != null && texts(h.itemView).contains(text)) return h.itemView;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The pager's fragment of that class at that position. */
    private static View tab(FragmentActivity a, Class<?> type, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Pages of the same class are told apart by their "position" argument, which each
            // matching fragment must carry.
            if (type.isInstance(f) && f.getArguments().getInt("position") == position) return f.getView();
        }
        throw new AssertionError("no tab " + position);
    }

    /** Answers the "确认不抱大腿了吗?" dialog with the given button. */
    private static void confirm(FragmentActivity a, int button) {
        // The dialog is found by the tag DialogUtils' class name, and its message is checked
        // before a button is tapped.
        DialogUtils d = (DialogUtils) a.getSupportFragmentManager().findFragmentByTag(DialogUtils.class.getName());
        assertEquals("确认不抱大腿了吗?", text(d.getView(), R.id.dialog_util_message));
        click(d.getView().findViewById(button));
    }

    @Test
    public void homeShowsBannersIndicesAndHotStocksAndPullReloads() {
        MarketApi.setPrice(server, "sh000001", "3111.12");
        MarketApi.setPrice(server, "sh600036", "35.75");
        MainActivity main = open(MainActivity.class);
        View v = home(main);
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.world_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("3111.12", text(v, R.id.tv_sh_composite));
        // The change is against a previous close of 3111.12 - 61.00 = 3050.12, and 61.00 / 3050.12
        // = 2.00%.
        assertEquals("+61.00  +2.00%", text(v, R.id.tv_sh_pro));
        View hot = row(list(v, R.id.rv_hotstock_list), "招商银行");
        // 35.75 at +10.00% implies a previous close of 32.50.
        assertTrue(texts(hot).containsAll(Arrays.asList("35.75", "+10.00%")));

        MarketApi.setPrice(server, "sh000001", "3019.62");
        SmartRefreshLayout refresh = v.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // At 3019.62 against 3050.12 the change is -30.50, i.e. -1.00%, once the pull has
        // finished.
        waitFor(() -> text(v, R.id.tv_sh_composite).equals("3019.62"));
        assertEquals("-30.50  -1.00%", text(v, R.id.tv_sh_pro));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void expertListShowsRankingAndPagesUntilNullPage() {
        // Ten extra users with settled results of 0 to 9 on 1000, so the expert list has more than
        // one page.
        for (int i = 0; i < 10; i++) {
            LocalServer.User u = server.ensureUser("1390000000" + i);
            SocialApi.settled(server, u.userId, null, new BigDecimal("1000"), new BigDecimal(i));
        }
        MainActivity main = open(MainActivity.class);
        View v = home(main);
        RecyclerView rv = list(v, R.id.recycler_home);
        // The first page holds ten experts.
        assertEquals(10, rows(rv));
        View captain = row(rv, "股海老船长");
        assertTrue(texts(captain).containsAll(Arrays.asList("71.43%", "白金智者", "抱他大腿")));
        assertEquals(View.VISIBLE, captain.findViewById(R.id.world_zuan).getVisibility());

        SmartRefreshLayout refresh = v.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        // One load-more brings the list to 12, including 稳健小散.
        waitFor(() -> rows(rv) == 12);
        row(rv, "稳健小散");
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> !refresh.isLoading());
        // Once a load has returned a null page, load-more is refused and the count stays at 12.
        assertFalse("a null page ends load-more", refresh.autoLoadMore());
        assertEquals(12, rows(rv));
    }

    @Test
    public void followAndConfirmedUnfollowFromHomeRow() {
        LocalServer.User me = login("13900000001");
        MainActivity main = open(MainActivity.class);
        RecyclerView rv = list(home(main), R.id.recycler_home);
        TextView button = row(rv, "股海老船长").findViewById(R.id.word_atten);
        click(button);
        // The follow call works in the background, so the button text is awaited before the server
        // is checked.
        waitFor(() -> "已关注".equals(button.getText().toString()));
        assertTrue(SocialApi.follows(server, me.userId, CAPTAIN));

        click(button);
        // Cancelling the unfollow dialog must leave the follow in place.
        confirm(main, R.id.dialog_util_negtive);
        settle();
        assertTrue(SocialApi.follows(server, me.userId, CAPTAIN));
        click(button);
        confirm(main, R.id.dialog_util_positive);
        waitFor(() -> "抱他大腿".equals(button.getText().toString()));
        assertFalse(SocialApi.follows(server, me.userId, CAPTAIN));
    }

    @Test
    public void ownRowCannotBeFollowed() {
        login("13800000001");
        MainActivity main = open(MainActivity.class);
        View button = row(list(home(main), R.id.recycler_home), "股海老船长").findViewById(R.id.word_atten);
        // The button is hidden on the viewer's own row, yet a click on it is still answered with a
        // toast and no follow.
        assertEquals(View.GONE, button.getVisibility());
        click(button);
        settle();
        assertEquals("自己无法关注自己", toast());
        assertFalse(SocialApi.follows(server, CAPTAIN, CAPTAIN));
    }

    @Test
    public void otherUsersPageShowsProfileAndCharts() {
        noon();
        login("13900000001");
        // A ranking-game result for the captain in "game-1", later read back as the one point of
        // the rank chart.
        SocialApi.Achievement game = SocialApi.settled(server, CAPTAIN, "game-1", new BigDecimal("1000"),
                new BigDecimal("100"));
        MainActivity main = open(MainActivity.class);
        click(row(list(home(main), R.id.recycler_home), "股海老船长").findViewById(R.id.world_rl));
        Intent next = nextStarted(main);
        assertEquals(CAPTAIN, next.getStringExtra("targetUserId"));
        OthersPageHomeActivity page = open(OthersPageHomeActivity.class, next);
        assertEquals("股海老船长", text(page, R.id.other_home_page_name));
        // The captain follows no one and has one fan, 稳健小散.
        assertEquals("0", text(page, R.id.other_my_foot_num));
        assertEquals("1", text(page, R.id.other_my_love_num));
        assertEquals(View.VISIBLE, page.findViewById(R.id.other_home_page_jiang).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.other_home_page_shi).getVisibility());
        assertEquals("抱大腿", text(page, R.id.other_bao_tv));

        // TA的策略: the captain's real-money results (not the viewer's, who has none); 日 = the last 6 days, ← the 7 before.
        View dear = tab(page, OtherLhjDearFragment.class, 0);
        LineChart chart = dear.findViewById(R.id.other_lineChart);
        assertEquals(1, points(chart).size());
        click(dear.findViewById(R.id.other_chart_day));
        // The day view gives six points; the last is the captain's latest real-money rankOfProfit.
        waitFor(() -> points(chart).size() == 6);
        assertEquals(SocialApi.latest(server, CAPTAIN, null).rankOfProfit, points(chart).get(5).getY(), 1e-6);
        click(dear.findViewById(R.id.other_chart_back_left));
        // One step left gives the seven days before.
        waitFor(() -> points(chart).size() == 7);
        // TA的排位赛: the ranking-game results, loaded when the tab is shown.
        ((ViewPager) page.findViewById(R.id.other_home_page_vp)).setCurrentItem(1);
        LineChart rank = tab(page, OtherPaiGameFragment.class, 1).findViewById(R.id.other_rank_lineChart);
        waitFor(() -> rank.getLineData() != null);
        assertEquals(1, points(rank).size());
        assertEquals(game.rankOfProfit, points(rank).get(0).getY(), 1e-6);
    }

    private static List<Entry> points(LineChart chart) {
        // Reads the first data set only; the chart must already have line data.
        return ((LineDataSet) chart.getLineData().getDataSets().get(0)).getValues();
    }

    @Test
    public void myTabShowsProfileSummaryAndPullReloads() {
        LocalServer.User me = login("13800000002");
        // The balance is changed on the server's user object after login, so MainActivity's first
        // load reads these values.
        me.balance = new BigDecimal("1234.5");
        me.commission = new BigDecimal("12.3");
        server.addRedPacket(me, "新人红包", new BigDecimal("10"), new BigDecimal("1000"), 30);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.radio_my));
        settle();
        View v = main.getSupportFragmentManager().findFragmentByTag("MY").getView();
        assertEquals("稳健小散", text(v, R.id.my_name));
        // 稳健小散 follows one user and has no fans.
        assertEquals("1人", text(v, R.id.my_foot_num));
        assertEquals("0人", text(v, R.id.my_love_num));
        // Amounts are shown with two places: 12.3 as "12.30", 1234.5 as "1234.50".
        assertEquals("12.30", text(v, R.id.my_invite_money));
        assertEquals("10.00", text(v, R.id.my_red_money));
        assertEquals("1234.50", text(v, R.id.my_blance_money));
        assertEquals(View.VISIBLE, v.findViewById(R.id.my_shi).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.my_zuan).getVisibility());

        me.balance = new BigDecimal("99");
        SmartRefreshLayout refresh = v.findViewById(R.id.my_refreshLayout);
        refresh.autoRefresh();
        // The pull must fetch the new balance of 99.
        waitFor(() -> text(v, R.id.my_blance_money).equals("99.00"));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void medalsTabTurnsHeldMedalsRed() {
        // Adds a medal code to the captain before the page loads.
        login("13800000001").tagCodes.add("ju_ren_jian_mang");
        MainActivity main = open(MainActivity.class);
        click(home(main).findViewById(R.id.world_person));
        MySelfHomePageActivity page = open(MySelfHomePageActivity.class, nextStarted(main));
        assertEquals("股海老船长", text(page, R.id.home_page_name));
        assertEquals(View.VISIBLE, page.findViewById(R.id.home_page_zuan).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.home_page_shi).getVisibility());
        // Four medals show red and two do not, so both held and missing medals are checked.
        assertEquals(RED, ((TextView) page.findViewById(R.id.medal_daka_tv)).getCurrentTextColor());
        assertEquals(RED, ((TextView) page.findViewById(R.id.medal_yingli_desc)).getCurrentTextColor());
        assertEquals(RED, ((TextView) page.findViewById(R.id.medal_paiwei_tv)).getCurrentTextColor());
        assertEquals(RED, ((TextView) page.findViewById(R.id.medal_juren_tv)).getCurrentTextColor());
        assertTrue(RED != ((TextView) page.findViewById(R.id.medal_shiming_tv)).getCurrentTextColor());
        assertTrue(RED != ((TextView) page.findViewById(R.id.medal_chuchu_tv)).getCurrentTextColor());
    }

    @Test
    public void fansAndStarsTabsFollowBackAndUnfollow() {
        login("13800000001");
        MySelfHomePageActivity page = open(MySelfHomePageActivity.class);
        ViewPager vp = page.findViewById(R.id.home_page_vp);
        // Pager item 2 is the fans page; its row for 稳健小散 offers to follow back.
        vp.setCurrentItem(2);
        settle();
        View fans = tab(page, MyHomePageFragment.class, 2);
        TextView state = row(list(fans, R.id.recycler_home_page), "稳健小散").findViewById(R.id.page_tv);
        assertEquals("抱大腿", state.getText().toString());
        click(row(list(fans, R.id.recycler_home_page), "稳健小散").findViewById(R.id.page_ll));
        // Following back turns the row to "相互抱住" and makes the captain follow 稳健小散.
        waitFor(() -> "相互抱住".equals(text(row(list(fans, R.id.recycler_home_page), "稳健小散"), R.id.page_tv)));
        assertTrue(SocialApi.follows(server, CAPTAIN, SMALL));

        vp.setCurrentItem(1);
        settle();
        RecyclerView stars = list(tab(page, MyHomePageFragment.class, 1), R.id.recycler_home_page);
        View small = row(stars, "稳健小散");
        assertEquals("相互抱住", text(small, R.id.page_tv));
        click(small.findViewById(R.id.page_ll));
        // On the stars page (item 1) a confirmed unfollow empties the list, while 稳健小散 still
        // follows the captain.
        confirm(page, R.id.dialog_util_positive);
        waitFor(() -> rows(stars) == 0);
        assertFalse(SocialApi.follows(server, CAPTAIN, SMALL));
        assertTrue(SocialApi.follows(server, SMALL, CAPTAIN));
    }
}
