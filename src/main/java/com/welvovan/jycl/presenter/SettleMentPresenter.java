/*
 * Loads the settlement detail for one strategy id and hands it to the view. The request runs on
 * the IO scheduler and its reply is delivered on the main thread, through an ApiService created
 * once from the NetClient singleton.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.SettleMentDetailBean;
import com.welvovan.jycl.contract.SettleMentContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettleMentPresenter implements SettleMentContract.Presenter {

    private SettleMentContract.View mView;
    private Context mContext;
    private ApiService mApiService;

    public SettleMentPresenter(Context mContext, SettleMentContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getSettleDetailInfo(String strategyId) {

        mApiService.getSettleDetailInfo(strategyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SettleMentDetailBean>(mContext,mView){
                    @Override
                    public void success(SettleMentDetailBean bean) {

                        mView.success(bean);

                    }

                    @Override
                    public void error(String mes) {

                        // A failure is only toasted, and the toast is skipped when the message
                        // contains "升级"; the view gets no callback.
                        if(!mes.contains("升级")) {
                            ToastUtils.show(mes);
                        }

                    }
                });
    }
}
