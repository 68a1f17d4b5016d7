/*
 * Handles the change-password flow: requesting an SMS code for a phone number, then sending that
 * code with the new password. A successful SMS request starts a CountDownTimerUtils on the
 * TextView the caller passes in, and the timer is kept in mCount. modifyPwd first checks locally
 * that neither field is empty, and only then makes the network call. The server result goes to the
 * view through modifySuccess.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.CommitResultBean;
import com.welvovan.jycl.contract.PwdManagerContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.CountDownTimerUtils;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PwdManagerPresenter implements PwdManagerContract.Presenter {
    private Context mContext;
    private PwdManagerContract.View mView;
    /**
     * Null until the first successful SMS request; each later success replaces it with a new
     * timer.
     */
    private CountDownTimerUtils mCount;
    private ApiService mApiService;

    public PwdManagerPresenter(Context context, PwdManagerContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void sendSms(String type, String phone, TextView tv) {
        // getSms takes the phone number first and the type second, the reverse of sendSms's
        // parameter order.
        mApiService.getSms(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommitResultBean>(mContext, mView) {
                    @Override
                    public void success(CommitResultBean bean) {
                        // The timer is created only after the server accepts the request, so a
                        // failed send leaves the TextView as it was.
                        mCount = new CountDownTimerUtils(mContext, tv);
                        mCount.start();
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.show(msg);
                        }
                    }
                });
    }

    @Override
    public void modifyPwd(String code, String pwd) {
        // TextUtils.isEmpty is true for both null and "". The code is checked before the password,
        // so if both are empty only the code prompt is shown. Either failed check returns before
        // any request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            // Only emptiness is checked here; no length rule is applied to pwd before it is sent.
            ToastUtils.show("请输入8-16位密码");
            return;
        }
        mApiService.modifyPwd(code, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        mView.modifySuccess(bean);
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.show(msg);
                        }
                    }
                });
    }
}
