/*
 * Reads the user's sign-in record for the current month and performs the day's sign-in, passing
 * each result to the view. Both requests follow the same path: subscribe on the IO scheduler,
 * observe on the main thread, and hand the reply to a SimpleSubscriber that carries the context
 * and view. Failures are toasted unless the message contains "升级", and the view gets no error
 * callback.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.SignBean;
import com.welvovan.jycl.bean.SignDayBean;
import com.welvovan.jycl.contract.SignInContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class SignInPresenter implements SignInContract.Presenter {

    private Context mContext;
    private ApiService mApiService;
    private SignInContract.View mView;

    public SignInPresenter(Context context, SignInContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    /**
     * Loads sign-in data for the current month, as read from the device clock in the default time
     * zone. showLoading is passed to SimpleSubscriber unchanged.
     */
    @Override
    public void getSignInfo(boolean showLoading) {

        // A new Calendar is read on each call, so a screen left open past the end of a month asks
        // for the new month on its next load.
        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH counts from 0, so 1 is added: a MONTH of 2 is sent as "3". The year is
        // sent as its plain decimal text.
        Observable<SignBean> observable = mApiService.getSignInfo(calendar.get(Calendar.YEAR)+"",calendar.get(Calendar.MONTH)+1+"");

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SignBean>(mContext, mView, showLoading) {
                    @Override
                    public void success(SignBean bean) {

                        mView.success(bean);

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.show(mes);
                        }

                    }
                });

    }

    @Override
    public void startSign() {

        // The argument is fixed at "1" on every call.
        Observable<SignDayBean> observable = mApiService.startSign("1");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SignDayBean>(mContext, mView) {
                    @Override
                    public void success(SignDayBean bean) {

                        // Only the data part of the reply reaches the view, not the whole bean.
                        mView.signSuccess(bean.getData());

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.show(mes);
                        }

                    }
                });

    }
}
