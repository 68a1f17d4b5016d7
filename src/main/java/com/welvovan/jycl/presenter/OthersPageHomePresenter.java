/*
 * Loads another user's profile by id, and follows or unfollows that user. Each method makes one
 * ApiService call on the io scheduler, handles it on the main thread, and passes a success to a
 * matching view callback. A failed follow is the only failure that also calls happenError on the
 * view; a failed profile load or unfollow only shows a toast. An error toast is skipped when its
 * message contains the literal "升级".
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.OtherPersonInfoBean;
import com.welvovan.jycl.contract.OthersPageHomeContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OthersPageHomePresenter implements OthersPageHomeContract.Presenter {
    private Context mContext;
    private OthersPageHomeContract.View mView;
    private ApiService mApiService;

    public OthersPageHomePresenter(Context context, OthersPageHomeContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getOtherInfo(String id) {
        // The id is passed on unchanged, with no null or empty check.
        mApiService.getPeopleInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OtherPersonInfoBean>(mContext, mView) {
                    @Override
                    public void success(OtherPersonInfoBean bean) {
                        mView.getSuccess(bean);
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
    public void attention(String id) {
        mApiService.followUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        // A follow success carries no data to the view, only the attenSuccess
                        // signal.
                        mView.attenSuccess();
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.show(msg);
                        }
                        // happenError runs after the toast check, so the view hears of every
                        // failed follow, even one whose message was not toasted.
                        mView.happenError();
                    }
                });
    }

    @Override
    public void cancelAttention(String id) {
        mApiService.cancelFollowUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        // Unlike attention, a failed unfollow calls no view method, so the view is
                        // left as it was before the request.
                        mView.cancelSuccess();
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
