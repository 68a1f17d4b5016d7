/*
 * Requests chart data for the record chart screen and passes the ChartBean to the view. isLoading
 * is not part of the request; it only goes to the SimpleSubscriber constructor. The request runs
 * on the io scheduler and its result is handled on the main thread. This class shows no toast and
 * makes no view callback on failure.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.ChartBean;
import com.welvovan.jycl.contract.RecordChartContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches chart data for one user. All filter arguments are forwarded to getChartInfo unchanged
 * and in the same order.
 */
public class RecordChartPresenter implements RecordChartContract.Presenter {
    private RecordChartContract.View mView;
    private Context mContext;
    private ApiService mApiService;

    public RecordChartPresenter(Context context, RecordChartContract.View view) {
        mView = view;
        mContext = context;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getChartInfo(String targetUserId, String queryType, boolean isRankingGame, String startTime, String endTime, String arrow, boolean isLoading) {
        mApiService.getChartInfo(targetUserId, queryType, isRankingGame, startTime, endTime, arrow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ChartBean>(mContext, mView, isLoading) {
                    @Override
                    public void success(ChartBean bean) {
                        mView.getChartDataSuccess(bean);
                    }

                    // This override does nothing, so when the chart request fails the view gets no
                    // getChartDataSuccess call and no error callback.
                    @Override
                    public void error(String msg) {
                    }
                });
    }
}
