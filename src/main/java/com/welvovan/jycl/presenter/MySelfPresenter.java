/*
 * Fetches the current user's info for the MySelfContract view on the io scheduler and delivers it
 * on the main thread. On failure it toasts the message unless it contains 升级, then calls
 * happenError.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.MySelfInfoBean;
import com.welvovan.jycl.contract.MySelfContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MySelfPresenter implements MySelfContract.Presenter {
    private MySelfContract.View mView;
    private Context mContext;
    private ApiService mApiService;

    public MySelfPresenter(Context mContext, MySelfContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getInfo() {
        mApiService.getMySelfInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MySelfInfoBean>(mContext, mView,false) {
                    @Override
                    public void success(MySelfInfoBean bean) {
                        mView.success(bean);
                    }

                    @Override
                    public void error(String message) {
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                        mView.happenError();
                    }
                });
    }
}
