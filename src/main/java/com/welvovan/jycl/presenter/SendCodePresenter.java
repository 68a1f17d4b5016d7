/*
 * Drives SMS login: one call asks the server for a code, the other logs in with the phone and that
 * code. Requests run on the IO scheduler and their results come back on the main thread. A
 * successful code request starts a countdown on the given TextView and keeps it in mCount so
 * remove() can cancel it. A successful login stores the phone in shared preferences before the
 * view is told.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.widget.TextView;

import com.welvovan.jycl.bean.CommitResultBean;
import com.welvovan.jycl.bean.LoginSuccessBean;
import com.welvovan.jycl.contract.SendCodeContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.CountDownTimerUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SendCodePresenter implements SendCodeContract.Presenter {

    private Context mContext;
    private ApiService mApiService;
    private SendCodeContract.View mView;

    /**
     * Holds the last countdown started. It is null until the first code request succeeds and is
     * replaced by each later success, and remove() cancels only the one held here.
     */
    private CountDownTimerUtils mCount;

    public SendCodePresenter(Context context, SendCodeContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void sendCode(String phone,TextView textView) {

        // The second argument fixes the purpose of the SMS as "login".
        mApiService.getSms(phone,"login").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommitResultBean>(mContext, mView) {
                    @Override
                    public void success(CommitResultBean bean) {

                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the TextView as it was.
                        mCount = new CountDownTimerUtils(mContext,textView);
                        mCount.start();

                    }

                    @Override
                    public void error(String mes) {

                        // A message containing "升级" is not toasted. Every other failure is
                        // toasted, and in neither case does the view get a callback.
                        if(!mes.contains("升级")) {
                            ToastUtils.show(mes);
                        }

                    }
                });



    }

    @Override
    public void loginByCode(String phone, String code) {

        mApiService.loginBySms(phone,code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LoginSuccessBean>(mContext, mView) {
                    @Override
                    public void success(LoginSuccessBean bean) {

                        // The phone is saved before the view's callback runs, so the view can
                        // already read it from SharedPrefUtils.
                        SharedPrefUtils.getInstance().setPhone(phone);
                        mView.loginSuccess(bean);

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.show(mes);
                        }

                    }
                });

    }

    /**
     * Does nothing while mCount is still null, that is, when no code request has succeeded yet.
     */
    @Override
    public void remove() {

        if(mCount != null) {
            mCount.cancel();
        }

    }

}
