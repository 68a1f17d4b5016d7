/*
 * Runs the withdrawal screen: it shows the balance, fee and rules, and lets the user pick one of
 * two withdrawal methods (Alipay or the quick bank-card method) and enter an amount. Every
 * onResume asks the presenter for the Alipay id, balance, account info and method list, and the
 * View callbacks below store or display each result. The submit button is enabled only when the
 * amount parses to a positive number and a method is checked. The checkbox listeners keep at most
 * one method checked. On submit the amount is checked against the balance. The Alipay or bank-card
 * path then confirms in a dialog before calling the presenter, and success callbacks close the
 * screen.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import butterknife.OnTextChanged;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.bean.WithDrawBean;
import com.welvovan.jycl.bean.WithDrawMethodBean;
import com.welvovan.jycl.contract.WithDrawContract;
import com.welvovan.jycl.dialog.PaymentDialog;
import com.welvovan.jycl.presenter.WithDrawPresenter;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

import java.math.BigDecimal;

public class WithDrawActivity extends BaseActivity implements WithDrawContract.View{

    @BindView(R.id.go_back)
    LinearLayout goBack;
    @BindView(R.id.withdraw_yu)
    TextView withdrawYu;
    @BindView(R.id.withdraw_input)
    EditText withdrawInput;
    @BindView(R.id.withdraw_shouxu)
    TextView withdrawShouxu;
    @BindView(R.id.recharge_all)
    TextView rechargeAll;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.tv_alipay_title)
    TextView tvAlipayTitle;
    @BindView(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.checkbox_kuanjie)
    CheckBox checkboxKuanjie;
    @BindView(R.id.img_iconkuaijie)
    ImageView imgIconkuaijie;
    @BindView(R.id.tv_kuanjie_title)
    TextView tvKuanjieTitle;
    @BindView(R.id.tv_draw_rule3)
    TextView mTvDrawRule3;
    @BindView(R.id.withdraw_next)
    Button withdrawNext;
    @BindView(R.id.with_draw_ll)
    LinearLayout withDrawLl;
    @BindView(R.id.tv_withdraw_fee)
    TextView tv_withdraw_fee;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.tv_draw_rule5)
    TextView mTvDrawRule5;
    @BindView(R.id.rl_kuaijie)
    RelativeLayout rlKuaijie;

    /**
     * Stays 0 until getBalaceSucceed arrives; recharge_all compares it exactly to 0, and submit
     * compares its Double.toString text with the input.
     */
    private double myBalance=0D;

    private WithDrawContract.Presenter mPresenter;
    MyPersonInfoBean personInfoBean;
    /**
     * Set only by a non-empty result from getAliPaySucceed; the Alipay path refuses to proceed
     * while it is empty.
     */
    private String aliId;
    private String PayModeAlipay;
    /**
     * Filled by the method-list callback and passed to the bind-card screen; it is null until that
     * callback has run.
     */
    private String PayModeKuaijie;

    @Override
    protected void initPresenter() {
        mPresenter=new WithDrawPresenter(this,this);
    }


    @OnTextChanged(R.id.withdraw_input)
    void onTextChanged(CharSequence text) {
        //当EditText文本框变化，激活提现按钮
        try {
            // Example: "0" or an empty field hides withDrawLl and disables submit, while "5"
            // enables submit only if a method is checked.
            if(TextUtils.isEmpty(text.toString())||Double.parseDouble(text.toString())<=0){
                withDrawLl.setVisibility(View.GONE);
                withdrawNext.setEnabled(false);
            }else {
                //判断是否选择了提现方式
                if (checkboxKuanjie.isChecked()||checkboxAlipay.isChecked()) {
                    withdrawNext.setEnabled(true);
                } else {
                    withdrawNext.setEnabled(false);
                }
            }
        }catch (Exception e){
            // Text that cannot be parsed, such as "." or "-", only shows a toast and leaves the
            // button state as it was.
            ToastUtils.show("请输入正确金额");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-requested on every resume, so data changed elsewhere (for example after binding a
        // card) is picked up when the user returns.
        mPresenter.getAliId();
        //获取账户余额
        mPresenter.getBalance();
        mPresenter.getAccountMe();
        mPresenter.getWithDrawMethodList();
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);  // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);  // 状态栏字体深色模式
        //禁用提现按钮
        withdrawNext.setEnabled(false);
        tv_head_title.setText("提现");
        tv_head_title.setVisibility(View.VISIBLE);


        // Reads the merchant info that the welcome screen stored; the fee is shown as given.
        tv_withdraw_fee.setText("1.提现手续费"+SharedPrefUtils.getInstance().getMechantInfo().getData().getWithdrawFee()+"元/笔");
        //设置账户余额
        String content = "账户余额：" + StringUtils.money(myBalance) + "元";
        SpannableString sp = new SpannableString(content);
        // The span starts after the full-width colon and ends before the final character, so in
        // "账户余额：12.00元" only "12.00" is coloured.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), content.indexOf("：")+1, content.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        withdrawYu.setText(sp);

        //设置提现规则说明
        mTvDrawRule3.setText(Html.fromHtml("3.选择提现到支付宝/银行卡,需要确认绑定的"+
                "<font color='"+"#E74242"+"'>支付宝账号/银行卡</font>;"));
        //客服电话
        String customerPhone = SharedPrefUtils.getInstance().getMechantInfo().getData().getCustomerPhone();
        mTvDrawRule5.setText(Html.fromHtml("4.提现遇到问题,请联系客服<font color='"+"#E74242"+"'>"+customerPhone+"</font>"));

        //监听事件
        rlKuaijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row only flips the checkbox; its listener below handles exclusivity
                // and the button state.
                checkboxKuanjie.setChecked(!checkboxKuanjie.isChecked());
            }
        });
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkboxAlipay.setChecked(!checkboxAlipay.isChecked());
            }
        });

        checkboxKuanjie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking this box unchecks the other. That fires the other listener with false,
                // which unchecks nothing more, so the listeners do not loop.
                if (b){
                    checkboxAlipay.setChecked(!b);
                }
                if (checkboxKuanjie.isChecked()||checkboxAlipay.isChecked()) {
                    // Same rule as the text watcher: a method must be checked and the amount must
                    // be positive.
                    if(isPositiveAmount(withdrawInput.getText().toString())){
                        withdrawNext.setEnabled(true);
                    }else {
                        withdrawNext.setEnabled(false);

                    }
                } else {
                    withdrawNext.setEnabled(false);
                }

            }
        });

        checkboxAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    checkboxKuanjie.setChecked(!b);
                }
                if (checkboxKuanjie.isChecked()||checkboxAlipay.isChecked()) {
                    if(isPositiveAmount(withdrawInput.getText().toString())){
                        withdrawNext.setEnabled(true);
                    }else {
                        withdrawNext.setEnabled(false);

                    }
                } else {
                    withdrawNext.setEnabled(false);
                }
            }
        });
    }



    @OnClick({R.id.go_back,R.id.recharge_all, R.id.withdraw_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.recharge_all:
                // Exact comparison with 0, so any non-zero balance, however small, is copied into
                // the field.
                if(myBalance==0){
                    ToastUtils.show("亲,当前无可提现余额");
                    return;
                }
                // Uses Double.toString, e.g. 12.5 becomes "12.5", the exact text that submit
                // recognises as the full balance.
                withdrawInput.setText(myBalance+"");
                break;
            case R.id.withdraw_next:
                //开始网络请求提现
                String input = withdrawInput.getText().toString().trim();
                if(StringUtils.isEmpty(input)){
                    return;
                }
                // When the input is exactly the balance's Double.toString text, the comparison is
                // skipped. Otherwise BigDecimal.compareTo ignores scale: with balance 12.5,
                // "12.50" passes (0) and "12.51" is rejected (-1).
                if(!Double.toString(myBalance).equals(input)){
                    //输入的金额不能大于余额，精确计算
                    BigDecimal bigMyBalance = BigDecimal.valueOf(myBalance);
                    BigDecimal bigInput;
                    try {
                        bigInput = new BigDecimal (input);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("请输入正确金额");
                        return;
                    }
                    int compareTo = bigMyBalance.compareTo(bigInput);
                    if(compareTo<0){
                        ToastUtils.show("可提现余额不足");
                        return;
                    }
                }
                // The checkbox listeners keep at most one box checked, so normally only one of the
                // two paths runs.
                if(checkboxAlipay.isChecked()){
                    //支付宝方式
                    withDrawAlipay(input);
                }
                if(checkboxKuanjie.isChecked()){
                    //快捷方式
                    rechangeKuaijie(input);
                }
                break;
        }
    }

    private void withDrawAlipay(String input) {
        if(TextUtils.isEmpty(aliId)){
            ToastUtils.show("请绑定支付宝后再进行充值");
            return;
        }
        PaymentDialog.getInstance(new PaymentDialog.Builder()
                .setContent("您绑定的支付宝账号为:"+"\n"+aliId)
                .setButtonString("取消","提现")
                .setType(1)
                .setIsCancel(false)
                .setonClickButtonListener(
                        new PaymentDialog.OnClickButtonListener() {
                            @Override
                            public void onClickButtonListener() {
                               // The presenter is called only after the user confirms; cancelling
                               // does nothing.
                               mPresenter.withDraw(input,aliId);
                            }
                            @Override
                            public void onClickButtonCancel() {
                            }
                        })).showDialog(getSupportFragmentManager());

    }

    private void rechangeKuaijie(String input) {
        // Nothing happens until getAccountMeSucced has delivered account info with data.
        if(personInfoBean!=null&&personInfoBean.getData()!=null){
            // Only the exact status text "已绑卡" counts as bound; any other value sends the user to
            // bind a card.
            if("已绑卡".equals(personInfoBean.getData().getCardBindStatus())){
               //创建dialog
                PaymentDialog.getInstance(new PaymentDialog.Builder()
                        .setContent("您绑定的银行卡账号为:" + "\n" + personInfoBean.getData().getBankName() + "  " + personInfoBean.getData().getCardNo())
                        .setButtonString("取消", "提现")
                        .setType(1)
                        .setIsCancel(false)
                        .setonClickButtonListener(
                                new PaymentDialog.OnClickButtonListener() {
                                    @Override
                                    public void onClickButtonListener() {
                                        mPresenter.applyWithdraw(input);
                                    }
                                    @Override
                                    public void onClickButtonCancel() {
                                    }
                                })).showDialog(getSupportFragmentManager());
            }else{
                //未绑卡前往绑定界面
                Intent intent = new Intent(WithDrawActivity.this, BindBankCardActivity.class);
                //传递提现方式
                intent.putExtra("payMethod", PayModeKuaijie);
                // PayModeKuaijie may still be null here if the method list has not yet arrived.
                startActivity(intent);

            }
        }
    }


    /**
     * Returns false for empty, non-numeric, zero or negative text instead of throwing.
     */
    private boolean isPositiveAmount(String text) {
        try {
            return !TextUtils.isEmpty(text) && Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void happenError() {

    }

    @Override
    public void withDrawSuccess(WithDrawBean bean) {
        // Success requires both code 0 and this exact message; any other response shows nothing
        // and keeps the screen open.
        if(bean.getCode()==0&&"请求成功".equals(bean.getMsg())){
            ToastUtils.show("提现申请已提交成功");
            finish();
            return;
        }
    }

    @Override
    public void getAliPaySucceed(String aliId) {
        // An empty result is ignored, so a previously fetched id is kept.
        if(!TextUtils.isEmpty(aliId)){
            this.aliId=aliId;
        }
    }

    @Override
    public void getBalaceSucceed(double balace) {
        //设置余额
        myBalance=balace;
        // Same formatting and colour span as in initData, now with the fetched balance.
        String content = "账户余额：" + StringUtils.money(myBalance) + "元";
        SpannableString sp = new SpannableString(content);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), content.indexOf("：")+1, content.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        withdrawYu.setText(sp);
    }

    @Override
    public void gettWithDrawMethodListSucced(WithDrawMethodBean bean) {
        // Because this runs on every resume, a usable quick method is re-checked each time, and
        // its listener then unchecks Alipay.
        if(bean.getData()!=null){
            //设置withDrawMethod
            PayModeAlipay = bean.getData().getAliPay().getWithdrawMethod();
            PayModeKuaijie = bean.getData().getFastPay().getWithdrawMethod();
            //快捷支付是否可用
            if(!bean.getData().getFastPay().isIsUsable()){
                // An unusable method has its row disabled, its checkbox hidden and its title
                // greyed, so it cannot be selected.
                rlKuaijie.setEnabled(false);
                checkboxKuanjie.setVisibility(View.GONE);
                tvKuanjieTitle.setText("快捷支付");
                tvKuanjieTitle.setTextColor(getResources().getColor(R.color.world_tv_gray));
            }else{
                //快捷支付可用，默认选中
                checkboxKuanjie.setChecked(true);
            }
            //支付宝是否可用
            if(!bean.getData().getAliPay().isIsUsable()){
                rlAlipay.setEnabled(false);
                checkboxAlipay.setVisibility(View.GONE);
                tvAlipayTitle.setText("支付宝");
                tvAlipayTitle.setTextColor(getResources().getColor(R.color.world_tv_gray));
            }else{
                //快捷支付不可用
                if(!bean.getData().getFastPay().isIsUsable()){
                    //支付宝可用，默认选中
                    checkboxAlipay.setChecked(true);
                }
            }
        }

    }

    @Override
    public void getAccountMeSucced(MyPersonInfoBean personInfoBean) {
        // Kept for the bank-card path, which reads the bind status, bank name and card number from
        // it.
        this.personInfoBean= personInfoBean;
    }

    @Override
    public void applyWithdrawSucced(BaseResponseBean bean) {
        // The server message is shown in both cases, and only code 0 closes the screen.
        if(bean.getCode()==0){
            ToastUtils.show(bean.getMsg());
            //关闭当前页面
            finish();
        }else{
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick and @OnTextChanged handlers to this
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw;
    }
}
