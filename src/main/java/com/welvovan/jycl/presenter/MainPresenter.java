/*
 * Drives the main screen: it swaps fragments through a FragmentUtils helper and fetches the
 * message count and version information for the view. Both network calls run on the io scheduler
 * and report back on the main thread. Their error handlers are empty, so a failure leaves the view
 * without any callback.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.welvovan.jycl.bean.MsgNumBean;
import com.welvovan.jycl.bean.VersionBean;
import com.welvovan.jycl.contract.MainContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.FragmentUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter implements MainContract.Presenter {
    /**
     * Static, so the 500 ms window in getVersion is shared by every MainPresenter instance; it
     * starts at 0, so the first call always passes.
     */
    private static long lastTime;
    private Context mContext;
    private MainContract.View mView;
    private FragmentUtils fragmentUtils;
    private ApiService mApiService;

    public MainPresenter(Context mContext, MainContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        fragmentUtils = new FragmentUtils();
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void changeFragment(String tag, FragmentManager manager) {
        fragmentUtils.showFragment(tag, manager);
    }

    /**
     * 获取消息数据
     */
    @Override
    public void getMsgNum() {
        mApiService.getMsgNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MsgNumBean>(mContext, mView, false) {
                    @Override
                    public void success(MsgNumBean bean) {
                        mView.getNumSuccess(bean);
                    }

                    @Override
                    public void error(String message) {
                    }
                });
    }

    @Override
    public void getVersion() {
        // 500ms内的重复请求直接忽略
        if (System.currentTimeMillis() - lastTime < 500) {
            return;
        }
        // Only accepted calls move the window: after a call accepted at 1000 ms, a call at 1400 ms
        // is dropped (400 < 500) without resetting lastTime, and one at 1500 ms goes through.
        lastTime = System.currentTimeMillis();
        mApiService.getVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<VersionBean>(mContext, mView, false) {
                    @Override
                    public void success(VersionBean bean) {
                        mView.getVersionSuccess(bean);
                    }

                    @Override
                    public void error(String message) {
                    }
                });

    }
}
