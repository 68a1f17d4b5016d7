/*
 * Help screen with a back button and five entries. Feedback opens WorkOrderActivity. Each of the
 * four agreement entries opens WebActivity with a title and a page address passed as the "title"
 * and "url" extras. No presenter is used, and initData only sets up the status bar and the
 * heading.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

/**
 * 答疑解惑界面
 */

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 修改状态栏字体颜色为深色
        tvHeadTitle.setText("答疑解惑");
        tvHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void happenError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @OnClick({R.id.go_back, R.id.question_feed, R.id.question_register, R.id.question_chelue, R.id.question_paiwei, R.id.question_guize})
    public void onViewClicked(View view) {
        // Declared once and assigned in each case that starts an activity; the back case finishes
        // instead and never assigns it.
        Intent intent;
        switch (view.getId()) {
            case R.id.go_back:
                // Closing returns the user to the screen that launched this one.
                finish();
                break;
            case R.id.question_feed:
                intent = new Intent(this, WorkOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.question_register:
                // The four agreement cases differ only in the two extras, so a new agreement
                // follows the same pattern with its own title and address.
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "网站用户使用协议");
                intent.putExtra("url", "http://h5.company.example/registerarg");
                startActivity(intent);
                break;
            case R.id.question_chelue:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "策略交易合作协议");
                intent.putExtra("url", "http://h5.company.example/strategyarg");
                startActivity(intent);
                break;
            case R.id.question_paiwei:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "排位赛协议");
                intent.putExtra("url", "http://h5.company.example/rankarg");
                startActivity(intent);
                break;
            case R.id.question_guize:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "充值提现协议");
                intent.putExtra("url", "http://h5.company.example/chargearg");
                startActivity(intent);
                break;
            default:break;
        }
    }
}
