/*
 * Lets the user set a new password with an SMS code sent to the phone number saved in shared
 * preferences. The bound view fields are filled by PwdManageActivity_ViewBinding. initData then
 * sets up the status bar and the title, and starts with submit disabled. Each text change in
 * either input re-checks whether submit may be enabled. Clicks go through onViewClicked to the
 * presenter, and modifySuccess is the contract callback that finishes the flow.
 */
package com.welvovan.jycl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.contract.PwdManagerContract;
import com.welvovan.jycl.presenter.PwdManagerPresenter;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusJudgeUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

/**
 * 密码管理界面
 */

public class PwdManageActivity extends BaseActivity implements PwdManagerContract.View {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.manner_code_et)
    EditText mannerCodeEt;
    @BindView(R.id.manner_send_code)
    TextView mannerSendCode;
    @BindView(R.id.manner_new_password)
    EditText mannerNewPassword;
    @BindView(R.id.manner_img_status)
    ImageView mannerImgStatus;
    @BindView(R.id.manner_commit)
    Button mannerCommit;

    /**
     * Created in initPresenter and used by the click handler both to request the code and to
     * submit the change.
     */
    private PwdManagerContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_mannger;
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new PwdManagerPresenter(this, this);
    }

    /**
     * Both inputs share this handler, and the argument is ignored. Both fields are re-read so the
     * button reflects the pair together. For example, code "123456" with an 8-character password
     * enables submit, while a 7-character password or a 5-digit code keeps it disabled.
     */
    @OnTextChanged({R.id.manner_code_et,R.id.manner_new_password})
    void onTextChanged(CharSequence s) {
        mannerCommit.setEnabled(mannerCodeEt.getText().toString().length() == 6 && mannerNewPassword.getText().toString().length() > 7);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 修改状态栏字体颜色为深色
        tvHeadTitle.setText("密码管理");
        tvHeadTitle.setVisibility(View.VISIBLE);
        // No text change has fired yet, so the rule in onTextChanged has not run and the button
        // must be disabled here.
        mannerCommit.setEnabled(false);  // button默认不可点击
    }

    @Override
    public void happenError() {

    }

    @OnClick({R.id.go_back, R.id.manner_send_code, R.id.manner_img_status, R.id.manner_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.manner_send_code:  // 获取验证码
                // The phone comes from saved preferences, not from user input. The send-code view
                // itself is also handed to the presenter.
                mPresenter.sendSms("resetPassword", SharedPrefUtils.getInstance().getPhone(), mannerSendCode);
                break;
            case R.id.manner_img_status:  // 修改密码显示状态
                // Toggles the password field's visibility and the status icon together, so the two
                // stay in step.
                StatusJudgeUtils.setPwdShowOrHidden(mannerNewPassword,mannerImgStatus);
                break;
            case R.id.manner_commit:  // 提交
                // Both values are trimmed before sending, so surrounding spaces never reach the
                // presenter.
                mPresenter.modifyPwd(mannerCodeEt.getText().toString().trim(), mannerNewPassword.getText().toString().trim());
                break;
            default:break;
        }
    }

    @Override
    public void modifySuccess(BaseResponseBean responseBean) {
        ToastUtils.show("密码设置成功");
        // After success, records that password login is enabled and stores the current phone as
        // the password phone, then closes the screen.
        SharedPrefUtils.getInstance().setIsLoginByPwd(true);
        SharedPrefUtils.getInstance().setPwdPhone(SharedPrefUtils.getInstance().getPhone());
        finish();
    }
}
