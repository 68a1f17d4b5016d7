/*
 * Sends SMS codes and submits a phone number change for the ModifyPhoneContract view. Both send
 * methods request a code of type "resetPassword": one for the phone stored in SharedPrefUtils, one
 * for the number passed in. Each starts a countdown on the given TextView only after the server
 * accepts. modifyPhone checks the new number and password locally before calling the server and
 * passes the new number to the view on success.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.widget.TextView;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.CommitResultBean;
import com.welvovan.jycl.contract.ModifyPhoneContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.CountDownTimerUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyPhonePresenter implements ModifyPhoneContract.Presenter {
    private ModifyPhoneContract.View mView;
    private Context mContext;
    private ApiService mApiService;
    /**
     * Holds the countdown of the last successful code request; each success assigns a new
     * CountDownTimerUtils here, replacing the reference to the previous one.
     */
    private CountDownTimerUtils mCount;

    public ModifyPhonePresenter(Context mContext, ModifyPhoneContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);

    }

    @Override
    public void sendOldPhoneCode(TextView codeView) {
        // The target number is read from SharedPrefUtils when the method runs, not passed in.
        mApiService.getSms(SharedPrefUtils.getInstance().getPhone(),"resetPassword").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommitResultBean>(mContext, mView) {
                    @Override
                    public void success(CommitResultBean bean) {
                        mCount = new CountDownTimerUtils(mContext, codeView);
                        mCount.start();
                    }

                    @Override
                    public void error(String message) {
                        // Failures only toast the message, and not when it contains 升级; no view
                        // callback follows and no countdown starts.
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                    }
                });
    }

    @Override
    public void sendNewPhoneCode(String newPhone , TextView codeView) {
        mApiService.getSms(newPhone ,"resetPassword").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommitResultBean>(mContext, mView) {
                    @Override
                    public void success(CommitResultBean bean) {
                        mCount = new CountDownTimerUtils(mContext, codeView);
                        mCount.start();
                    }

                    @Override
                    public void error(String message) {
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                    }
                });
    }

    @Override
    public void modifyPhone(String oldCode, String newMobile, String newCode, String password) {
        // Only an empty number is rejected here; any non-empty text is sent to the server.
        if (newMobile.length() == 0) {
            ToastUtils.show("请输入正确手机号码");
            return;
        }
        // Passwords shorter than 8 characters stop the request: a 7-character password shows the
        // toast, an 8-character one passes.
        if (password.length() < 8) {
            ToastUtils.show("请输入正确登录密码");
            return;
        }
        // oldCode and newCode are not checked locally and are sent to the server as given.
        mApiService.modifyPhone(oldCode, newMobile, newCode, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        mView.success(newMobile);
                    }

                    @Override
                    public void error(String message) {
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                    }
                });
    }
}
