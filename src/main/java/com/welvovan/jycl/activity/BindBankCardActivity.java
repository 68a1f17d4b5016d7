/*
 * Collects a name, an ID, a bank value and a phone number. The bind button is enabled only while
 * all four are filled in and the trimmed ID is exactly 18 characters. A click hands the four
 * values, plus the pay method from the launching intent, to the presenter. Every text change
 * re-reads all four fields into the string fields, so the click sends whatever was last checked.
 * The presenter answers through bindSucceed: on code 0 it forwards the returned req_data and the
 * pay method to the code-confirmation screen and closes this one, and any other code is shown as a
 * toast.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.BindBankCardBean;
import com.welvovan.jycl.contract.BindBankCardContract;
import com.welvovan.jycl.presenter.BindBankCardPresent;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;
import com.welvovan.jycl.view.ClearEditText;

public class BindBankCardActivity extends BaseActivity implements BindBankCardContract.View {
    /**
     * Trimmed copies of the four inputs, refreshed by onTextChange and read by bindBank. They stay
     * null until the first edit, but the button is disabled until then, so a click cannot send
     * them.
     */
    private String name;
    private String id;
    private String bank;
    private String person_phone;
    @BindView(R.id.tv_head_title)
    TextView mTitle;
    @BindView(R.id.person_name)
    ClearEditText mPersonName;
    @BindView(R.id.person_id)
    ClearEditText mPersonId;
    @BindView(R.id.person_bank)
    ClearEditText mPersonBank;
    @BindView(R.id.person_phone)
    ClearEditText mPersonPhone;
    @BindView(R.id.hint_text)
    TextView mHintText;
    @BindView(R.id.bind_bank)
    Button mBindBank;
    private BindBankCardContract.Presenter mPresenter;
    /**
     * Bound to all four inputs, so an edit in any one of them re-checks every field, and the
     * CharSequence argument is ignored. For example, with the name, bank and phone filled in but a
     * 17-character ID, the check fails and the button stays disabled.
     */
    @OnTextChanged({R.id.person_name, R.id.person_id, R.id.person_bank, R.id.person_phone})
    void onTextChange(CharSequence s) {
        name = mPersonName.getText().toString().trim();
        id = mPersonId.getText().toString().trim();
        bank = mPersonBank.getText().toString().trim();
        person_phone = mPersonPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(bank) && !TextUtils.isEmpty(person_phone) && id.length() == 18) {
            mBindBank.setEnabled(true);
            mBindBank.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBindBank.setEnabled(false);
            mBindBank.setTextColor(getResources().getColor(R.color.white));
        }
    }
    @BindView(R.id.show_bank_ll)
    LinearLayout mShowLl;
    @BindView(R.id.add_bank_ll)
    LinearLayout mAddLl;
    @BindView(R.id.bank_icon)
    ImageView mBankIcon;
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.bank_tail)
    TextView mBankTail;
    /**
     * Passed on both to the presenter and to the next screen. It is overwritten from the
     * "payMethod" extra in initData and is null if the launcher did not supply that extra.
     */
    String payMethod = "";
    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTitle.setVisibility(View.VISIBLE);
    payMethod=getIntent().getStringExtra("payMethod");
        mTitle.setText("绑定银行卡");
        // Starts disabled because no text change has fired yet to run the check.
        mBindBank.setEnabled(false);
        // Appends the customer service phone, read from the merchant info held by SharedPrefUtils,
        // to the hint.
        mHintText.setText("如需解绑或者换绑,请致电客服"+SharedPrefUtils.getInstance().getMechantInfo().getData().getCustomerPhone());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BindBankCardPresent(this, this);
    }

    @OnClick({R.id.go_back, R.id.bind_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.bind_bank:
                bindBank();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    /**
     * Sends the values cached by the last onTextChange instead of reading the views again.
     */
    private void bindBank() {
        mPresenter.bindBankCard(name, id, bank, person_phone,payMethod);
    }

    @Override
    public void bindSucceed(BindBankCardBean data) {
        // Only code 0 counts as success. The req_data from the response is the only server value
        // handed on to ConfirmBindBankCodeActivivity, and finish removes this form from the back
        // stack so that pressing back does not return to it.
        if (data.getCode() == 0) {
            Intent intent = new Intent(BindBankCardActivity.this, ConfirmBindBankCodeActivivity.class);
            intent.putExtra("req_data", data.getData().getReq_data());
            intent.putExtra("payMethod",payMethod);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void happenError() {

    }
}
