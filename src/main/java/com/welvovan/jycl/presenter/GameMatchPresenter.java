/*
 * Fetches the ranking-game list for the view. The constructor builds an ApiService from the
 * NetClient singleton. getRankingMatchList requests the list on the io scheduler and hands the
 * RankingGameListBean to the view's getGameListSuccess on the main thread. A failure toasts its
 * message unless it contains "升级", and then always calls happenError.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.RankingGameListBean;
import com.welvovan.jycl.contract.GameMatchContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameMatchPresenter implements GameMatchContract.Presenter {
    private Context mContext;
    private GameMatchContract.View mView;
    private ApiService mApiService;

    public GameMatchPresenter(Context mContext, GameMatchContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getRankingMatchList(boolean isShowLoading) {
        mApiService.getRankingGameList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RankingGameListBean>(mContext, mView,isShowLoading) {
                    @Override
                    public void success(RankingGameListBean Bean) {

                        mView.getGameListSuccess(Bean);
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }

                        // happenError runs even when the toast was skipped, so the view is always
                        // told that the request ended in failure.
                        mView.happenError();
                    }
                });
    }
}
