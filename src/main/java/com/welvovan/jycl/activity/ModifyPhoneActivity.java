/*
 * Collects a code for the old phone, a new phone number with its own code, and a new password,
 * then hands them to the presenter. The commit button is enabled only while the fields have the
 * required lengths. The two send buttons ask the presenter for a code and pass their own views
 * along. When the presenter reports success, the new number is stored in both phone preferences
 * and the screen closes.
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
import com.welvovan.jycl.contract.ModifyPhoneContract;
import com.welvovan.jycl.presenter.ModifyPhonePresenter;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusJudgeUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

public class ModifyPhoneActivity extends BaseActivity implements ModifyPhoneContract.View {
    @BindView(R.id.modify_old_code)
    EditText modifyOldCode;
    @BindView(R.id.modify_old_code_send)
    TextView modifyOldCodeSend;
    @BindView(R.id.modify_new_phone)
    EditText modifyNewPhone;
    @BindView(R.id.modify_new_code)
    EditText modifyNewCode;
    @BindView(R.id.modify_new_pwd)
    EditText modifyNewPwd;
    @BindView(R.id.modify_commit)
    Button modifyCommit;
    @BindView(R.id.modify_img_state)
    ImageView modifyImgState;
    @BindView(R.id.modify_new_code_send)
    TextView modifyNewCodeSend;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    private ModifyPhoneContract.Presenter mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = new ModifyPhonePresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @OnTextChanged({R.id.modify_new_code, R.id.modify_old_code, R.id.modify_new_phone,
            R.id.modify_new_pwd})
    void onTextChanged(CharSequence s) {
        // Runs after any edit in the four fields. It needs an old code of 6 characters, a phone of
        // 11, a new code of 6 and a password of at least 8, so a 7-character password keeps the
        // button disabled. Lengths count untrimmed text, while commit sends trimmed values.
        modifyCommit.setEnabled(modifyOldCode.getText().toString().length() == 6 &&
                modifyNewPhone.getText().toString().length() == 11 && modifyNewCode.getText().toString().length() == 6
                && modifyNewPwd.getText().toString().length() > 7);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvHeadTitle.setText("修改绑定手机");
        tvHeadTitle.setVisibility(View.VISIBLE);
        // Starts disabled because the length check runs only after an edit.
        modifyCommit.setEnabled(false);
    }

    @OnClick({R.id.go_back, R.id.modify_commit, R.id.modify_img_state, R.id
            .modify_new_code_send, R.id.modify_old_code_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.modify_commit:
                mPresenter.modifyPhone(modifyOldCode.getText().toString().trim(),
                        modifyNewPhone.getText().toString().trim(), modifyNewCode.getText()
                                .toString().trim(), modifyNewPwd.getText().toString().trim());
                break;
            case R.id.modify_img_state:
                StatusJudgeUtils.setPwdShowOrHidden(modifyNewPwd, modifyImgState);
                break;
            case R.id.modify_new_code_send:
                String phone = modifyNewPhone.getText().toString().trim();
                // Only an empty number is refused here; a number of any other length goes to the
                // presenter.
                if (phone.length() == 0) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                mPresenter.sendNewPhoneCode(phone, modifyNewCodeSend);
                break;
            case R.id.modify_old_code_send:
                // The old-phone code request takes no number, only the send button view.
                mPresenter.sendOldPhoneCode(modifyOldCodeSend);
                break;
        }
    }

    @Override
    public void success(String phone) {
        // The same new number is written to both preferences.
        SharedPrefUtils.getInstance().setPhone(phone);
        SharedPrefUtils.getInstance().setPwdPhone(phone);
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void happenError() {

    }
}
