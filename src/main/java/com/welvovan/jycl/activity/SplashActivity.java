/*
 * Start screen that opens MainActivity as soon as initData runs and then closes itself.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;

/**
 * 引导页:直接进入主界面
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the splash off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
