/*
 * Loads red packet lists in three states: usable, used and expired, each through its own endpoint.
 * All three report to the same view methods, getSuccess and happenError, so the view must track
 * which list it asked for. Each failure shows a toast unless the message contains "升级", then
 * always calls happenError. Each request is independent, and this code does not cancel or order
 * overlapping requests.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.contract.RedPackageContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedPackagePresenter implements RedPackageContract.Presenter {
    private Context mContext;
    private RedPackageContract.View mView;
    private ApiService mApiService;

    public RedPackagePresenter(Context context, RedPackageContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getCanUseRed() {
        // If another list request is still running, both results arrive through getSuccess in
        // whatever order the responses come back.
        mApiService.getUsableList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPackageBean>(mContext, mView) {
                    @Override
                    public void success(RedPackageBean bean) {
                        mView.getSuccess(bean);
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.show(msg);
                        }
                        // happenError runs after every failure, including one whose toast was
                        // skipped.
                        mView.happenError();
                    }
                });
    }

    @Override
    public void getHasUsedRed() {
        // This works like getCanUseRed and differs only in the endpoint it calls.
        mApiService.getUsedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPackageBean>(mContext, mView) {
                    @Override
                    public void success(RedPackageBean bean) {
                        mView.getSuccess(bean);
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.show(msg);
                        }
                        mView.happenError();
                    }
                });
    }

    @Override
    public void getOverDueRed() {
        // This works like getCanUseRed and differs only in the endpoint it calls.
        mApiService.getExpiredList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPackageBean>(mContext, mView) {
                    @Override
                    public void success(RedPackageBean bean) {
                        mView.getSuccess(bean);
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.show(msg);
                        }
                        mView.happenError();
                    }
                });
    }
}
