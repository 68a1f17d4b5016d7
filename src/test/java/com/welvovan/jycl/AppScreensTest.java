/*
 * Robolectric tests for the version check and update dialog on MainActivity, for the about,
 * scanner, splash, recharge web and red-packet game screens, and for two fragments hosted in a
 * bare activity. Each test opens a screen with the AppTest helpers against that test's
 * LocalServer. It then reads the intents the app started and opens the next screen from them, so
 * the assertions follow the order in which screens are started. Server data such as a published
 * version or a settled achievement is seeded through the localserver APIs before the screen that
 * loads it opens.
 */
package com.welvovan.jycl;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.welvovan.jycl.activity.AboutUsActivity;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.RechargeWebActivity;
import com.welvovan.jycl.activity.RedPackageActivity;
import com.welvovan.jycl.activity.RedPackageGameWebActivity;
import com.welvovan.jycl.activity.ScanerCodeActivity;
import com.welvovan.jycl.activity.SearchActivity;
import com.welvovan.jycl.activity.SplashActivity;
import com.welvovan.jycl.activity.strategy.NewStrategyActivity;
import com.welvovan.jycl.fragment.goldchild.GoldNewStrategyFragment;
import com.welvovan.jycl.fragment.goldchild.RecordChartFragment;
import com.welvovan.jycl.presenter.MainPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.yanzhenjie.permission.PermissionActivity;

import java.math.BigDecimal;
import java.util.List;

import localserver.LocalServer;
import localserver.MiscApi;
import localserver.SocialApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App update, about, scanner, splash, and the screens nothing opens. */
public class AppScreensTest extends AppTest {

    /**
     * Both storage permissions: granted up front in the optional-update test, answered as denied
     * in the forced-update test, and granted with the camera in the scan test.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Clearing the static lastTime before each open lets a second open in the same test start from
     * the same presenter state as the first. nextStarted then drains the first intent MainActivity
     * starts, so later reads return only what clicks start.
     */
    private MainActivity openMainForVersion() throws Exception {
        setStatic(MainPresenter.class, "lastTime", 0L);
        MainActivity main = open(MainActivity.class);
        nextStarted(main);
        return main;
    }

    /**
     * The update prompt is a DialogUtils fragment tagged with its class name; null means no update
     * was offered.
     */
    private static DialogUtils updateDialog(MainActivity main) {
        return (DialogUtils) main.getSupportFragmentManager().findFragmentByTag(DialogUtils.class.getName());
    }

    @Test
    public void optionalUpdateDownloadsTheServedPackageAndChecksIt() throws Exception {
        // With no version published yet, the check offers nothing and no dialog fragment exists.
        assertNull(updateDialog(openMainForVersion()));

        MiscApi.publishVersion(server, "1.1", "1");
        // Granting storage before the click lets the positive button start the download directly,
        // without the permission screen the forced-update test goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = openMainForVersion();
        DialogUtils dialog = updateDialog(main);
        assertTrue(dialog.isCancelable());
        assertTrue(texts(dialog.getView()).containsAll(List.of("升级提醒", "发现新版本,是否升级", "取消", "升级")));
        click(dialog.getView().findViewById(R.id.dialog_util_positive));
        // The download runs on a real background thread, so waitFor pumps the main looper until
        // the package-check-failure toast appears; the served package is expected to fail the
        // app's check.
        waitFor(() -> "安装包校验失败".equals(toast()));
        // The latest dialog is the download progress dialog; a progress of 100 while no longer
        // showing means the whole file arrived before the check ran.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载进度", shadowOf(progress).getTitle());
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void forcedUpdateWithRefusedPermissionShowsTheSettingsDialog() throws Exception {
        // With this published pair the prompt turns non-cancelable, hides the negative button and
        // shows the "update now" message.
        MiscApi.publishVersion(server, "2.0", "2");
        MainActivity main = openMainForVersion();
        DialogUtils dialog = updateDialog(main);
        assertFalse(dialog.isCancelable());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.dialog_util_negtive).getVisibility());
        assertTrue(texts(dialog.getView()).contains("发现新版本,为了您更好的体验,请立即升级"));
        click(dialog.getView().findViewById(R.id.dialog_util_positive));

        // No permission is granted here, so the click starts the permission library's
        // PermissionActivity instead of downloading.
        Intent ask = nextStarted(main);
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // Setting up the first PermissionActivity leads to a second one being started; the
        // shadow's started-intent queue is read through main, and only the second instance's
        // request is answered.
        Robolectric.buildActivity(PermissionActivity.class, ask).setup();
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, nextStarted(main)).setup().get();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(main).getAction());
        // The request code is read from the shadow's last recorded request, so the denial reaches
        // the library under the code it is waiting for.
        int code = shadowOf(permission).getLastRequestedPermission().requestCode;
        permission.onRequestPermissionsResult(code, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // settle lets the denial callback show the AlertDialog that explains storage is needed.
        settle();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(refused.getWindow().getDecorView()).contains("下载新版本需要存储权限,请到设置界面手动授权"));
        click(refused.getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog's positive button sends the user to this app's details page in system
        // settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(main).getAction());
    }

    @Test
    public void aboutUsFromMyTab() {
        login("13700000007");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.radio_my));
        settle();
        // The MY fragment is found by its tag only after the tab click and a settle have attached
        // it.
        click(main.getSupportFragmentManager().findFragmentByTag("MY").getView().findViewById(R.id.my_tv_about));
        AboutUsActivity about = open(AboutUsActivity.class, nextStarted(main));
        assertEquals("关于我们", text(about, R.id.tv_head_title));
        // The about screen shows the app's version name as "V1.0".
        assertEquals("当前版本 V1.0", text(about, R.id.about_us_version));
        click(about.findViewById(R.id.go_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void scanFromHomeAndSearchAfterCameraPermission() {
        // The camera and both storage permissions are granted so the scan tap opens the scanner
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, STORAGE[0], STORAGE[1]);
        login("13700000007");
        MainActivity main = open(MainActivity.class);
        // Drains MainActivity's first started intent so the next read is the scanner.
        nextStarted(main);
        click(main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.world_scan));
        ScanerCodeActivity scan = open(ScanerCodeActivity.class, nextStarted(main));
        assertEquals("扫一扫", text(scan, R.id.tv_head_title));
        // Robolectric offers no camera, so the scanner shows its no-camera hint instead of a
        // preview.
        assertEquals("此设备暂不支持相机扫码", text(scan, R.id.scaner_code_hint));

        // The search screen is opened on its own; its scan button starts the same scanner
        // activity.
        SearchActivity search = open(SearchActivity.class);
        click(search.findViewById(R.id.search_scan));
        assertEquals(ScanerCodeActivity.class.getName(), nextStarted(search).getComponent().getClassName());
    }

    @Test
    public void splashGoesStraightToMain() {
        SplashActivity splash = open(SplashActivity.class);
        // The splash starts MainActivity right away and finishes itself.
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rechargeWebLoadsTheGivenUrl() {
        RechargeWebActivity web = open(RechargeWebActivity.class,
                new Intent().putExtra("url", server.url() + "pay?depositId=1"));
        // The "url" extra is loaded into the WebView unchanged.
        assertEquals(server.url() + "pay?depositId=1", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        click(web.findViewById(R.id.text_back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void redPacketGameLoadsWithTheSessionAndOpensRedPackets() {
        login("13700000007");
        RedPackageGameWebActivity game = open(RedPackageGameWebActivity.class);
        assertEquals("红包雨", text(game, R.id.tv_head_title));
        WebView web = game.findViewById(R.id.red_web);
        // The game URL carries the session id stored by login as its token, followed by "&"
        // because more parameters come after it.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(
                "http://h5.redpacket.example/start?token=" + SharedPrefUtils.getInstance().getSessionId() + "&"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://hongbao"));
        assertEquals(RedPackageActivity.class.getName(), nextStarted(game).getComponent().getClassName());
    }

    @Test
    public void newStrategyActivityShowsItsLayout() {
        NewStrategyActivity a = open(NewStrategyActivity.class);
        assertFalse(a.isFinishing());
        // Only checks that the layout was inflated into the content frame as a single child.
        assertEquals(1, ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
    }

    /**
     * Hosts a fragment in a plain AppCompatActivity; commitNow attaches it synchronously so its
     * view exists, and settle lets the replies to its first loads arrive. The same fragment is
     * returned for chaining.
     */
    private static <T extends Fragment> T host(T fragment) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    @Test
    public void recordChartFragmentPlotsTheUsersAchievements() {
        LocalServer.User me = login("13700000007");
        // A single settled achievement should give exactly one chart point, whose Y is that
        // achievement's rankOfProfit.
        SocialApi.Achievement a = SocialApi.settled(server, me.userId, null, new BigDecimal("1000"), new BigDecimal("100"));
        RecordChartFragment chart = host(RecordChartFragment.getInstance(0));
        LineChart line = chart.getView().findViewById(R.id.record_lineChart);
        LineDataSet set = (LineDataSet) line.getLineData().getDataSets().get(0);
        assertEquals(1, set.getValues().size());
        assertEquals((float) a.rankOfProfit, set.getValues().get(0).getY(), 0.001f);
    }

    @Test
    public void goldNewStrategyFragmentSearchesAndLoadsTheStocksLimits() {
        login("13700000007");
        GoldNewStrategyFragment gold = host(GoldNewStrategyFragment.getInstance(0));
        View v = gold.getView();
        ((EditText) v.findViewById(R.id.gold_input)).setText("招商");
        settle();
        View list = v.findViewById(R.id.search_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first row's texts serve as the assertion message, so a mismatch shows what was
        // listed.
        assertTrue(MessageTest.rows(list).get(0), MessageTest.rows(list).get(0).contains("招商银行"));
        click(MessageTest.row(list, 0).findViewById(R.id.search_rl));
        settle();
        // Choosing a row hides the list, writes the stock name plus a trailing space into the
        // input, and fills the low and high amount limits returned for that stock.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("招商银行 ", ((EditText) v.findViewById(R.id.gold_input)).getText().toString());
        assertEquals("1000", ((TextView) v.findViewById(R.id.select_lh_money_low)).getText().toString());
        assertEquals("30000", ((TextView) v.findViewById(R.id.select_lh_money_hi)).getText().toString());
    }
}
