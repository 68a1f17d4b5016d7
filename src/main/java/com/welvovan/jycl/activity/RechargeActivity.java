/*
 * Drives the top-up screen, where the user enters an amount, picks fast pay or Alipay, and taps
 * next. Every onResume asks the presenter for the Alipay id, the balance, the available payment
 * methods and the account info. The presenter answers through the RechargeContract.View callbacks,
 * which store aliID, personInfoBean and the pay-mode strings and then enable, disable or preselect
 * the method rows. The text watcher and both checkbox listeners recompute whether the next button
 * is enabled from the amount and the checked boxes. Tapping next either opens a follow-up screen
 * or asks the presenter to apply a deposit, and that reply opens the bank-transfer screen.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.ApplyDepositBean;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.bean.PayMethodBean;
import com.welvovan.jycl.contract.RechargeContract;
import com.welvovan.jycl.presenter.RechargePresenter;
import com.welvovan.jycl.utils.LogUtils;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

public class RechargeActivity extends BaseActivity implements RechargeContract.View {
    @BindView(R.id.charge_yu)
    TextView chargeYu;
    @BindView(R.id.recharge_input)
    EditText rechargeInput;
    @BindView(R.id.pay_next)
    Button mPayNext;
    @BindView(R.id.go_back)
    LinearLayout goBack;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.img_iconkuaijie)
    ImageView imgIconkuaijie;
    @BindView(R.id.checkbox_kuanjie)
    CheckBox checkbox_kuanjie;
    @BindView(R.id.rl_kuaijie)
    RelativeLayout rlKuaijie;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.img_wangyin)
    ImageView imgWangyin;
    @BindView(R.id.checkbox_wangyin)
    CheckBox checkboxWangyin;
    @BindView(R.id.rl_wangyin)
    RelativeLayout rlWangyin;
    @BindView(R.id.tv_kuanjie_title)
    TextView tvKuanjieTitle;
    @BindView(R.id.tv_alipay_title)
    TextView tvAlipayTitle;
    @BindView(R.id.tv_wangyin_title)
    TextView tvWangyinTitle;
    /**
     * Set by getAliPaySucceed from a non-empty reply and stays null until one arrives. While it is
     * empty, the Alipay path opens AddBankActivity instead of paying.
     */
    private String aliID;
    /**
     * onResume calls this without a null check, so it must already be set by initPresenter.
     */
    private RechargeContract.Presenter mPresenter;
    private String PayModeAlipay;
    /**
     * Comes from the payment-method list and is passed to BindBankCardActivity when no card is
     * bound. It is null if that list has not arrived yet.
     */
    private String PayModeKuaijie;
    /**
     * Holds the latest account info; while it is null, tapping next with fast pay does nothing.
     */
    MyPersonInfoBean personInfoBean;
    /**
     * The lowest amount, in the same units as the typed text, that enables the next button. With
     * 100, "99.99" keeps the button disabled and "100" enables it.
     */
    private double minRechargAmout=100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RechargePresenter(this, this);
    }

    /**
     * Runs on every return to the screen, so balance, methods and account info are fetched again
     * after a bind-card or payment screen closes. The results arrive later through the callbacks,
     * so fields may hold earlier values in the meantime.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getAliId();
        mPresenter.getBalance();
        mPresenter.getpayMethodList();
        mPresenter.getAccountMe();
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tv_head_title.setText("充值");
        tv_head_title.setVisibility(View.VISIBLE);

        minRechargAmout=100;

        rechargeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit. "150" with a box checked enables the button, while "50" or
            // empty text disables it. Text that does not parse, such as ".", shows a toast and
            // leaves the button as it was.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!TextUtils.isEmpty(editable.toString()) && Double.parseDouble(editable.toString()) >= minRechargAmout) {
                        if (!checkbox_kuanjie.isChecked() && !checkboxAlipay.isChecked()) {
                            mPayNext.setEnabled(false);
                        } else {
                            mPayNext.setEnabled(true);
                        }
                    } else {
                        mPayNext.setEnabled(false);
                    }
                } catch (Exception e) {
                    ToastUtils.show("请输入正确金额");
                }
            }
        });

        // Tapping anywhere on the row toggles its checkbox, which in turn fires that checkbox's
        // listener below.
        rlKuaijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_kuanjie.setChecked(!checkbox_kuanjie.isChecked());
            }
        });

        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkboxAlipay.setChecked(!checkboxAlipay.isChecked());
            }
        });

        // The two payment methods are mutually exclusive
        checkbox_kuanjie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking this box unchecks Alipay. That setChecked fires the Alipay listener
                // with false, which only recomputes the button, so the two listeners do not loop.
                // Unchecking never touches the other box, so both boxes can end up unchecked.
                if (isChecked) {
                    checkboxAlipay.setChecked(!isChecked);
                }
                // Uses reachesMinimum so that an unparsable amount just disables the button here,
                // without a toast.
                if (!checkbox_kuanjie.isChecked() && !checkboxAlipay.isChecked()) {
                    mPayNext.setEnabled(false);
                } else {
                    mPayNext.setEnabled(reachesMinimum(rechargeInput.getText().toString()));
                }

            }
        });

        checkboxAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the fast-pay listener: checking Alipay unchecks fast pay, whose listener
                // then only recomputes the button.
                if (isChecked) {
                    checkbox_kuanjie.setChecked(!isChecked);
                }
                if (!checkbox_kuanjie.isChecked() && !checkboxAlipay.isChecked()) {
                    mPayNext.setEnabled(false);
                } else {
                    mPayNext.setEnabled(reachesMinimum(rechargeInput.getText().toString()));
                }

            }
        });
    }

    /**
     * Returns false for empty text or text that Double.parseDouble rejects. For example, "" and
     * "abc" give false and "100.0" gives true.
     */
    private boolean reachesMinimum(String text) {
        try {
            return !TextUtils.isEmpty(text) && Double.parseDouble(text) >= minRechargAmout;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The view binding attaches this handler to both the next and back views and passes the
     * clicked view, so the switch picks the action by id.
     */
    @OnClick({R.id.go_back, R.id.pay_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_next:
                // Only emptiness is checked here; the minimum amount is enforced only through the
                // button's enabled state.
                String trim = rechargeInput.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                     ToastUtils.show("请输入您充值的金额");
                     return;
                }
                // Alipay is handled before fast pay. Both branches would run if both boxes were
                // checked, but each checkbox listener unchecks the other box.
                if (checkboxAlipay.isChecked()) {
                    rechargeAlipay(trim);
                }
                if (checkbox_kuanjie.isChecked()) {
                    rechangeKuaijie(trim);
                }
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }
    /**
     * Does nothing until account info has arrived. If the card status is "已绑卡", it asks the
     * presenter to apply a deposit, whose reply comes to applyDepositSucced. Otherwise it opens
     * BindBankCardActivity with the fast-pay method string.
     */
    private void rechangeKuaijie(String money){
        if (personInfoBean != null && personInfoBean.getData()!=null) {
            if("已绑卡".equals(personInfoBean.getData().getCardBindStatus())){
                mPresenter.applyDeposit(money);
            }else {
                Intent intent = new Intent(this, BindBankCardActivity.class);
                LogUtils.e("PayModeKuaijie", PayModeKuaijie);
                intent.putExtra("payMethod", PayModeKuaijie);
                startActivity(intent);
            }
        }
    }

    /**
     * With no Alipay id yet, it opens AddBankActivity; otherwise it passes the id and the trimmed
     * amount text to AliPayActivity.
     */
    private void rechargeAlipay(String money) {
        if (StringUtils.isEmpty(aliID)) {
            startActivity(new Intent(this, AddBankActivity.class));
        } else {
            Intent intent = new Intent(this, AliPayActivity.class);
            intent.putExtra("ali", aliID);
            intent.putExtra("money", money);
            startActivity(intent);
        }
    }

    @Override
    public void happenError() {

    }

    @Override
    public void getAliPaySucceed(String data) {
        // Empty replies are ignored, so an id already stored is kept.
        if (!TextUtils.isEmpty(data)) {
            aliID = data;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void getBalance(String data) {
        String headString;
        // Empty data is shown as a balance of 0.
        if (TextUtils.isEmpty(data)) {
            headString = "账户余额：0元";
        } else {
            headString = "账户余额：" + data + "元";
        }
        SpannableString spanString = new SpannableString(headString);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Colours only the amount. For "12.5" the string is 10 characters long with the colon at
        // index 4, so the span covers indices 5 up to 9, which is "12.5". The label and the
        // trailing "元" keep their default colour.
        spanString.setSpan(span, headString.indexOf("：") + 1, headString.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        chargeYu.setText(spanString);
    }

    @Override
    public void getAccountMeSucced(MyPersonInfoBean data) {
        personInfoBean = data;
    }

    @Override
    public void getpayMethodListSucced(PayMethodBean data) {
        // A null data section leaves every row unchanged.
        if (data.getData() != null) {
            PayModeAlipay = data.getData().getAliPay().getPayMethod();
            PayModeKuaijie = data.getData().getFastPay().getPayMethod();
            LogUtils.e("PayModeKuaijie222", PayModeKuaijie);
            // An unusable method gets a disabled row and a hidden checkbox, so it cannot be chosen
            // by tapping; its title is reset and greyed.
            if (!data.getData().getFastPay().isIsUsable()) {
                rlKuaijie.setEnabled(false);
                checkbox_kuanjie.setVisibility(View.GONE);
                tvKuanjieTitle.setText("快捷支付");
                tvKuanjieTitle.setTextColor(getResources().getColor(R.color.world_tv_gray));
            } else {
                // Fast pay is preselected when it is usable and Alipay is not already checked. Alipay
                // is preselected only when fast pay is not usable, so at most one box starts checked.
                if (!checkboxAlipay.isChecked()) {
                    checkbox_kuanjie.setChecked(true);
                }
            }
            if (!data.getData().getAliPay().isIsUsable()) {
                rlAlipay.setEnabled(false);
                checkboxAlipay.setVisibility(View.GONE);
                tvAlipayTitle.setText("支付宝");
                tvAlipayTitle.setTextColor(getResources().getColor(R.color.world_tv_gray));
            } else {
                if (!data.getData().getFastPay().isIsUsable()) {
                    checkboxAlipay.setChecked(true);
                }
            }
            // The online-banking row only gets the disabled treatment; nothing here selects it.
            if (!data.getData().getEbankPay().isIsUsable()) {
                rlWangyin.setEnabled(false);
                checkboxWangyin.setVisibility(View.GONE);
                tvWangyinTitle.setText("网银转账");
                tvWangyinTitle.setTextColor(getResources().getColor(R.color.world_tv_gray));
            }

        }

    }

    @Override
    public void applyDepositSucced(ApplyDepositBean data,String amount) {
        // A code of 0 opens BankRechargeActivity with the bank and card details from the reply
        // plus the amount that was applied for. Any other code does nothing here.
        if (data.getCode() == 0) {
            Intent intent = new Intent(this, BankRechargeActivity.class);
            intent.putExtra("bankIcon", data.getData().getBankIcon());
            intent.putExtra("bankName", data.getData().getBankName());
            intent.putExtra("cardNo", data.getData().getCardNo());
            intent.putExtra("depositId", data.getData().getDepositId());
            intent.putExtra("userName", data.getData().getUserName());
            intent.putExtra("amount", amount);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 from a started screen closes this one; other results leave it open.
        if (resultCode == 1004) {
            finish();
        }
    }
}
