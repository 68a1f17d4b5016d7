/*
 * Loads data for the user's own home page and follows or unfollows other users for the
 * MySelfHomePageContract view. Every request runs on the io scheduler and calls back on the main
 * thread. getMyStart and getMyFollow both deliver to the same getSuccess callback, so the view
 * must know which list it asked for. getMyMedal passes the getMySelfInfo result to
 * getMyInfoSuccess. Follow changes are reported through attenOrCancelsuccess rather than by
 * restyling a view here.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.widget.TextView;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.MyHomePageBean;
import com.welvovan.jycl.bean.MySelfInfoBean;
import com.welvovan.jycl.contract.MySelfHomePageContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MySelfHomePagePresenter implements MySelfHomePageContract.Presenter {
    private MySelfHomePageContract.View mView;
    private Context mContext;
    private ApiService mApiService;
    public MySelfHomePagePresenter(Context mContext, MySelfHomePageContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
         mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getMyStart() {
        // Requests getMyStars; the result type matches getMyFollow's, which is what lets both
        // share one view callback.
        mApiService.getMyStars().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MyHomePageBean>(mContext, mView) {
                    @Override
                    public void success(MyHomePageBean bean) {
                        mView.getSuccess(bean);
                    }

                    @Override
                    public void error(String message) {
                        // Failures toast the message unless it contains 升级, then call happenError
                        // so the view is told in every case.
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                        mView.happenError();
                    }
                });
    }

    @Override
    public void getMyFollow() {
        // Requests getMyFans yet reports through the same getSuccess as getMyStart, so two calls
        // in flight cannot be told apart by their callback.
        mApiService.getMyFans().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MyHomePageBean>(mContext, mView) {
                    @Override
                    public void success(MyHomePageBean bean) {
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
    public void getMyMedal() {
        // Requests getMySelfInfo and hands the whole MySelfInfoBean to getMyInfoSuccess.
        mApiService.getMySelfInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MySelfInfoBean>(mContext, mView) {
                    @Override
                    public void success(MySelfInfoBean bean) {
                        mView.getMyInfoSuccess(bean);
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
    public void attention(String userId , TextView view) {
        // Success goes to attenOrCancelsuccess, leaving the view to update its own follow state;
        // failure toasts unless the message contains 升级 and calls happenError.
        mApiService.followUser(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        mView.attenOrCancelsuccess();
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
    public void cancelAttention(String userId , TextView view) {
        // Shares attenOrCancelsuccess with attention, so the view cannot tell from the callback
        // which action finished; a failure only toasts and does not call happenError.
        mApiService.cancelFollowUser(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        mView.attenOrCancelsuccess();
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
