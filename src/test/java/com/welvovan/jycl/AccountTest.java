/*
 * Robolectric tests that drive the account screens by clicks and typing against a LocalServer,
 * then check both sides: the server's users, sessions and stored files, and the app's
 * SharedPrefUtils values, toasts and started activities. MainActivity is kept under a controller
 * so a test can pause and resume it as if the user came back. Started activities are read from a
 * queue, so started() and nextStarted() consume intents in order.
 */
package com.welvovan.jycl;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.bumptech.glide.request.Request;
import com.welvovan.jycl.activity.AlreadBankActivity;
import com.welvovan.jycl.activity.ChangeNameActivity;
import com.welvovan.jycl.activity.LoginActivity;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.ModifyPhoneActivity;
import com.welvovan.jycl.activity.MySettingActivity;
import com.welvovan.jycl.activity.PwdLoginActivity;
import com.welvovan.jycl.activity.PwdManageActivity;
import com.welvovan.jycl.activity.SendCodeActivity;
import com.welvovan.jycl.utils.SharedPrefUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import localserver.LocalServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: SMS and password login, settings, logout, password, phone, nickname and avatar. */
public class AccountTest extends AppTest {

    /**
     * Both numbers have 11 digits, the length the login screen accepts; one digit fewer leaves the
     * next button disabled.
     */
    private static final String PHONE = "13800138000";
    private static final String NEW_PHONE = "13900139000";

    /**
     * Set by startMain(); backToMain() uses it, so it only works after startMain() in the same
     * test.
     */
    private ActivityController<MainActivity> mainCtl;
    private MainActivity main;

    /** MainActivity under a controller, so a test can bring it back to the front as the user returns. */
    private MainActivity startMain() {
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main = mainCtl.get();
    }

    private void backToMain() {
        // Pausing and then resuming runs the main screen's resume path, as when a finished screen
        // above it returns.
        mainCtl.pause().resume();
        settle();
    }

    /** The next activity the screen started of the given type (earlier ones, e.g. an update check, are skipped). */
    private static Intent started(Activity a, Class<?> type) {
        Intent i;
        // Each nextStarted() call removes an intent, so intents skipped here are gone for later
        // lookups; an empty queue ends in an AssertionError.
        while ((i = nextStarted(a)) != null) {
            if (type.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** MY tab → 设置, as a logged-in user. */
    private MySettingActivity openSettings() {
        click(startMain().findViewById(R.id.radio_my));
        settle();
        // The MY fragment is found by its tag, so the tab click must come first for the fragment
        // and its view to exist.
        click(main.getSupportFragmentManager().findFragmentByTag("MY").getView().findViewById(R.id.my_tv_set));
        // Assumes a logged-in user; when logged out, the MY tab starts LoginActivity instead.
        return open(MySettingActivity.class, started(main, MySettingActivity.class));
    }

    private String code(String phone, String type) {
        // The server records each sent code under "phone|type", e.g. "13800138000|login"; the wait
        // covers the request's asynchronous trip.
        waitFor(() -> server.smsCodes.containsKey(phone + "|" + type));
        return server.smsCodes.get(phone + "|" + type);
    }

    private static String session() {
        return SharedPrefUtils.getInstance().getSessionId();
    }

    @Test
    public void smsLoginFromGatedTab() {
        // When logged out, tapping the MY tab starts LoginActivity rather than showing the tab.
        click(startMain().findViewById(R.id.radio_my));
        LoginActivity login = open(LoginActivity.class, started(main, LoginActivity.class));
        type(login, R.id.login_et, PHONE);
        click(login.findViewById(R.id.login_next));
        SendCodeActivity send = open(SendCodeActivity.class, started(login, SendCodeActivity.class));
        click(send.findViewById(R.id.send_code));
        String code = code(PHONE, "login");
        // After sending, the button shows a countdown ending in "s后重新获取" and stays disabled.
        waitFor(() -> text(send, R.id.send_code).endsWith("s后重新获取"));
        assertFalse(send.findViewById(R.id.send_code).isEnabled());
        type(send, R.id.send_code_et, code);
        click(send.findViewById(R.id.send_code_login));
        // Login runs asynchronously; the send-code screen finishing marks its end.
        waitFor(send::isFinishing);

        assertEquals("登录成功", toast());
        LocalServer.User u = server.userByPhone(PHONE);
        // The locally stored session id must map to this user's id on the server, and the same id
        // and phone must be saved locally.
        assertEquals(u.userId, server.sessions.get(session()));
        assertEquals(u.userId, SharedPrefUtils.getInstance().getUserId());
        assertEquals(PHONE, SharedPrefUtils.getInstance().getPhone());
        // Both login screens close while MainActivity stays, so the user lands back on the main
        // screen.
        assertTrue(login.isFinishing() && send.isFinishing() && !main.isFinishing());
        backToMain();
        click(main.findViewById(R.id.radio_my));
        settle();
        // After login the MY tab shows its fragment instead of starting LoginActivity again.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MY").isVisible());
    }

    @Test
    public void passwordLogin() {
        // The user exists with a password before the app starts, so the password route can
        // succeed.
        LocalServer.User u = server.ensureUser(PHONE);
        u.passwd = "abcd1234";
        click(startMain().findViewById(R.id.radio_my));
        LoginActivity login = open(LoginActivity.class, started(main, LoginActivity.class));
        type(login, R.id.login_et, PHONE);
        click(login.findViewById(R.id.login_next));
        // Built under its own controller so the test can take the send-code screen through pause,
        // stop and destroy once it finishes.
        ActivityController<SendCodeActivity> sendCtl =
                Robolectric.buildActivity(SendCodeActivity.class, started(login, SendCodeActivity.class)).setup();
        // This control switches to password login: it starts PwdLoginActivity and finishes the
        // send-code screen.
        click(sendCtl.get().findViewById(R.id.send_code_check));
        Intent next = started(sendCtl.get(), PwdLoginActivity.class);
        assertTrue(sendCtl.get().isFinishing());
        sendCtl.pause().stop().destroy();
        PwdLoginActivity pwd = open(PwdLoginActivity.class, next);
        type(pwd, R.id.pwd_et, "abcd1234");
        click(pwd.findViewById(R.id.pwd_login));
        waitFor(pwd::isFinishing);

        assertEquals("登录成功", toast());
        assertEquals(u.userId, server.sessions.get(session()));
        assertEquals(u.userId, SharedPrefUtils.getInstance().getUserId());
        assertTrue(pwd.isFinishing() && login.isFinishing() && !main.isFinishing());
    }

    @Test
    public void loginInputChecksAndWrongCode() {
        LoginActivity login = open(LoginActivity.class);
        // Ten digits keep the next button disabled; the eleven-digit PHONE enables it.
        type(login, R.id.login_et, "1380013800");
        assertFalse(login.findViewById(R.id.login_next).isEnabled());
        type(login, R.id.login_et, PHONE);
        assertTrue(login.findViewById(R.id.login_next).isEnabled());

        SendCodeActivity send = open(SendCodeActivity.class, new Intent().putExtra("phone", PHONE));
        click(send.findViewById(R.id.send_code));
        String code = code(PHONE, "login");
        // Picks a six-digit code that cannot match: "111111" when the real code happens to be
        // "000000", else "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(send, R.id.send_code_et, "00000");
        assertFalse(send.findViewById(R.id.send_code_login).isEnabled());
        type(send, R.id.send_code_et, wrong);
        click(send.findViewById(R.id.send_code_login));
        settle();
        assertEquals("验证码错误", toast());
        // A wrong code must leave no local login and no server session.
        assertFalse(SharedPrefUtils.getInstance().isLogin());
        assertTrue(server.sessions.isEmpty());

        server.ensureUser(PHONE).passwd = "abcd1234";
        PwdLoginActivity pwd = open(PwdLoginActivity.class, new Intent().putExtra("phone", PHONE));
        // Seven characters keep the button disabled; with a trailing space the length becomes
        // eight, so the button enables, but the click is rejected with the 8-16 message.
        type(pwd, R.id.pwd_et, "abcd123");
        assertFalse(pwd.findViewById(R.id.pwd_login).isEnabled());
        type(pwd, R.id.pwd_et, "abcd123 ");
        click(pwd.findViewById(R.id.pwd_login));
        settle();
        assertEquals("请输入8-16位密码", toast());
        // Nine characters pass the format check but not the password, so the login fails and no
        // session is opened.
        type(pwd, R.id.pwd_et, "abcd12345");
        click(pwd.findViewById(R.id.pwd_login));
        settle();
        assertEquals("账号或密码错误", toast());
        assertTrue(server.sessions.isEmpty());
    }

    @Test
    public void settingsShowsProfileAndOpensItsScreens() {
        // login() returns the server's user, so the nickname is set before the settings screen
        // reads it.
        login(PHONE).nickName = "老王";
        MySettingActivity set = openSettings();
        assertEquals("设置", text(set, R.id.tv_head_title));
        assertEquals("老王", text(set, R.id.setting_name));
        assertEquals(PHONE, text(set, R.id.setting_phone));
        int[] rows = {R.id.setting_name_ll, R.id.setting_pwd_ll, R.id.setting_phone_ll, R.id.setting_bank_ll};
        Class<?>[] screens = {ChangeNameActivity.class, PwdManageActivity.class, ModifyPhoneActivity.class,
                AlreadBankActivity.class};
        // rows and screens pair by index; each click must start exactly its screen as the next
        // queued intent.
        for (int i = 0; i < rows.length; i++) {
            click(set.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted(set).getComponent().getClassName());
        }
    }

    @Test
    public void logoutEndsSessionAndGatesTabsAgain() {
        login(PHONE);
        // Captured before logout so the removal of this exact token on the server can be checked.
        String token = session();
        MySettingActivity set = openSettings();
        click(set.findViewById(R.id.setting_login_out));
        waitFor(set::isFinishing);

        assertFalse(server.sessions.containsKey(token));
        assertFalse(SharedPrefUtils.getInstance().isLogin());
        backToMain();
        assertTrue(((RadioButton) main.findViewById(R.id.radio_word)).isChecked());
        // Drains earlier intents so the next one read is the one the MY click starts.
        while (nextStarted(main) != null) {
            // drop what was started before
        }
        click(main.findViewById(R.id.radio_my));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void setPasswordWithCode() {
        LocalServer.User u = login(PHONE);
        // Stores the phone locally so the code goes to PHONE, where code() looks it up under the
        // resetPassword type.
        SharedPrefUtils.getInstance().setPhone(PHONE);
        MySettingActivity set = openSettings();
        click(set.findViewById(R.id.setting_pwd_ll));
        PwdManageActivity pm = open(PwdManageActivity.class, started(set, PwdManageActivity.class));
        click(pm.findViewById(R.id.manner_send_code));
        type(pm, R.id.manner_code_et, code(PHONE, "resetPassword"));
        type(pm, R.id.manner_new_password, "abcd1234");
        click(pm.findViewById(R.id.manner_commit));
        waitFor(pm::isFinishing);

        // Success updates the server's password and marks the local account as password-enabled.
        assertEquals("密码设置成功", toast());
        assertEquals("abcd1234", u.passwd);
        assertTrue(SharedPrefUtils.getInstance().getIsLoginByPwd());
    }

    @Test
    public void changeBoundPhone() {
        LocalServer.User u = login(PHONE);
        SharedPrefUtils.getInstance().setPhone(PHONE);
        MySettingActivity set = openSettings();
        click(set.findViewById(R.id.setting_phone_ll));
        ModifyPhoneActivity mp = open(ModifyPhoneActivity.class, started(set, ModifyPhoneActivity.class));
        click(mp.findViewById(R.id.modify_old_code_send));
        type(mp, R.id.modify_new_phone, NEW_PHONE);
        click(mp.findViewById(R.id.modify_new_code_send));
        // Both codes use the resetPassword type, one sent to the old phone and one to the new.
        type(mp, R.id.modify_old_code, code(PHONE, "resetPassword"));
        type(mp, R.id.modify_new_code, code(NEW_PHONE, "resetPassword"));
        type(mp, R.id.modify_new_pwd, "abcd1234");
        click(mp.findViewById(R.id.modify_commit));
        waitFor(mp::isFinishing);

        assertEquals("修改成功", toast());
        assertEquals(NEW_PHONE, u.phone);
        assertEquals("abcd1234", u.passwd);
        // The same user record is now found by the new phone, and the old phone finds none.
        assertSame(u, server.userByPhone(NEW_PHONE));
        assertNull(server.userByPhone(PHONE));
        assertEquals(NEW_PHONE, SharedPrefUtils.getInstance().getPhone());
        assertEquals(NEW_PHONE, SharedPrefUtils.getInstance().getPwdPhone());
    }

    @Test
    public void accountFormChecks() {
        login(PHONE);
        PwdManageActivity pm = open(PwdManageActivity.class);
        type(pm, R.id.manner_code_et, "123456");
        type(pm, R.id.manner_new_password, "abcd123");
        assertFalse(pm.findViewById(R.id.manner_commit).isEnabled());
        type(pm, R.id.manner_new_password, "abcd1234");
        assertTrue(pm.findViewById(R.id.manner_commit).isEnabled());

        ModifyPhoneActivity mp = open(ModifyPhoneActivity.class);
        // With the new-phone field still empty, sending a code only shows a toast.
        click(mp.findViewById(R.id.modify_new_code_send));
        assertEquals("请输入正确手机号码", toast());
        type(mp, R.id.modify_old_code, "123456");
        type(mp, R.id.modify_new_phone, NEW_PHONE);
        type(mp, R.id.modify_new_code, "123456");
        type(mp, R.id.modify_new_pwd, "abcd123");
        assertFalse(mp.findViewById(R.id.modify_commit).isEnabled());
        type(mp, R.id.modify_new_pwd, "abcd1234");
        assertTrue(mp.findViewById(R.id.modify_commit).isEnabled());

        ChangeNameActivity cn = open(ChangeNameActivity.class);
        // The rename button starts disabled and stays so for whitespace-only input.
        assertFalse(cn.findViewById(R.id.change_name).isEnabled());
        type(cn, R.id.change_name_et, "  ");
        assertFalse(cn.findViewById(R.id.change_name).isEnabled());
    }

    @Test
    public void changeNickname() {
        LocalServer.User u = login(PHONE);
        MySettingActivity set = openSettings();
        click(set.findViewById(R.id.setting_name_ll));
        Intent request = started(set, ChangeNameActivity.class);
        ChangeNameActivity cn = open(ChangeNameActivity.class, request);
        // Surrounding spaces are trimmed before saving, so " 股神 " is stored as "股神".
        type(cn, R.id.change_name_et, " 股神 ");
        click(cn.findViewById(R.id.change_name));
        waitFor(cn::isFinishing);

        assertEquals("修改成功", toast());
        assertEquals("股神", u.nickName);
        // Hands ChangeNameActivity's result code and intent back to the settings screen, which
        // must then show the new name.
        shadowOf(set).receiveResult(request, shadowOf(cn).getResultCode(), shadowOf(cn).getResultIntent());
        assertEquals("股神", text(set, R.id.setting_name));
        // A freshly opened settings screen and the resumed main screen must also show the new
        // name.
        assertEquals("股神", text(open(MySettingActivity.class), R.id.setting_name));
        backToMain();
        assertEquals("股神", text(main, R.id.my_name));
    }

    @Test
    public void changeAvatarFromGalleryAndCamera() throws IOException {
        LocalServer.User u = login(PHONE);
        MySettingActivity set = openSettings();
        // png(size) gives different bytes for different sizes, so the gallery and camera uploads
        // can be told apart.
        byte[] picked = png(16);
        // No Glide request is tagged on the icon yet; Glide keeps its request as the view tag once
        // it loads an image.
        assertNull(set.findViewById(R.id.setting_icon).getTag());
        click(set.findViewById(R.id.setting_icon_ll));
        PopupWindow popu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popu.isShowing());
        click(popu.getContentView().findViewById(R.id.image_select));
        Intent pick = nextStarted(set);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registers the picked bytes under the content URI the gallery result returns, so the
        // screen reads them through the content resolver.
        shadowOf(set.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picked));
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> u.headerImg != null);
        // The header URL carries the stored file's id in its id query parameter; the bytes stored
        // under it must equal the picked ones exactly.
        assertArrayEquals(picked, server.files.get(Uri.parse(u.headerImg).getQueryParameter("id")));
        // the screen reloads user/account/me and shows the new header
        ImageView icon = set.findViewById(R.id.setting_icon);
        waitFor(() -> icon.getTag() instanceof Request && ((Request) icon.getTag()).isComplete());

        String first = u.headerImg;
        click(set.findViewById(R.id.setting_icon_ll));
        // Reuses popu, which works only while the screen shows the same PopupWindow instance
        // again.
        click(popu.getContentView().findViewById(R.id.image_camer));
        assertEquals(Manifest.permission.CAMERA, shadowOf(set).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric records the permission request without answering it, so the test grants
        // CAMERA and calls the result callback itself.
        set.onRequestPermissionsResult(shadowOf(set).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = nextStarted(set);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] photo = png(24);
        // The camera is simulated by writing the photo to the cache-dir file named by the output
        // URI's last segment, where the screen reads it.
        try (FileOutputStream f = new FileOutputStream(new File(set.getCacheDir(), out.getLastPathSegment()))) {
            f.write(photo);
        }
        shadowOf(set).receiveResult(capture, Activity.RESULT_OK, null);
        // The second upload must replace the header URL, and its stored bytes must be the photo.
        waitFor(() -> !first.equals(u.headerImg));
        assertArrayEquals(photo, server.files.get(Uri.parse(u.headerImg).getQueryParameter("id")));
    }

    /**
     * Encodes a blank size-by-size ARGB bitmap as a PNG at quality 100.
     */
    private static byte[] png(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
