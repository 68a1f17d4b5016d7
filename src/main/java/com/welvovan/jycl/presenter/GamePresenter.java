/*
 * Requests game info on the io scheduler and passes the GameInfoBean to the view's getInfoSuccess
 * on the main thread. Failures end in the empty error callback, so the view gets no signal when
 * the request fails.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.GameInfoBean;
import com.welvovan.jycl.contract.GameContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GamePresenter implements GameContract.Presenter{

    private Context mContext;
    private GameContract.View mView;

    private ApiService mApiService;

    public GamePresenter(Context context,GameContract.View view){
        this.mContext=context;
        this.mView=view;
        this.mApiService= NetClient.getInstance().net().create(ApiService.class);
    }



    /**
     * Passes false as the same boolean flag the list presenters hand to SimpleSubscriber; no
     * handle is kept, so repeated calls run side by side.
     */
    @Override
    public void getGameInfo() {
        mApiService.getGameInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GameInfoBean>(mContext,mView,false) {
                    @Override
                    public void success(GameInfoBean instance) {
                        mView.getInfoSuccess(instance);
                    }

                    @Override
                    public void error(String msg) {
                    }
                });

    }
}
