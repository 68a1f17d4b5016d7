/*
 * Fetches the invite list page by page and the user's show data for the MyInviteContract view.
 * Both requests run on the io scheduler with results delivered on the main thread, and each
 * success has its own view callback. Each failure toasts the message unless it contains 升级 and
 * then calls happenError.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.MyInviteBean;
import com.welvovan.jycl.bean.MyShowBean;
import com.welvovan.jycl.contract.MyInviteContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyInvitePresenter implements MyInviteContract.Presenter {
    private MyInviteContract.View mView;
    private Context mContext;
    private ApiService mApiService;

    public MyInvitePresenter(Context mContext, MyInviteContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getInviteList(int pageNum) {
        // The page number is sent as a string, followed by the fixed value "10"; no loading flag
        // is passed, so SimpleSubscriber's two-argument constructor is used here.
        mApiService.getInviteList(""+pageNum,"10").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MyInviteBean>(mContext, mView) {
                    @Override
                    public void success(MyInviteBean bean) {
                        mView.getSuccess(bean);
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

    @Override
    public void getMyShow() {
        // Takes no page, unlike getInviteList, and its result goes to getShowSuccess.
        mApiService.getMyShow().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MyShowBean>(mContext, mView) {
                    @Override
                    public void success(MyShowBean bean) {
                        mView.getShowSuccess(bean);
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
