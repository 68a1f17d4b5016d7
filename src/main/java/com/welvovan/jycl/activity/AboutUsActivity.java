/*
 * About screen with a title, a version line and a back button. It has no presenter, so
 * initPresenter is empty, and initData does all the setup after BaseActivity has set the layout.
 */
package com.welvovan.jycl.activity;

import android.view.View;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 修改状态栏字体颜色为深色
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        tvHeadTitle.setText("关于我们");
        tvHeadTitle.setVisibility(View.VISIBLE);
        TextView tvVersion = findViewById(R.id.about_us_version);
        // The version line is the fixed prefix followed by whatever NumUtil.getVerName returns for
        // this context.
        tvVersion.setText("当前版本 V" + NumUtil.getVerName(this));
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
