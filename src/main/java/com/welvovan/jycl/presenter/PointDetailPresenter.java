/*
 * Fetches pages of point detail records, either filtered by a point type (getList) or unfiltered
 * (getAllList). Both requests send the fixed string "10" as their last argument and give the
 * result to the same view success method. So from the callback alone the view cannot tell which
 * request produced a bean. On failure both toast the message unless it contains "升级", then always
 * call happenError.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.PointDetailBean;
import com.welvovan.jycl.contract.PointdetailContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PointDetailPresenter implements PointdetailContract.Presenter {
    private Context mContext;
    private PointdetailContract.View mView;
    private ApiService mApiService;

    public PointDetailPresenter(Context context, PointdetailContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getList(int page, String pointType) {
        // page and pointType are passed to the API as given; this code checks no range on page.
        mApiService.getPointDetailList(page, pointType, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PointDetailBean>(mContext, mView) {
                    @Override
                    public void success(PointDetailBean bean) {
                        mView.success(bean);
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.show(msg);
                        }
                        // happenError is called on every failure, including a failure whose toast
                        // was skipped.
                        mView.happenError();
                    }
                });
    }

    @Override
    public void getAllList(int page) {
        // This is the same as getList without the pointType argument, and it reports to the same
        // view callbacks.
        mApiService.getPointAllDetailList(page, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PointDetailBean>(mContext, mView) {
                    @Override
                    public void success(PointDetailBean bean) {
                        mView.success(bean);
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
