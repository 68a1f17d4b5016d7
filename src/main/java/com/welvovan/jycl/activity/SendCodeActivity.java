/*
 * Logs a user in with an SMS code for the phone number received in the "phone" extra. The login
 * button is enabled only while the code field holds exactly six characters. Clicks ask the
 * presenter to send a code, submit the code, switch to password login or go back. On loginSuccess
 * the session and user ids are stored, a login flag is set, and every activity in the app's list
 * except the first is finished. The presenter is released in onDestroy.
 */
package com.welvovan.jycl.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.LoginSuccessBean;
import com.welvovan.jycl.contract.SendCodeContract;
import com.welvovan.jycl.presenter.SendCodePresenter;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

import java.util.ArrayList;

public class SendCodeActivity extends BaseActivity implements SendCodeContract.View {

    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.send_code_et)
    EditText sendCodeEt;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.send_code_login)
    Button sendCodeLogin;
    @BindView(R.id.send_code_check)
    TextView sendCodeCheck;

    private SendCodeContract.Presenter mPresenter;
    /**
     * Taken from the launching intent. getStringExtra gives null if the extra is absent, and that
     * null then reaches the presenter calls.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_code;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SendCodePresenter(this, this);
    }

    @OnTextChanged(R.id.send_code_et)
    void onTextChanged(CharSequence s) {
        // Counts untrimmed characters: "12345" keeps the button disabled, while "123456" or "12345
        // " enables it.
        if (sendCodeEt.getText().toString().length() == 6) {
            sendCodeLogin.setEnabled(true);
        } else {
            sendCodeLogin.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        phone = getIntent().getStringExtra("phone");
        sendCodeCheck.setVisibility(View.VISIBLE);
        // Starts disabled because no code has been typed yet; the text watcher changes it from
        // here on.
        sendCodeLogin.setEnabled(false);
    }

    @Override
    public void happenError() {

    }

    @OnClick({R.id.go_back, R.id.send_code, R.id.send_code_check, R.id.send_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                KeyBoardUtils.closeKeyBoard(SendCodeActivity.this);
                finish();
                break;
            case R.id.send_code:
                // The sendCode view itself is passed to the presenter along with the phone.
                mPresenter.sendCode(phone, sendCode);
                break;
            case R.id.send_code_check:
                // The phone number is passed on, and this screen closes, so back returns to the
                // screen before it.
                Intent intent = new Intent(SendCodeActivity.this, PwdLoginActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                finish();
                break;
            case R.id.send_code_login:
                String code = sendCodeEt.getText().toString().trim();
                // The trimmed code is checked, so a code of six spaces passes the enable rule but
                // is stopped here with a toast.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }

                KeyBoardUtils.closeKeyBoard(SendCodeActivity.this);
                mPresenter.loginByCode(phone, code);
                break;
        }
    }

    @Override
    public void loginSuccess(LoginSuccessBean bean) {
        // Null data means nothing happens: no toast, no stored ids, and no screen is closed.
        if (bean.getData() != null) {
            SharedPrefUtils.getInstance().setSessionId(bean.getData().getSessionValue());
            SharedPrefUtils.getInstance().setUserId(bean.getData().getUserId());
            ArrayList<Activity> activityList = MyApp.getInstance().activityList;
            MyApp.isLoginOutSuccess = true;
            // The loop starts at index 1, so the first activity in the list stays open. With three
            // activities it finishes those at indexes 1 and 2, this screen among them if it is in
            // the list.
            for (int i = 1; i < activityList.size(); i++) {
                activityList.get(i).finish();
            }
            ToastUtils.show("登录成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the presenter after the activity is destroyed.
        mPresenter.remove();
    }

}
