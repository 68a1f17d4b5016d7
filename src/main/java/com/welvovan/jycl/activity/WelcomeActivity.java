/*
 * Shows the launch screen: it starts the push services, closes itself if it is not the root of its
 * task, records app usage and fetches merchant settings into SharedPrefUtils for later screens.
 * The merchant request runs on an IO thread and delivers on the main thread; its result never
 * affects navigation. Each onResume checks the network: offline shows a blocking dialog, online
 * starts a 2-second countdown whose finish opens MainActivity and closes this screen. onDestroy
 * cancels the countdown so a destroyed screen never launches the main page.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.welvovan.jycl.R;
import com.welvovan.jycl.bean.MerchantInfoBean;
import com.welvovan.jycl.bean.WecomeImgBean;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.NetUtils;
import com.welvovan.jycl.push.MyIntentService;
import com.welvovan.jycl.push.MyPushService;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.igexin.sdk.PushManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 欢迎界面,执行http请求并跳转至主界面
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * Built in onCreate only after the task-root check, and started from onResume; it stays null
     * when the screen closes early.
     */
    private Timer timer;
    private ImageView mImageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both push calls run before the task-root check, so they happen even when this instance
        // closes at once.
        PushManager.getInstance().initialize(this.getApplicationContext(), MyPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), MyIntentService.class);
        // Activity在桌面显示，但是启动又不是MAIN/LAUNCHER的其他页面(本页名称相同),直接关闭此页面
        if (!isTaskRoot()) {
            finish();
            // Returning here skips the layout, stats, timer creation and request, which is why
            // onDestroy must handle a null timer.
            return;
        }
        setContentView(R.layout.activity_welcome);
        mImageView=findViewById(R.id.wecome_img);
        // 监听应用程序运行情况
        StatService.start(this);
        // 2000 ms in total with a tick every 1000 ms; the ticks do nothing, only onFinish matters,
        // and nothing starts until onResume calls start().
        timer = new Timer(2000, 1000);
        // 获取商户参数
        getMerchantInfo();
    }

    /**
     * 获取商户信息
     */
    private void getMerchantInfo() {
        // Errors and completion are ignored, so a failed request leaves any previously stored
        // merchant info in place and startup goes on regardless.
        ApiService apiService = NetClient.getInstance().net().create(ApiService.class);
        apiService.getMerchantInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MerchantInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MerchantInfoBean mechantInfoBean) {
                        if (mechantInfoBean != null) {
                            // The stored bean is read later, for example for the withdrawal fee
                            // and customer phone on the withdrawal screen.
                            SharedPrefUtils.getInstance().setMechantInfo(mechantInfoBean);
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

    private void getImage() {
        ApiService apiService = NetClient.getInstance().net().create(ApiService.class);
        apiService.getStartImg().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WecomeImgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WecomeImgBean bean) {
                        Glide.with(WelcomeActivity.this)
                                .load(bean.getData().get(0))
                                .transition(GenericTransitionOptions.with(R.anim.animation_alpha))
                                .into(mImageView);
                        timer.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        timer.start();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 首次启动APP需要判断网络连接情况
        if (!NetUtils.isNetWorkConnection(this)) {
            DialogUtils.getInstance(new DialogUtils.Builder()
                    .setTitle("提醒")
                    .setMessage("暂无网络连接,请设置网络")
                    .setIsCancel(false)
                    .setNegtive("退出应用")
                    .setPositive("开启网络")
                    .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                        @Override
                        public void clickNegtive() {
                            //退出软件
                            finish();
                        }

                        @Override
                        public void clickPositive() {
                            //打开网络设置界面
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    })).showDialog(getSupportFragmentManager());
        } else {//有网络连接则启动timer
            // The countdown's onFinish is the only path to MainActivity.
            timer.start();
        }
    }


    private void goToMain() {
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        // Finishing after starting MainActivity keeps Back on the main page from returning to this
        // screen.
        finish();
    }

    /**
     * 欢迎倒计时页面，倒计时2s之后进入页面
     */
    class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {//倒数计时时回调

        }

        @Override
        public void onFinish() { //倒数计时完成后回调,进入主界面
            // Runs once, 2000 ms after start(), unless onDestroy cancelled the countdown first.
            goToMain();
        }
    }

    private void goToSplash() {
        startActivity(new Intent(WelcomeActivity.this, SplashActivity.class));
        finish();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_exit);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling drops the pending onFinish, so MainActivity is not started after this screen
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
    }


}
