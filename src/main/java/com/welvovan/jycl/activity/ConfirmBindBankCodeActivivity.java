/*
 * Lets the user type a verification code that confirms a bank-card binding. initData reads
 * req_data and payMethod from the launching Intent and wires the confirm button and the back row.
 * The confirm button is enabled while the code field holds text. Tapping it sends req_data, the
 * trimmed code and payMethod through ApiService.confirmBindBank on an IO thread, with the result
 * handled on the main thread. A response code of 0 shows a toast and closes the screen; any other
 * code, or an error, shows the message and leaves the screen open.
 */
package com.welvovan.jycl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.LogUtils;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConfirmBindBankCodeActivivity extends BaseActivity implements BaseView {

    @BindView(R.id.change_code_et)
    EditText changeCodeEt;
    @BindView(R.id.confirm_code)
    Button changeCode;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.go_back)
    LinearLayout go_back;

    private BaseView mBaseView;
    private String req_data;
    private ApiService mApiService;

    private String payMethod;

    @Override
    public void happenError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_bind_bank_code_activivity;
    }

    @Override
    protected void initData() {
        // getStringExtra yields null when the caller did not supply the extra, and both values are
        // passed unchanged into the request.
        req_data = getIntent().getStringExtra("req_data");
        payMethod = getIntent().getStringExtra("payMethod");
        tvHeadTitle.setText("");
        // Kept so the subscriber built in upLoadNickName receives this activity as its view.
        mBaseView = this;
        changeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are trimmed, so " 1234 " is sent as "1234". The button check
                // below uses the untrimmed length, so a field holding only spaces still enables
                // the button and sends an empty code.
                upLoadNickName(changeCodeEt.getText().toString().trim());
            }
        });

        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public BaseView getBaseView() {
        return null;
    }

    @OnTextChanged(value = R.id.change_code_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s) {
        // Any length of 1 or more enables the button, so typing "1" is enough.
        changeCode.setEnabled(changeCodeEt.getText().toString().length() > 0);
    }

    private void upLoadNickName(String code) {

        LogUtils.e("req_data",req_data);
        LogUtils.e("payMethod",payMethod);
        // A new ApiService is created from the shared client on every tap and stored in the field.
        mApiService = NetClient.getInstance().net().create(ApiService.class);
        // The request runs on the IO scheduler and its results are delivered on the main thread,
        // so the toast and finish() run on the UI thread.
        mApiService.confirmBindBank(req_data, code,payMethod)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(ConfirmBindBankCodeActivivity.this, mBaseView) {
                    @Override
                    public void success(BaseResponseBean bean) {

                        // Only code 0 counts as success and closes the screen.
                        if (bean.getCode() == 0) {
                            ToastUtils.show("绑卡成功");
                            finish();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }

                    }

                    @Override
                    public void error(String msg) {

                        // Shows whatever message SimpleSubscriber hands to error; the screen stays
                        // open so the user can retry.
                        ToastUtils.show(msg);
                    }
                });
    }

}
