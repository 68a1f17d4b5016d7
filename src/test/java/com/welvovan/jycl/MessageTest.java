/*
 * Exercises the message tab, the unread badge, push client id registration, work orders and help
 * pages against a local server whose lists the tests fill and then inspect. The helpers rows and
 * row force a RecyclerView to lay out inside a fixed 1080 by 100000 box so every item becomes a
 * child view, then flatten each child into its texts. Most tests log in, seed server state, open a
 * screen and act through click. They then call settle or waitFor before reading views or server
 * records, because the app's requests finish asynchronously.
 */
package com.welvovan.jycl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.QuestionActivity;
import com.welvovan.jycl.activity.WebActivity;
import com.welvovan.jycl.activity.WelcomeActivity;
import com.welvovan.jycl.activity.WorkOrderActivity;
import com.welvovan.jycl.activity.WorkOrderDetailActivity;
import com.welvovan.jycl.fragment.workorder.WorkOrderNewFragment;
import com.welvovan.jycl.fragment.workorder.WorkOrderWaitFragment;
import com.welvovan.jycl.push.MyIntentService;
import com.welvovan.jycl.utils.SharedPrefUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import localserver.LocalServer;
import localserver.MiscApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, the unread badge, the push client id, work orders and the help pages. */
public class MessageTest extends AppTest {

    /** The rows a list shows, each as its visible texts joined by "|", dates left out. */
    static List<String> rows(View list) {
        // Accepts either the RecyclerView itself or a container whose first child is one; any
        // other shape fails with a ClassCastException.
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : (RecyclerView) ((ViewGroup) list).getChildAt(0);
        // Exact 1080 px width and a very tall height make every adapter item bind at once, not
        // only those a real screen would show; rows beyond 100000 px would still be left out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Removes each "|yyyy-MM-dd HH:mm" segment so rows compare independently of the clock,
            // e.g. a row with label, body and timestamp becomes label|body.
            out.add(String.join("|", texts(rv.getChildAt(i))).replaceAll("\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d", ""));
        }
        return out;
    }

    /**
     * Calls rows only for its layout side effect, then returns the i-th bound child; unlike rows
     * it requires list to be the wrapper, not the RecyclerView itself.
     */
    static View row(View list, int i) {
        rows(list);
        return ((RecyclerView) ((ViewGroup) list).getChildAt(0)).getChildAt(i);
    }

    private static View messageTab(MainActivity main) {
        click(main.findViewById(R.id.radio_message));
        settle();
        // The fragment is found by its tag MESSAGE; settle runs first so the work the tab click
        // queued has happened before the lookup.
        return main.getSupportFragmentManager().findFragmentByTag("MESSAGE").getView();
    }

    private String status(String content) {
        // Linear search over all server messages; returns the first match's send status, or null
        // when no message has that content.
        for (LocalServer.Message m : server.messages) if (m.content.equals(content)) return m.sendStatus;
        return null;
    }

    private static String badge(Activity main) {
        TextView badge = main.findViewById(R.id.message);
        // Returns the word "hidden" instead of the text when the badge is not VISIBLE, so one
        // string assertion covers both a count and no badge.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "hidden";
    }

    @Test
    public void messageListPagesRefreshesAndFilters() {
        LocalServer.User me = login("13700000007");
        // Eleven system messages plus one strategy message give this user twelve, two more than a
        // first page of ten; the message for another user must never appear.
        for (int i = 1; i <= 11; i++) server.addMessage(me.userId, "system", "系统通知" + i, null);
        server.addMessage(me.userId, "strategy", "跟投了您的策略", server.ensureUser("13600000002"));
        server.addMessage(server.ensureUser("13600000002").userId, "system", "别人的通知", null);
        View tab = messageTab(open(MainActivity.class));
        View list = tab.findViewById(R.id.message_recy);
        SmartRefreshLayout refresh = tab.findViewById(R.id.message_refreshLayout);
        List<String> shown = rows(list);
        assertEquals(10, shown.size());
        // The strategy message was added last and sorts first; its row shows the sender's phone
        // with the middle digits masked.
        assertEquals("136****0002|跟投了您的策略", shown.get(0));
        assertEquals("系统消息|系统通知11", shown.get(1));

        // Loading more adds the remaining two rows, with the oldest system message last; a second
        // load-more finds nothing and must still end the loading state.
        refresh.autoLoadMore();
        settle();
        assertEquals(12, rows(list).size());
        assertEquals("系统消息|系统通知1", rows(list).get(11));
        refresh.autoLoadMore();
        settle();
        assertEquals(12, rows(list).size());
        assertFalse(refresh.isLoading());

        server.addMessage(me.userId, "system", "新的通知", null);
        // Refresh resets to a first page of ten, now headed by the message added just before it.
        refresh.autoRefresh();
        settle();
        assertEquals(10, rows(list).size());
        assertEquals("系统消息|新的通知", rows(list).get(0));

        // Opening the filter panel and choosing the strategy filter leaves the single strategy
        // row; the system filter then shows only rows with the system label.
        click(tab.findViewById(R.id.message_shuai));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.message_ll).getVisibility());
        click(tab.findViewById(R.id.message_liang));
        settle();
        assertEquals(Arrays.asList("136****0002|跟投了您的策略"), rows(list));
        click(tab.findViewById(R.id.message_sys));
        settle();
        assertEquals(10, rows(list).size());
        for (String r : rows(list)) assertTrue(r, r.startsWith("系统消息|"));
        click(tab.findViewById(R.id.message_all));
        settle();
        // Back on all, the strategy row is second because the newest system message now precedes
        // it.
        assertEquals("136****0002|跟投了您的策略", rows(list).get(1));
    }

    @Test
    public void tappingARowMarksItReadAndTheBadgeFollows() {
        LocalServer.User me = login("13700000007");
        // Three unread messages; newest first, so row 0 is the third message.
        for (int i = 1; i <= 3; i++) server.addMessage(me.userId, "system", "通知" + i, null);
        MainActivity main = open(MainActivity.class);
        assertEquals("3", badge(main));
        View list = messageTab(main).findViewById(R.id.message_recy);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.message_dot).getVisibility());

        // Tapping row 0 must clear its dot and mark only that message read on the server, so the
        // badge drops from 3 to 2 while row 1 stays unread.
        click(row(list, 0));
        settle();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.message_dot).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.message_dot).getVisibility());
        assertEquals("read", status("通知3"));
        assertEquals("success", status("通知2"));
        assertEquals("2", badge(main));
    }

    @Test
    public void readAllReloadsTheListWithoutDots() {
        LocalServer.User me = login("13700000007");
        server.addMessage(me.userId, "system", "通知1", null);
        server.addMessage(me.userId, "strategy", "通知2", null);
        MainActivity main = open(MainActivity.class);
        View tab = messageTab(main);
        click(tab.findViewById(R.id.message_read));
        settle();
        // Every message of this user, of either type, must be read after the read-all tap.
        for (LocalServer.Message m : server.messages) if (m.userId.equals(me.userId)) assertEquals("read", m.sendStatus);
        View list = tab.findViewById(R.id.message_recy);
        // Both rows carry the system label, even the strategy message added without a sender, and
        // the newer one comes first.
        assertEquals(Arrays.asList("系统消息|通知2", "系统消息|通知1"), rows(list));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.message_dot).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.message_dot).getVisibility());
        assertEquals("hidden", badge(main));
    }

    @Test
    public void badgeIsHiddenAtZeroAndCapsAt99() {
        LocalServer.User me = login("13700000007");
        // Builds the controller directly rather than through open so the same activity can be
        // paused and resumed; that cycle is what this test uses to make the badge reload.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals("hidden", badge(c.get()));
        // 98 messages show the exact count; one more, making 99, is shown as 99+, so the cap
        // applies at 99 itself.
        for (int i = 0; i < 98; i++) server.addMessage(me.userId, "system", "通知" + i, null);
        c.pause().resume();
        settle();
        assertEquals("98", badge(c.get()));
        server.addMessage(me.userId, "system", "第99条", null);
        c.pause().resume();
        settle();
        assertEquals("99+", badge(c.get()));
    }

    @Test
    public void pushClientIdIsStoredAndSentWithEveryRequest() throws Exception {
        // A concurrent map, since waitFor polls it while the route handler writes to it.
        Map<String, String> seen = new ConcurrentHashMap<>();
        server.publicRoute("/app/getLatestVersion", req -> {
            seen.put("pushclientid", req.headers.get("pushclientid"));
            return LocalServer.obj("updateFlag", "0");
        });
        // MainPresenter's static lastTime keeps its value between tests in the same JVM, so it is
        // reset to zero here.
        setStatic(com.welvovan.jycl.presenter.MainPresenter.class, "lastTime", 0L);
        WelcomeActivity welcome = open(WelcomeActivity.class);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), service.getComponent().getClassName());
        // The client id is still empty after WelcomeActivity starts the service; it is stored only
        // once the service itself runs.
        assertEquals("", SharedPrefUtils.getInstance().getPushClientid());
        // Creates the started service and delivers one start command, after which the push SDK's
        // client id must be in shared preferences.
        Robolectric.buildService(MyIntentService.class, service).create().startCommand(0, 1);
        String clientId = PushManager.getInstance().getClientid(welcome);
        assertEquals(clientId, SharedPrefUtils.getInstance().getPushClientid());

        // Lets the welcome delay pass so MainActivity can be opened with the intent
        // WelcomeActivity started; its version request must then carry the stored id as a header.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        open(MainActivity.class, nextStarted(welcome));
        waitFor(() -> seen.containsKey("pushclientid"));
        assertEquals(clientId, seen.get("pushclientid"));
    }

    private static <T extends Fragment> T page(WorkOrderActivity w, Class<T> type) {
        // Returns the first attached fragment of the given type, or throws an AssertionError
        // naming the type when none is attached.
        for (Fragment f : w.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Adds a work order straight to the server's list with a fresh id and the current server time;
     * the type is always withdraw, and the content is the title plus a fixed suffix.
     */
    private MiscApi.WorkOrder order(LocalServer.User u, String title, String status) {
        MiscApi.WorkOrder w = new MiscApi.WorkOrder();
        w.workerOrderId = server.newId();
        w.userId = u.userId;
        w.orderTitle = title;
        w.orderType = "withdraw";
        w.orderContent = title + "的详情";
        w.status = status;
        w.createTime = server.now();
        MiscApi.workOrders(server).add(w);
        return w;
    }

    @Test
    public void submitWorkOrderWithPictureFromMyQuestions() throws Exception {
        login("13700000007");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.radio_my));
        settle();
        click(main.getSupportFragmentManager().findFragmentByTag("MY").getView().findViewById(R.id.my_tv_question));
        QuestionActivity question = open(QuestionActivity.class, nextStarted(main));
        click(question.findViewById(R.id.question_feed));
        WorkOrderActivity w = open(WorkOrderActivity.class, nextStarted(question));
        View form = page(w, WorkOrderNewFragment.class).getView();

        ((EditText) form.findViewById(R.id.order_title)).setText("提现未到账");
        ((EditText) form.findViewById(R.id.order_content)).setText("昨天提现100元");
        // Picks the radio button by its visible label, not by id; the saved order later shows this
        // choice as type advice.
        RadioGroup two = form.findViewById(R.id.order_group_two);
        for (int i = 0; i < two.getChildCount(); i++) {
            if ("建议".equals(((TextView) two.getChildAt(i)).getText().toString())) click(two.getChildAt(i));
        }
        click(form.findViewById(R.id.order_img_one));
        // The picture source is offered in a popup held by the form fragment, so its content view
        // is reached through getPopu.
        View popup = page(w, WorkOrderNewFragment.class).getPopu().getContentView();
        click(popup.findViewById(R.id.image_select));
        Intent pick = nextStarted(w);
        // Choosing from the gallery starts an ACTION_PICK intent, which the test answers itself
        // with a 40x30 PNG written to the cache dir.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File shot = new File(w.getCacheDir(), "shot.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", shot);
        // Delivers the pick result as if the gallery had returned the file URI.
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        settle();

        click(form.findViewById(R.id.order_commit));
        // The thanks toast appears only after the upload and submission finish, hence the poll.
        waitFor(() -> "感谢您的反馈".equals(toast()));
        settle();
        assertEquals(1, MiscApi.workOrders(server).size());
        MiscApi.WorkOrder saved = MiscApi.workOrders(server).get(0);
        assertEquals("提现未到账|advice|昨天提现100元", saved.orderTitle + "|" + saved.orderType + "|" + saved.orderContent);
        // The first screenshot holds a URL whose id parameter names the uploaded file on the
        // server; its bytes must match the PNG exactly, and the second slot stays null since only
        // one picture was picked.
        String id = Uri.parse(saved.screenshots[0]).getQueryParameter("id");
        assertArrayEquals(Files.readAllBytes(shot.toPath()), server.files.get(id));
        assertEquals(null, saved.screenshots[1]);

        // On success the form fields are emptied and the pager moves to page 1, whose list shows
        // the new order as pending.
        assertEquals("", ((EditText) form.findViewById(R.id.order_title)).getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.order_content)).getText().toString());
        assertEquals(1, ((ViewPager) w.findViewById(R.id.work_vp)).getCurrentItem());
        assertEquals(Arrays.asList("提现未到账|待处理"),
                rows(page(w, WorkOrderWaitFragment.class).getView().findViewById(R.id.recycler_wait)));
    }

    @Test
    public void workOrderFormChecksTitleThenContent() {
        login("13700000007");
        WorkOrderActivity w = open(WorkOrderActivity.class);
        View form = page(w, WorkOrderNewFragment.class).getView();
        click(form.findViewById(R.id.order_commit));
        // The title is checked first; content of only spaces is then refused even though it is not
        // empty, so contents are trimmed before the check.
        assertEquals("请输入标题", toast());
        ((EditText) form.findViewById(R.id.order_title)).setText("  标题 ");
        ((EditText) form.findViewById(R.id.order_content)).setText("   ");
        click(form.findViewById(R.id.order_commit));
        assertEquals("请输入内容", toast());
        settle();
        // Neither refused submission may reach the server.
        assertTrue(MiscApi.workOrders(server).isEmpty());
    }

    @Test
    public void pendingTabListsOnlyMyWorkOrders() {
        LocalServer.User me = login("13700000007");
        // Two orders of this user and one of another; the pending tab lists only this user's,
        // newest first, whatever their status.
        order(me, "充值问题", "待处理");
        order(server.ensureUser("13600000002"), "别人的工单", "待处理");
        order(me, "红包问题", "已回复");
        WorkOrderActivity w = open(WorkOrderActivity.class);
        ((TabLayout) w.findViewById(R.id.work_tab)).getTabAt(1).select();
        settle();
        View list = page(w, WorkOrderWaitFragment.class).getView().findViewById(R.id.recycler_wait);
        assertEquals(Arrays.asList("红包问题|已回复", "充值问题|待处理"), rows(list));
    }

    @Test
    public void workOrderDetailShowsReplyAndConfirmRefreshesList() {
        LocalServer.User me = login("13700000007");
        MiscApi.WorkOrder o = order(me, "提现问题", "待处理");
        // The reply is attached on the server before the screen opens, so the detail has an answer
        // to show.
        MiscApi.reply(server, o.workerOrderId, "已为您处理");
        WorkOrderActivity w = open(WorkOrderActivity.class);
        ((TabLayout) w.findViewById(R.id.work_tab)).getTabAt(1).select();
        settle();
        View list = page(w, WorkOrderWaitFragment.class).getView().findViewById(R.id.recycler_wait);
        click(row(list, 0));
        Intent detailIntent = nextStarted(w);
        // The row tap passes the work order id under the extra key merchantOrderId.
        assertEquals(o.workerOrderId, detailIntent.getStringExtra("merchantOrderId"));
        // Opens a copy, keeping detailIntent itself for the receiveResult call below.
        WorkOrderDetailActivity detail = open(WorkOrderDetailActivity.class, new Intent(detailIntent));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("提现问题", "提现", "提现问题的详情", "已为您处理")));

        // Confirming sets the server status to confirmed, finishes the detail screen and sets
        // RESULT_OK.
        click(detail.findViewById(R.id.work_detail_over));
        settle();
        assertEquals("已确认", o.status);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Hands the OK result back to the work order screen; after settling, the row must show the
        // confirmed status.
        shadowOf(w).receiveResult(detailIntent, Activity.RESULT_OK, null);
        click(row(list, 0));
        assertEquals(o.workerOrderId, nextStarted(w).getStringExtra("merchantOrderId"));
        settle();
        assertEquals(Arrays.asList("提现问题|已确认"), rows(list));

        click(row(list, 0));
        WorkOrderDetailActivity again = open(WorkOrderDetailActivity.class, nextStarted(w));
        // A confirmed order's detail hides the confirm button.
        assertEquals(View.GONE, again.findViewById(R.id.work_detail_over).getVisibility());
    }

    @Test
    public void helpPagesOpenWebActivityWithTitleAndUrl() {
        QuestionActivity question = open(QuestionActivity.class);
        // The four help rows, in the same order as the titles asserted below.
        int[] rowsIds = {R.id.question_register, R.id.question_chelue, R.id.question_paiwei, R.id.question_guize};
        List<String> titles = new ArrayList<>();
        Intent first = null;
        for (int id : rowsIds) {
            click(question.findViewById(id));
            Intent i = nextStarted(question);
            assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
            titles.add(i.getStringExtra("title"));
            // Keeps the first intent to open later; the others are checked only for target and
            // title.
            if (first == null) first = i;
        }
        assertEquals(Arrays.asList("网站用户使用协议", "策略交易合作协议", "排位赛协议", "充值提现协议"), titles);
        WebActivity web = open(WebActivity.class, first);
        assertEquals("网站用户使用协议", text(web, R.id.tv_head_title));
        // WebView loads are recorded by the Robolectric shadow, so the fixed help URL can be
        // compared without any network.
        assertEquals("http://h5.company.example/registerarg",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.agree_web)).getLastLoadedUrl());

        MainActivity main = open(MainActivity.class);
        // Drains the intent MainActivity starts on opening, so the next read is the one from the
        // new-strategy tap.
        nextStarted(main);
        click(main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.tv_new_strategy));
        Intent guide = nextStarted(main);
        WebActivity guidePage = open(WebActivity.class, guide);
        assertEquals("新手指引", text(guidePage, R.id.tv_head_title));
        // For the guide page only the title is fixed; the URL is merely required to have been
        // loaded.
        assertNotNull(shadowOf((android.webkit.WebView) guidePage.findViewById(R.id.agree_web)).getLastLoadedUrl());
    }
}
