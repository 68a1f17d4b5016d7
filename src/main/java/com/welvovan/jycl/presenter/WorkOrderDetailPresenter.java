/*
 * Loads one work order's details by id and confirms that order, each through an ApiService made
 * once in the constructor. Requests run on the IO scheduler and results arrive on the main thread,
 * where the detail bean is handed to the view and a confirm is reported through commitSuccess. A
 * failure is toasted unless its message contains "升级", and in neither call is the view told about
 * it.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.OrderDetailBean;
import com.welvovan.jycl.contract.WorkOrderDetailContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkOrderDetailPresenter implements WorkOrderDetailContract.Presenter {

    private Context mContext;
    private ApiService mApiService;
    private WorkOrderDetailContract.View mView;

    public WorkOrderDetailPresenter(Context mContext, WorkOrderDetailContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getDetailInfo(String orderId) {

        // orderId is passed through unchanged, and the presenter keeps no record of which order is
        // being shown.
        mApiService.getOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderDetailBean>(mContext,mView){
                    @Override
                    public void success(OrderDetailBean bean) {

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
    public void confirmOrder(String orderId) {

        // Confirming does not reload the detail, because this presenter does not call
        // getDetailInfo again afterwards.
        mApiService.confirmOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {

                        // The response bean is not read, so any successful reply counts as a
                        // confirmation.
                        mView.commitSuccess();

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
