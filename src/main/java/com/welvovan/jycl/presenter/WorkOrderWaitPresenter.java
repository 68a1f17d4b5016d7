/*
 * Fetches the worker list in one request and passes it to the view, with the request on the IO
 * scheduler and delivery on the main thread. The ApiService is taken from the NetClient singleton
 * once per presenter.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.WorkerListBean;
import com.welvovan.jycl.contract.WorkOrderWaitContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkOrderWaitPresenter implements WorkOrderWaitContract.Presenter {

    private Context mContext;
    private ApiService mApiService;
    private WorkOrderWaitContract.View mView;

    public WorkOrderWaitPresenter(Context mContext, WorkOrderWaitContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getWork() {

        mApiService.getWorkList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<WorkerListBean>(mContext,mView) {
                    @Override
                    public void success(WorkerListBean bean) {

                        mView.getSuccess(bean);


                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.show(mes);
                        }
                        // happenError runs on every failure, after the toast or in its place when
                        // the message contains "升级", so the view hears of each failure whether or
                        // not a toast appeared.
                        mView.happenError();

                    }
                });

    }
}
