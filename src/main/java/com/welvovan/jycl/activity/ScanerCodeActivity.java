/*
 * Scan screen that shows only a title, a static hint layout and a back button; it has no presenter
 * and does no camera work.
 */
package com.welvovan.jycl.activity;

import android.view.View;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

/**
 * 扫一扫界面:此版本不带相机扫码,只显示提示
 */
public class ScanerCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scaner_code;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // Same status bar setup as the other screens: the bar is made translucent first, then its
        // text is switched to dark.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        tvHeadTitle.setText("扫一扫");
        tvHeadTitle.setVisibility(View.VISIBLE);
        // The back button is the only interaction on this screen; it closes the screen.
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
