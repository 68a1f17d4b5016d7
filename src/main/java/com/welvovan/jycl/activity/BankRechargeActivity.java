/*
 * Confirms a bank deposit with a verification code. initData reads the amount, bank details and
 * depositId from the intent and shows them. Typing in et_code runs onTextChange, which stores the
 * trimmed code and enables the confirm button only while that code is non-empty. A click hands
 * depositId and code to the presenter, which reports back through confirmDepositSucced. A zero
 * response code returns to MainActivity; any other code shows the server's message.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.ApplyDepositBean;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.contract.BankRechargeContract;
import com.welvovan.jycl.presenter.BankRechargePresent;
import com.welvovan.jycl.utils.ToastUtils;

public class BankRechargeActivity extends BaseActivity implements BankRechargeContract.View {
    @BindView(R.id.go_back)
    LinearLayout goBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.tv_chargeamount)
    TextView tvChargeamount;
    @BindView(R.id.img_bank_icon)
    ImageView imgBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_weihao)
    TextView tvBankWeihao;
    @BindView(R.id.tv_bank_phone)
    TextView tvBankPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bind_bank)
    Button bindBank;

    /**
     * Created in initPresenter; recharge relies on it being set before any click.
     */
    BankRechargePresent mPresenter;

    ApplyDepositBean applyDepositBean;

    /**
     * Updated on each text change with the trimmed input; this stored value, not a fresh read of
     * the field, is what recharge sends.
     */
    String code;
    String amount;

    private String bankIcon;
    private String bankName;
    private String cardNo;
    /**
     * Taken from the intent; it identifies the deposit that the code confirms.
     */
    private String depositId;

    private String userName;

    @Override
    protected void initPresenter() {
        mPresenter = new BankRechargePresent(this, this);
    }

    @Override
    public void happenError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnTextChanged(R.id.et_code)
    void onTextChange(CharSequence s) {
        // Trimming makes a code of only spaces count as empty, which leaves the button disabled;
        // for example, " 1234 " is stored as "1234".
        code = etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            bindBank.setEnabled(true);
            bindBank.setTextColor(getResources().getColor(R.color.white));
        } else {
            bindBank.setEnabled(false);
            bindBank.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void initData() {
        // Cast from the Serializable extra; getSerializableExtra yields null when the extra is
        // absent.
        applyDepositBean = (ApplyDepositBean) getIntent().getSerializableExtra("applyDepositBean");

        amount = getIntent().getStringExtra("amount");
        bankIcon = getIntent().getStringExtra("bankIcon");
        bankName = getIntent().getStringExtra("bankName");
        cardNo = getIntent().getStringExtra("cardNo");
        depositId = getIntent().getStringExtra("depositId");
        userName = getIntent().getStringExtra("userName");

        tvHeadTitle.setText("充值");
        tvHeadTitle.setVisibility(View.VISIBLE);
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.icon_wangyin);
        // The icon_wangyin placeholder is shown while the bank icon loads.
        Glide.with(this).load(bankIcon).apply(options).into(imgBankIcon);
        tvBankPhone.setText("预留手机号:" + userName);
        tvChargeamount.setText("充值金额:" + amount + "元");
        tvBankName.setText(bankName);
        tvBankWeihao.setText(cardNo);

        bindBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recharge();
            }
        });

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends depositId and code as they stand. The button is enabled only while code is non-empty,
     * so a click normally carries a code.
     */
    private void recharge() {
        mPresenter.confirmDeposit(depositId, code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_recharge;
    }

    @Override
    public void confirmDepositSucced(BaseResponseBean baseResponseBean) {
        // A response code of 0 means success. Any other code shows its msg in a long toast and the
        // screen stays open.
        if (baseResponseBean.getCode() == 0) {
            ToastUtils.show("充值成功");
            Intent intent = new Intent(this, MainActivity.class);
            // Starts MainActivity with the extra "position" set to 4, for MainActivity to read.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("position", 4);
            startActivity(intent);
        } else {
            ToastUtils.showLong(baseResponseBean.getMsg());
        }
    }
}
