/*
 * Loads one ranking game's details by id and passes the RankDetailBean to the view's success
 * method. The request runs on the io scheduler and its result is handled on the main thread. A
 * failure only shows a toast, and the toast is skipped when the message contains "升级".
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.RankDetailBean;
import com.welvovan.jycl.contract.RankingGameDetailContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RankingGameDetailPresenter implements RankingGameDetailContract.Presenter {
    private Context mContext;
    private RankingGameDetailContract.View mView;
    private ApiService mApiService;

    public RankingGameDetailPresenter(Context context, RankingGameDetailContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getGameDetail(String id) {
        // The id is passed through unchanged.
        mApiService.getGameDetailInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RankDetailBean>(mContext, mView) {
                    @Override
                    public void success(RankDetailBean bean) {
                        mView.success(bean);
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
