/*
 * Collects a phone number and passes it to SendCodeActivity. initData makes the status bar
 * translucent in light mode and disables the next button. onTextChanged enables the button only
 * when the field holds exactly 11 characters. onViewClicked sends the back row to keyboard-close
 * and finish(). It sends the next button to keyboard-close and a SendCodeActivity start carrying
 * the number as the "phone" extra. This activity is not finished there, so going back returns to
 * it.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.contract.LoginContract;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

public class LoginActivity extends BaseActivity implements LoginContract.View {


    @BindView(R.id.login_et)
    EditText loginEt;
    @BindView(R.id.login_next)
    Button loginNext;


    @Override
    public void happenError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(LoginActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(LoginActivity.this);

        // The text callback fires only on edits, so the starting state is set here.
        loginNext.setEnabled(false);

    }

    @Override
    protected void initPresenter() {

    }


    @OnClick({R.id.go_back, R.id.login_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                KeyBoardUtils.closeKeyBoard(this);
                finish();
                break;
            case R.id.login_next:

                String phoneNumber =  loginEt.getText().toString();
                // The raw, untrimmed text is forwarded. An empty field shows a prompt toast and
                // keeps the user here.
                if (phoneNumber.length() == 0) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                KeyBoardUtils.closeKeyBoard(this);
                Intent intent = new Intent(LoginActivity.this, SendCodeActivity.class);
                intent.putExtra("phone", phoneNumber);
                startActivity(intent);
                break;
        }
    }

    @OnTextChanged(value = R.id.login_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text) {
        // Counts characters of any kind: 10 or 12 characters disable the button, and 11 enables
        // it.
        loginNext.setEnabled(loginEt.getText().toString().length() == 11);
    }
}
