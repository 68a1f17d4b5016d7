/*
 * Form screen that collects a name, an ID card number and an Alipay account, checks that none is
 * blank, and hands them to AddBankPresenter. The presenter answers through the
 * AddBankContract.View callback bindSucceed, which shows a toast and closes the screen. The back
 * button and the commit button share one click handler that switches on the view id.
 */
package com.welvovan.jycl.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.contract.AddBankContract;
import com.welvovan.jycl.presenter.AddBankPresenter;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

/**
 * 绑定支付宝账户界面
 */
public class AddBankActivity extends BaseActivity implements AddBankContract.View, View.OnClickListener {
    private EditText mEtName;
    private EditText mEtIdCard;
    private EditText mEtAliAccount;
    /**
     * Created in initPresenter, which BaseActivity runs before initData, so it already exists when
     * any click reaches onClick.
     */
    private AddBankContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddBankPresenter(this, this);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        tvHeadTitle.setText("绑定支付宝");
        tvHeadTitle.setVisibility(View.VISIBLE);
        mEtName = findViewById(R.id.add_bank_name);
        mEtIdCard = findViewById(R.id.add_bank_id_card);
        mEtAliAccount = findViewById(R.id.add_bank_ali_account);
        findViewById(R.id.go_back).setOnClickListener(this);
        findViewById(R.id.add_bank_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.add_bank_commit:
                // Each field is trimmed before the check, so input of only spaces counts as empty:
                // "  " becomes "" and TextUtils.isEmpty rejects it.
                String name = mEtName.getText().toString().trim();
                String idCard = mEtIdCard.getText().toString().trim();
                String aliAccount = mEtAliAccount.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(aliAccount)) {
                    // If any one field is empty, the method stops here after the toast and never
                    // calls the presenter.
                    ToastUtils.show("请填写完整信息");
                    return;
                }
                // AddBankPresenter.bindAliApy(a, b, c) sends alipayName = a, alipayIdCard = b,
                // alipayId = c
                mPresenter.bindAliApy(name, idCard, aliAccount);
                break;
        }
    }

    @Override
    public void bindSucceed() {
        ToastUtils.show("绑定成功");
        finish();
    }
}
