/*
 * Requests gold info on the io scheduler and passes the GoldInfoBean to the view's success
 * callback on the main thread. The error callback is empty, so a failed request leaves the view
 * with no notice at all.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.GoldInfoBean;
import com.welvovan.jycl.contract.GoldContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoldPresenter implements GoldContract.Presenter{

    private Context mContext;
    private GoldContract.View mView;

    private ApiService mApiService;

    public GoldPresenter(Context context,GoldContract.View view){
        this.mContext=context;
        this.mView=view;

        this.mApiService= NetClient.getInstance().net().create(ApiService.class);
    }


    /**
     * Each call subscribes anew without keeping a handle, so overlapping calls are not cancelled
     * and may each reach the view.
     */
    @Override
    public void getInfo() {
        mApiService.getGoldInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GoldInfoBean>(mContext,mView,false) {
                    @Override
                    public void success(GoldInfoBean instance) {
                        mView.success(instance);
                    }

                    @Override
                    public void error(String msg) {

                    }
                });


    }


}
