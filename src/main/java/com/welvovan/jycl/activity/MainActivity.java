/*
 * Hosts the app's bottom tab bar and its in-app update flow. Checking a tab asks the presenter for
 * the version. Except for the home tab, it then swaps fragments only when the stored login state
 * says the user is logged in; otherwise it falls back to the home tab and opens the login screen.
 * A version reply carrying an update flag shows a prompt whose positive button requests storage
 * permission, downloads the package to a cache or downloads folder, and installs it only when its
 * package name and signatures match the running app. An event bus subscription and onResume keep
 * the unread-message badge current.
 */
package com.welvovan.jycl.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.base.Event;
import com.welvovan.jycl.bean.MsgNumBean;
import com.welvovan.jycl.bean.VersionBean;
import com.welvovan.jycl.contract.MainContract;
import com.welvovan.jycl.net.NetUtils;
import com.welvovan.jycl.presenter.MainPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.HProgressDialogUtils;
import com.welvovan.jycl.utils.L;
import com.welvovan.jycl.utils.RxBusUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.UpLoadDialog;
import com.welvovan.jycl.utils.UpdateAppHttpUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MainContract.View {

    @BindView(R.id.radio_word)
    RadioButton radioWord;
    @BindView(R.id.radio_my)
    RadioButton radioMy;
    @BindView(R.id.radio_message)
    RadioButton radioMessage;
    @BindView(R.id.radio_game)
    RadioButton radio_game;
    @BindView(R.id.main_group)
    RadioGroup mainGroup;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.radio_gold)
    RadioButton radioGold;
    @BindView(R.id.radio_gold2)
    RadioButton radio_gold2;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;
    private DialogUtils mDialogUtils;
    private MainContract.Presenter mPresenter;
    private CompositeDisposable mDisposable;
    /**
     * Set when the user chooses to go to settings after denying storage permission; the next
     * onResume asks again once and clears it.
     */
    private boolean isUpDown = false;
    /**
     * Download URL from the last version reply with update flag "1" or "2"; it is stored before
     * the prompt so that checkPerssion and the permission callback can read it later.
     */
    private String downLoadPath;
    /**
     * Set by onActivityResult for request code 99, so that the next onResume asks for the version
     * again.
     */
    private boolean isInstall;

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        mainGroup.setOnCheckedChangeListener(this);
        // radio_gold2 becoming checked while radioGold is not clicks radioGold, which routes
        // through mainGroup and runs the gold branch of onCheckedChanged.
        radio_gold2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!radioGold.isChecked() && isChecked){
                    radioGold.performClick();
                }
            }
        });
        // The group listener is already set, so this fires onCheckedChanged with radio_word and
        // loads the HOME fragment.
        radioWord.setChecked(true);
        // The container must exist before receiveData, because its onSubscribe adds the
        // subscription here.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        receiveData();
        judgeNotify();
        mPresenter.getVersion();
        // A position extra of 4 selects the My tab; the login check in onCheckedChanged still
        // applies, so a logged-out user lands on home instead.
        int pos = getIntent().getIntExtra("position", 0);
        //设置点击的是我的界面
        if (pos == 4)
            radioMy.setChecked(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Places the badge with left margin = half the message tab width plus half the badge
        // width; for example, a 200 px tab and a 40 px badge give 120 px. This runs on focus
        // change, by which time the views have been measured.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(message.getLayoutParams());
        params.leftMargin = radioMessage.getWidth() / 2 + message.getWidth() / 2;
        message.setLayoutParams(params);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Cleared on every tab change; only the radio_gold case checks it again, so it stays
        // checked only while the gold tab is chosen.
        radio_gold2.setChecked(false);
        switch (checkedId) {
            // Home needs no login, so it is the fallback target of every other branch.
            case R.id.radio_word:
                mPresenter.getVersion();
                mPresenter.changeFragment("HOME", getSupportFragmentManager());
                break;
            case R.id.radio_game:
                mPresenter.getVersion();
                // Without a login, checking radioWord fires this method again with radio_word,
                // which loads HOME, and then the login screen is opened.
                if (SharedPrefUtils.getInstance().isLogin()) {
                    mPresenter.changeFragment("GAME", getSupportFragmentManager());
                } else {
                    radioWord.setChecked(true);
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.radio_gold:
                mPresenter.getVersion();
                radio_gold2.setChecked(true);
                if (SharedPrefUtils.getInstance().isLogin())
                    mPresenter.changeFragment("GOLD", getSupportFragmentManager());
                else {
                    radioWord.setChecked(true);
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.radio_message:
                mPresenter.getVersion();
                if (SharedPrefUtils.getInstance().isLogin())
                    mPresenter.changeFragment("MESSAGE", getSupportFragmentManager());
                else {
                    radioWord.setChecked(true);
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.radio_my:
                mPresenter.getVersion();
                if (SharedPrefUtils.getInstance().isLogin())
                    mPresenter.changeFragment("MY", getSupportFragmentManager());
                else {
                    radioWord.setChecked(true);
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void happenError() {

    }

    /**
     * 监听返回键,2s内再按一次退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last hint shows the hint and restarts the
            // window. For example, presses at 10000 and 11500 ms exit the app, while presses at
            // 10000 and 12500 ms show the hint twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {  //大于2000ms
                Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                MyApp.getInstance().removeAll();
            }
            // Back is consumed in both branches, so it never reaches the default handling that
            // would finish only this activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries the permission request once after the user returns from settings.
        if (isUpDown) {
            checkPerssion();
            isUpDown = false;
        }
        if (isInstall) {
            isInstall = false;
            mPresenter.getVersion();
        }
        // Refreshes the badge count on every return, but only for a logged-in user.
        if (SharedPrefUtils.getInstance().isLogin())
            mPresenter.getMsgNum();
        // With no network, a dialog is shown; once the network is back, any earlier dialog is
        // dismissed.
        if (!NetUtils.isNetWorkConnection(this))
            onNetworkDisConnected();
        else if (mDialogUtils != null)
            mDialogUtils.dismiss();
        // App-wide flags on MyApp steer the tab on return: a logout goes to home and a search
        // click goes to gold; they are only read here.
        if (MyApp.isLoginOutSuccess) {
            radioWord.setChecked(true);
        }
        if (MyApp.isSearchClick) {
            radioGold.setChecked(true);
        }
    }

    protected void onNetworkDisConnected() {

        // The positive button opens the system settings screen; the negative button only shows a
        // toast.
        mDialogUtils = DialogUtils.getInstance(new DialogUtils.Builder().setTitle("网络提醒")
                .setMessage("网络连接失败,请检查网络").setIsCancel(true).setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                    @Override
                    public void clickNegtive() {

                        ToastUtils.show("暂无网络连接");
                    }

                    @Override
                    public void clickPositive() {

                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                }));
        mDialogUtils.showDialog(getSupportFragmentManager());
    }

    /**
     * Sets the flag before checking the tab, because checking runs the gold branch of
     * onCheckedChanged at once.
     */
    public void showGold() {
        MyApp.isShowNewStrategy = true;
        radioGold.setChecked(true);
    }

    public void showSimulate() {
        MyApp.isShowSimulate = true;
        radio_game.setChecked(true);
    }

    public void showWorld() {
        radioWord.setChecked(true);
    }

    @Override
    public void getNumSuccess(MsgNumBean bean) {
        // A count of 0 hides the badge; INVISIBLE keeps its layout space. Counts below 99 show the
        // number, and 99 or more show "99+", so 98 shows "98" and 99 shows "99+".
        if (bean.getData() == 0) {
            message.setVisibility(View.INVISIBLE);
        } else {
            message.setVisibility(View.VISIBLE);
            int num = bean.getData();
            if (num < 99) {
                message.setText("" + num);
            } else {
                message.setText("99+");
            }
        }

    }


    @Override
    public void getVersionSuccess(VersionBean bean) {
        // Flag "1" shows a cancelable prompt with a cancel button, and flag "2" shows a
        // non-cancelable prompt without one; "0" and any other value, null included, show nothing.
        if (!"0".equals(bean.getData().getUpdateFlag())) {
            if ("1".equals(bean.getData().getUpdateFlag())) {
                downLoadPath = bean.getData().getDownloadPath();
                DialogUtils.getInstance(new DialogUtils.Builder().setTitle("升级提醒").setMessage("发现新版本,是否升级").setIsCancel(true)
                        .setNegtive("取消").setPositive("升级")
                        .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                            @Override
                            public void clickNegtive() {

                            }

                            @Override
                            public void clickPositive() {

                                checkPerssion();
                            }
                        })).showDialog(getSupportFragmentManager());
            } else if ("2".equals(bean.getData().getUpdateFlag())) {
                downLoadPath = bean.getData().getDownloadPath();
                DialogUtils.getInstance(new DialogUtils.Builder().setTitle("升级提醒").setMessage("发现新版本,为了您更好的体验,请立即升级").setIsCancel(false)
                        .setIsHiddenNegtive(true).setPositive("立即升级")
                        .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                            @Override
                            public void clickNegtive() {

                            }

                            @Override
                            public void clickPositive() {

                                checkPerssion();
                            }
                        })).showDialog(getSupportFragmentManager());
            }
        }
    }

    /**
     * Each "read" event on the bus refetches the unread count; the subscription is kept in
     * mDisposable so onDestroy can end it.
     */
    private void receiveData() {
        RxBusUtil.getInstance().toObservable(Event.class).subscribe(new Observer<Event>() {

            @Override
            public void onSubscribe(Disposable d) {

                mDisposable.add(d);
            }

            @Override
            public void onNext(Event event) {

                if ("read".equals(event.getAction())) {
                    mPresenter.getMsgNum();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription, so the bus no longer calls back into a destroyed
        // activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.clear();
        }
    }

    /**
     * 判断是否打开了通知
     */
    @SuppressLint("NewApi")
    private void judgeNotify() {
        // Reads whether notifications are enabled for the app.
        NotificationManagerCompat manager = NotificationManagerCompat.from(MyApp.getInstance().getApplicationContext());
        boolean isOpen = manager.areNotificationsEnabled();
    }

    /**
     * Reacts only to request code 200, the code checkPerssion uses. A grant starts the download; a
     * denial shows a dialog whose go-to-settings action arms the retry in onResume.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200) {
                startDownApp(downLoadPath);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                UpLoadDialog.getInstance(MainActivity.this).showUpLoad(MainActivity.this, new UpLoadDialog.OnClickGo() {
                    @Override
                    public void goSetting() {
                        isUpDown = true;
                    }
                });
            }
        }
    };

    public void checkPerssion() {
        // Runtime permission requests exist from API 23 on; below that, the download starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this)
                    .requestCode(200)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(listener)
                    .start();
        } else {
            startDownApp(downLoadPath);
        }
    }


    /**
     * Builds the download request, picks a folder and installs the package only after its
     * signature check passes.
     */
    private void startDownApp(String downloadUrl) {
        UpdateAppBean bean = new UpdateAppBean();
        bean.setApkFileUrl(downloadUrl);
        String targetPath = "";
        // With external storage mounted or built in, the app's external cache dir is preferred. If
        // reading it throws, for example on a null result, targetPath stays empty and the public
        // Downloads folder is used instead. Otherwise the internal cache dir is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            try {
                targetPath = getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(targetPath)) {
                File sdcardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                targetPath = sdcardDir.getAbsolutePath();
            }
        } else {
            targetPath = getCacheDir().getAbsolutePath();
        }
        bean.setTargetPath(targetPath);
        bean.setHttpManager(new UpdateAppHttpUtil());
        UpdateAppManager.download(this, bean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(MainActivity.this, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // Progress arrives as a fraction and is shown as a whole percent; for example,
                // 0.456 becomes 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void setMax(long totalSize) {
                L.msg("setMax() called with: totalSize = [" + totalSize + "]");
            }

            // Closes the progress dialog first. A package that fails the check is deleted and
            // reported, and only a verified one is installed.
            @Override
            public boolean onFinish(File file) {
                HProgressDialogUtils.cancel();
                if (!hasSameSignature(file)) {
                    if (file != null) {
                        file.delete();
                    }
                    ToastUtils.show("安装包校验失败");
                    return true;
                }
                AppUpdateUtils.installApp(MainActivity.this, file);
                return true;
            }

            @Override
            public void onError(String msg) {
                HProgressDialogUtils.cancel();
                L.msg("onError() called with: msg = [" + msg + "]");
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    /**
     * Returns false for a missing file, an unreadable archive, missing signatures or any
     * exception. It returns true only when the archive's package name equals this app's and both
     * signature arrays are equal element by element, in the same order.
     */
    private boolean hasSameSignature(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 marks a return from the install step; the version is then asked for
        // again in onResume.
        switch (requestCode) {
            case 99:
                isInstall = true;
                break;
        }
    }


}
