/*
 * Base class for the job tests. Before every test it starts a fresh LocalServer, points the app's
 * base and quote URLs at it through system properties, and clears static singletons and MyApp
 * flags, so no state from one test reaches the next; after each test it stops the server. The
 * helpers drive screens under Robolectric: open builds an activity and settles, click performs a
 * click and idles the main looper, and settle or waitFor pump that looper because network replies
 * arrive from real background threads.
 */
package com.welvovan.jycl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.utils.SharedPrefUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: a fresh server replacement, the app pointed at it, and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Replaced before each test; subclasses seed data into it and inspect what the app sent.
     */
    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer().start();
        // The properties are set before any screen opens, and the cached NetClient is cleared
        // next, so no client kept from an earlier test outlives its server.
        System.setProperty("jycl.base_url", server.url());
        System.setProperty("jycl.quote_url", server.url() + "data/hs/time/today/");
        setStatic(NetClient.class, "sClient", null);
        setStatic(SharedPrefUtils.class, "sharedPrefUtils", null);
        // Butterknife's debouncer stays disabled after a click until a posted reset runs; forcing
        // it on makes the first click of each test count.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(com.welvovan.jycl.utils.RxBusUtil.class, "defaultRxBus", null);
        setStatic(com.welvovan.jycl.presenter.MainPresenter.class, "lastTime", 0L);
        // The chained assignment resets all five flags to false.
        MyApp.isLoginOutSuccess = MyApp.isSearchClick = MyApp.isShowNewStrategy = false;
        MyApp.isShowSimulate = MyApp.isAddOrderSuccess = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reflection reaches private static fields; the null receiver works because the field is
     * static, and a wrong name throws NoSuchFieldException and fails the test.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Logs a user in on the server and in the app, as a finished SMS login leaves it. */
    protected LocalServer.User login(String phone) {
        // The session id returned by the server and the user id go straight into the prefs
        // singleton, so requests carry the session without going through the login screens.
        LocalServer.User u = server.ensureUser(phone);
        SharedPrefUtils.getInstance().setSessionId(server.login(u));
        SharedPrefUtils.getInstance().setUserId(u.userId);
        return u;
    }

    /** Puts the server's clock at noon (China time) of its day, so a test that relies on the date can't cross midnight. */
    protected void noon() {
        // The offset is noon of the server's current day in Shanghai minus the real clock. Only
        // hour and minute are replaced, so the current seconds and millis carry over.
        server.clockOffset = java.time.Instant.ofEpochMilli(server.now()).atZone(java.time.ZoneId.of("Asia/Shanghai"))
                .withHour(12).withMinute(0).toInstant().toEpochMilli() - System.currentTimeMillis();
    }

    /** Runs the main looper until the condition holds (requests run on real background threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms for up to 10 seconds, idling the main looper before each check so
        // callbacks posted by background threads run. After the deadline it asserts once more, so
        // a late success still passes.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets pending replies arrive and be handled. */
    protected static void settle() {
        // A fixed 25 rounds of idle plus a 20 ms sleep, about half a second, then a final idle.
        // Unlike waitFor it checks nothing, so a slower reply is simply not seen.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass retargets any intent, including one captured from nextStarted, at the requested
        // type; setup runs the activity through create, start and resume.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        settle();
        return c.get();
    }

    protected static String toast() {
        // Returns the newest toast's text, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity a) {
        // Each call pops one started intent from the queue and returns null once it is empty.
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void click(View v) {
        v.performClick();
        // Idling runs work the click posted to the main looper; replies from the network still
        // need settle or waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The RecyclerView inside the EasyRecyclerView of that id. */
    protected static RecyclerView list(View root, int id) {
        // Assumes the RecyclerView is the first child of that view group.
        return (RecyclerView) ((ViewGroup) root.findViewById(id)).getChildAt(0);
    }

    /** Every text shown under the view, for assertions on what the user sees. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so GONE and
        // INVISIBLE text never appears. Empty texts are dropped, and the rest come out in
        // depth-first order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
