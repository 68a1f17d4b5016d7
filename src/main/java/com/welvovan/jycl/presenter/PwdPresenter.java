/*
 * Logs in with a phone number and password. A password that is null, empty or shorter than eight
 * characters is rejected locally with a toast. Otherwise the request runs on the io scheduler, and
 * on success the phone number is saved through SharedPrefUtils before the view receives the login
 * bean.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvovan.jycl.bean.LoginSuccessBean;
import com.welvovan.jycl.contract.PwdContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PwdPresenter implements PwdContract.Presenter {
    private Context mContext;
    private PwdContract.View mView;
    private ApiService mApiService;

    public PwdPresenter(Context context, PwdContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void loginByPwd(String phone, String pwd) {
        // For example, "1234567" (length 7) is rejected, while "12345678" is sent. No upper length
        // and no phone format are checked here.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 8) {
            ToastUtils.show("请输入8-16位密码");
            return;
        }
        mApiService.loginByPwd(phone, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LoginSuccessBean>(mContext, mView) {
                    @Override
                    public void success(LoginSuccessBean bean) {
                        // The phone is stored before loginSuccess, so any code the view runs on
                        // login already sees the new value.
                        SharedPrefUtils.getInstance().setPhone(phone);
                        mView.loginSuccess(bean);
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
