/*
 * Password login for a phone number passed in by the launching screen. The login button starts
 * disabled and is turned on by onTextChanged. A click sends the phone and the trimmed password to
 * the presenter. On success the presenter calls loginSuccess, which saves the session id and user
 * id, closes this screen and one more from MyApp's list, and sets MyApp.isLoginOutSuccess. The
 * code-check button instead opens SendCodeActivity with the same phone.
 */
package com.welvovan.jycl.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.welvovan.jycl.contract.PwdContract;
import com.welvovan.jycl.presenter.PwdPresenter;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

import java.util.ArrayList;

public class PwdLoginActivity extends BaseActivity implements PwdContract.View {
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.pwd_login)
    Button pwdLogin;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    private PwdContract.Presenter mPresenter;
    /**
     * Intent extra "phone". It is reused for both the password login and the hand-off to
     * SendCodeActivity.
     */
    private String phone;

    @Override
    protected void initPresenter() {
        mPresenter = new PwdPresenter(this, this);
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Starts disabled because onTextChanged only runs once the text changes.
        pwdLogin.setEnabled(false);
    }

    // The login button is enabled only for passwords of at least 8 characters
    @OnTextChanged({R.id.pwd_et})
    void onTextChanged(CharSequence s) {
        // The length counts the raw text, but login sends the trimmed text. "abcdefg " is eight
        // characters and enables the button, yet "abcdefg" with seven is sent.
        pwdLogin.setEnabled(pwdEt.getText().toString().length() > 7);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @OnClick({R.id.go_back, R.id.pwd_code_check,R.id.pwd_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                KeyBoardUtils.closeKeyBoard(this);
                finish();
                break;
            case R.id.pwd_code_check:
                // Finishing after startActivity means going back from SendCodeActivity skips this
                // screen.
                Intent intent = new Intent(PwdLoginActivity.this, SendCodeActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                finish();
                break;
            case R.id.pwd_login:
                // The result comes back through loginSuccess. Nothing here disables the button
                // while the request runs.
                mPresenter.loginByPwd(phone,pwdEt.getText().toString().trim());
                break;
        }
    }
    @Override
    public void happenError() {

    }

    @Override
    public void loginSuccess(LoginSuccessBean loginSuccessBean) {
        // With no data, nothing is saved and the screen stays open.
        if (loginSuccessBean.getData() != null) {
            SharedPrefUtils.getInstance().setSessionId(loginSuccessBean.getData().getSessionValue());
            SharedPrefUtils.getInstance().setUserId(loginSuccessBean.getData().getUserId());
            // Also close the screen below this one in the activity stack
            ArrayList<Activity> activityList = MyApp.getInstance().activityList;
            // Index size minus two picks the entry just before the last. With a list of three
            // activities, the one at index 1 is finished.
            activityList.get(activityList.size() - 2).finish();
            ToastUtils.show("登录成功");
            // Set before this screen closes, so the flag is already true for whoever reads it once
            // this activity finishes.
            MyApp.isLoginOutSuccess = true;
            finish();
        }
    }
}
