/*
 * Runs the settings screen's account requests: uploading a new avatar image, saving it to the
 * profile, loading the profile, and signing out. Each method starts one ApiService call on the
 * RxJava io scheduler and handles the result on the Android main thread, through a
 * SimpleSubscriber built with this presenter's context and view. Changing the avatar is a chain of
 * three requests. upLoadPersonIcon uploads the file, its success passes the returned data to
 * upPersonImg, and that success reloads the profile through getPersonInfo(false), which hands the
 * bean to the view. Every error handler toasts the message unless it contains the literal "升级".
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.CommitImgBean;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.contract.MySettingContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySettingPresenter implements MySettingContract.Presenter {
    private Context mContext;
    private MySettingContract.View mView;
    private ApiService mApiService;

    public MySettingPresenter(Context context, MySettingContract.View view) {
        mContext = context;
        mView = view;
        // One ApiService proxy is created per presenter from the shared NetClient instance, and
        // all four requests reuse it.
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void upLoadPersonIcon(String path) {
        // A null path returns at once, with no request, no toast and no view callback.
        if (path == null) {
            return;
        }
        File f = new File(path);
        RequestBody multipartBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        mApiService.uploadImg(multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommitImgBean>(mContext, mView) {
                    @Override
                    public void success(CommitImgBean bean) {
                        // The upload response's data is used as the image URL, so a successful
                        // upload starts a second request that records the image on the profile.
                        upPersonImg(bean.getData());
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
    public void upPersonImg(String imgUrl) {
        mApiService.upLoadIcon(imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        // Saving the avatar triggers a profile reload with isLoading false, and
                        // the view then receives the fresh bean through getInfoSuccess.
                        getPersonInfo(false);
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
    public void getPersonInfo(boolean isLoading) {
        mApiService.getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MyPersonInfoBean>(mContext, mView, isLoading) {
                    @Override
                    public void success(MyPersonInfoBean bean) {
                        mView.getInfoSuccess(bean);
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
    public void loginOut() {
        // The fixed argument "1" is sent with every sign-out request.
        mApiService.loginOut("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        // The view is told only on success; on a failed sign-out no view method is
                        // called.
                        mView.loginOutSuccess();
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
