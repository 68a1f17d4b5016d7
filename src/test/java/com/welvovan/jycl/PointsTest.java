/*
 * Checks the screens reached from the MY tab that show points, red packets and invitations, plus
 * the share poster and the sign-in dialog. Each runs against records the tests put on the local
 * server. fromMy opens MainActivity, switches to MY, taps an entry and skips started intents until
 * one targets the wanted activity. Tabbed screens are read through page, which picks a fragment by
 * class and its position argument, and rows, which returns a list's adapter so counts include rows
 * not laid out. MediaStoreProvider answers the media authority during the poster save, so saved
 * pictures land in files the test can read.
 */
package com.welvovan.jycl;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.MyInviteActivity;
import com.welvovan.jycl.activity.PointDetailActivity;
import com.welvovan.jycl.activity.RedPackageActivity;
import com.welvovan.jycl.activity.ShowUsActivity;
import com.welvovan.jycl.adapter.PointdetailFragment;
import com.welvovan.jycl.dialog.SignDialog;
import com.welvovan.jycl.fragment.RedPackageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;
import localserver.MiscApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points history, red-packet records, invitations, the share poster and the daily sign-in. */
public class PointsTest extends AppTest {

    /** Opens the MY tab and taps one of its entries; returns the screen it starts. */
    private <T extends Activity> T fromMy(int id, Class<T> type) {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.radio_my));
        settle();
        Fragment my = main.getSupportFragmentManager().findFragmentByTag("MY");
        click(my.getView().findViewById(id));
        Intent next = nextStarted(main);
        while (!type.getName().equals(next.getComponent().getClassName())) next = nextStarted(main);
        return open(type, next);
    }

    private static RecyclerView.Adapter<?> rows(View root, int listId) {
        // Returns the adapter rather than views, so getItemCount counts every row whether or not
        // it was laid out.
        return list(root, listId).getAdapter();
    }

    private static <T extends Fragment> T page(FragmentActivity a, Class<T> type, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Several fragments share one class, one per tab, so the position argument tells them
            // apart.
            if (type.isInstance(f) && f.getArguments().getInt("position") == position) return type.cast(f);
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void pointHistoryShowsTotalsTabsAndPages() {
        LocalServer.User u = login("13800000001");
        // Eleven entries of 10 and one of 15 total 125 points, with 30 used; the first page holds
        // ten entries and load-more brings the other two.
        for (int i = 0; i < 11; i++) server.addIntegral(u, "创建策略", 10);
        server.addIntegral(u, "签到", 15);
        u.usedIntegral = 30;
        PointDetailActivity a = fromMy(R.id.my_tv_sore_detail, PointDetailActivity.class);
        assertEquals("125", text(a, R.id.point_use));
        assertEquals("30", text(a, R.id.point_not_use));
        PointdetailFragment all = page(a, PointdetailFragment.class, 0);
        assertEquals(10, rows(all.getView(), R.id.recycler_point).getItemCount());
        assertTrue(texts(all.getView()).containsAll(Arrays.asList("签到", "+15.00", "创建策略", "+10.00")));

        SmartRefreshLayout refresh = all.getView().findViewById(R.id.point_refreshLayout);
        refresh.autoLoadMore();
        waitFor(() -> !refresh.isLoading());
        assertEquals(12, rows(all.getView(), R.id.recycler_point).getItemCount());

        // With another 20 the total becomes 145, and refresh resets the list to its first ten.
        server.addIntegral(u, "签到", 20);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(10, rows(all.getView(), R.id.recycler_point).getItemCount());
        assertEquals("145", text(a, R.id.point_use));

        // each tab asks for its own type
        ((TabLayout) a.findViewById(R.id.point_tab)).getTabAt(1).select();
        settle();
        // Of the thirteen entries now on the server, tab 1 counts two and tab 4 none.
        assertEquals(2, rows(page(a, PointdetailFragment.class, 1).getView(), R.id.recycler_point).getItemCount());
        ((TabLayout) a.findViewById(R.id.point_tab)).getTabAt(4).select();
        settle();
        assertEquals(0, rows(page(a, PointdetailFragment.class, 4).getView(), R.id.recycler_point).getItemCount());
    }

    @Test
    public void redPacketTabsSplitUsableUsedAndExpired() {
        LocalServer.User u = login("13800000002");
        // One packet stays usable, one is marked used and the third is the one expected on the
        // expired tab.
        server.addRedPacket(u, "新人红包", new BigDecimal("10"), new BigDecimal("1000"), 30);
        server.addRedPacket(u, "活动红包", new BigDecimal("20"), new BigDecimal("2000"), 30).status = "used";
        server.addRedPacket(u, "过期红包", new BigDecimal("30"), new BigDecimal("3000"), -1);
        RedPackageActivity a = fromMy(R.id.my_tv_red_detail, RedPackageActivity.class);
        assertEquals("红包记录", text(a, R.id.tv_head_title));
        List<String> usable = texts(page(a, RedPackageFragment.class, 0).getView());
        // The usable tab shows only the first packet, with its minimum strategy amount formatted
        // to two decimals.
        assertTrue(usable.contains("10") && usable.contains("策略金满1000.00可用"));
        assertFalse(usable.contains("20") || usable.contains("30"));
        server.addRedPacket(u, "补发红包", new BigDecimal("15"), new BigDecimal("1500"), 30);
        SmartRefreshLayout refresh = page(a, RedPackageFragment.class, 0).getView().findViewById(R.id.red_refreshLayout);
        refresh.autoRefresh();
        // Waits until the packet added after opening appears, which shows that refresh reloads the
        // usable list from the server.
        waitFor(() -> texts(page(a, RedPackageFragment.class, 0).getView()).contains("15"));
        assertFalse(refresh.isRefreshing());
        TabLayout tabs = a.findViewById(R.id.red_tab);
        tabs.getTabAt(1).select();
        settle();
        List<String> used = texts(page(a, RedPackageFragment.class, 1).getView());
        assertTrue(used.contains("20") && !used.contains("10"));
        tabs.getTabAt(2).select();
        settle();
        List<String> expired = texts(page(a, RedPackageFragment.class, 2).getView());
        assertTrue(expired.contains("30") && !expired.contains("10"));
    }

    @Test
    public void invitationsShowCountProfitRowsAndReload() {
        LocalServer.User u = login("13800000003");
        LocalServer.User friend = server.ensureUser("13900000001");
        friend.inviterId = u.userId;
        // One invited friend with a 12.5 commission yields a count of 1, 12.50 as total and per
        // row, and the friend's phone masked.
        MiscApi.addCommission(server, friend.userId, new BigDecimal("12.5"));
        MyInviteActivity a = fromMy(R.id.my_tv_invite, MyInviteActivity.class);
        List<String> seen = texts(a.findViewById(R.id.recycler_invite));
        assertTrue(seen.containsAll(Arrays.asList("1", "12.50", "139****0001", "12.50元")));
        assertEquals(View.GONE, a.findViewById(R.id.invite_no_data_img).getVisibility());

        server.ensureUser("13900000002").inviterId = u.userId;
        SmartRefreshLayout refresh = a.findViewById(R.id.invite_refreshLayout);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // Two friends give three adapter items, so the adapter holds one item besides the friend
        // rows, as the empty case below also shows.
        assertEquals(3, rows(a.getWindow().getDecorView(), R.id.recycler_invite).getItemCount());
        assertTrue(texts(a.findViewById(R.id.recycler_invite)).contains("2"));
    }

    @Test
    public void noInvitationsShowTheNoDataImage() {
        login("13800000004");
        MyInviteActivity a = fromMy(R.id.my_tv_invite, MyInviteActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.invite_no_data_img).getVisibility());
        // With no invitations the adapter still reports one item, and the no-data image is
        // visible.
        assertEquals(1, rows(a.getWindow().getDecorView(), R.id.recycler_invite).getItemCount());
    }

    /**
     * Native graphics make the QR bitmap and the saved poster really drawn, so the QR width can be
     * checked as 296 pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterShowsCountsAndQrAndSavesAfterThePermission() {
        LocalServer.User u = login("13800000005");
        // An eleven-character nickname is shown masked, keeping the first three and last four
        // characters.
        u.nickName = "13812345678";
        server.ensureUser("13900000003").inviterId = u.userId;
        MiscApi.addCommission(server, server.userByPhone("13900000003").userId, new BigDecimal("40"));
        MyInviteActivity invite = fromMy(R.id.my_tv_invite, MyInviteActivity.class);
        click(invite.findViewById(R.id.invite_now));
        ShowUsActivity a = open(ShowUsActivity.class, nextStarted(invite));
        assertEquals("138****5678", text(a, R.id.share_name));
        assertEquals("1", text(a, R.id.show_person));
        assertEquals("40", text(a, R.id.show_money));
        assertEquals("40", text(a, R.id.show_invite_money));
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) a.findViewById(R.id.show_scan_img)).getDrawable();
        assertEquals(296, qr.getBitmap().getWidth());

        // Registered under the authority media before saving, so the picture's insert and query
        // reach it.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        click(a.findViewById(R.id.show_save));
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Grants the asked permissions, then calls the result callback directly with request code
        // 100 and an all-zero result array, zero being PERMISSION_GRANTED.
        a.onRequestPermissionsResult(100, asked, new int[asked.length]);
        assertEquals("保存成功", toast());
        // A successful save leaves one file under imagshare, one row in the provider and a scan
        // broadcast for that row's file path.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "imagshare").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals(1, media.files.size());
        assertTrue(media.files.get(0).length() > 0);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(media.files.get(0).getPath(), scan.getData().getPath());
    }

    /** The device's media store, as far as saving a picture needs it: each row is a file of its own. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Files in insert order; a row's id is its index in this list, which is how query finds
         * the path.
         */
        final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The current size names both the file and the row id, e.g. the first insert gives
            // media0.jpg and id 0.
            File f = new File(getContext().getFilesDir(), "media" + files.size() + ".jpg");
            Uri row = ContentUris.withAppendedId(uri, files.size());
            files.add(f);
            // Registers an output stream for the row URI so writes through the content resolver go
            // into this file.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(f);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // One row with the DATA column for the file at the URI's id; an id never inserted
            // throws IndexOutOfBoundsException.
            c.addRow(new Object[]{files.get((int) ContentUris.parseId(uri)).getPath()});
            return c;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row updated without changing anything; delete likewise reports none.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @Test
    public void posterMasksOnlyElevenCharacterNames() {
        // A two-character nickname is shown unchanged.
        login("13800000006").nickName = "小明";
        ShowUsActivity a = open(ShowUsActivity.class);
        assertEquals("小明", text(a, R.id.share_name));
    }

    private static SignDialog showSign(MainActivity main, String tag) {
        // A new dialog under its own tag each time, so several can be open together, as the
        // once-a-day test needs.
        SignDialog dialog = new SignDialog();
        dialog.show(main.getSupportFragmentManager(), tag);
        settle();
        return dialog;
    }

    private static String info(SignDialog dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.tv_sign_info)).getText().toString();
    }

    @Test
    public void signInAddsTheDaysPoints() {
        LocalServer.User u = login("13800000007");
        SignDialog dialog = showSign(open(MainActivity.class), "SignDialog");
        // A new user starts with a streak of 0 and is offered 10 points for today.
        assertTrue(info(dialog).contains("已连续签到 0 天"));
        assertTrue(info(dialog).contains("今日签到可得 10 积分"));
        TextView sign = dialog.getView().findViewById(R.id.tv_sign);
        click(sign);
        settle();
        assertEquals("签到成功，获得10积分", toast());
        assertEquals("今日已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());
        assertTrue(info(dialog).contains("已连续签到 1 天"));
        // Signing adds exactly the offered 10 points and records a single sign-in flow.
        assertEquals(10, u.integral);
        assertEquals("签到", server.integralFlows.get(0).type);
    }

    @Test
    public void signInOnceADayAndTheStreakEarnsMore() {
        noon();
        LocalServer.User u = login("13800000008");
        MainActivity main = open(MainActivity.class);
        // Opened before the first sign-in, this dialog still has an enabled button; pressing it
        // afterwards is refused with the already-signed toast and points stay at 10.
        SignDialog stale = showSign(main, "stale");
        click(showSign(main, "first").getView().findViewById(R.id.tv_sign));
        settle();
        click(stale.getView().findViewById(R.id.tv_sign));
        settle();
        assertEquals("今日已签到", toast());
        assertEquals(10, u.integral);
        SignDialog again = showSign(main, "again");
        assertFalse(again.getView().findViewById(R.id.tv_sign).isEnabled());

        // Moves the server clock ahead by one day in milliseconds; the streak now reads 1 and the
        // next sign-in pays 15, bringing the total to 25.
        server.clockOffset += 86400000L;
        SignDialog tomorrow = showSign(main, "tomorrow");
        assertTrue(info(tomorrow).contains("已连续签到 1 天"));
        assertTrue(info(tomorrow).contains("今日签到可得 15 积分"));
        click(tomorrow.getView().findViewById(R.id.tv_sign));
        settle();
        assertEquals("签到成功，获得15积分", toast());
        assertEquals(25, u.integral);
    }
}
