/*
 * Serves the stock detail screen with four independent requests: the current price, the detail for
 * a strategy with its hold days, stop loss and target profit, a change to those values, and the
 * data for the exclude dialog. Each one builds its Observable from an ApiService created once in
 * the constructor, runs it on the IO scheduler and delivers the result on the main thread.
 * Failures are handled per call: the price, detail and exclude queries ignore them entirely, while
 * modifyStock toasts the message unless it contains "升级".
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.ExcludeBean;
import com.welvovan.jycl.bean.StockDetailQueryBean;
import com.welvovan.jycl.bean.StockPriceBean;
import com.welvovan.jycl.contract.StockDetailContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StockDetailPresenter implements StockDetailContract.Presenter {

    private Context mContext;
    private ApiService mApiService;
    private StockDetailContract.View mView;

    public StockDetailPresenter(Context context, StockDetailContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getPrice(String stockCode) {

        Observable<StockPriceBean> observable = mApiService.getStockPrice(stockCode);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StockPriceBean>(mContext, mView, false) {
                    @Override
                    public void success(StockPriceBean bean) {

                        mView.getPriceSuccess(bean);

                    }

                    // Errors are dropped, with no toast and no view callback, so the view keeps
                    // whatever price it last showed.
                    @Override
                    public void error(String mes) {



                    }
                });
    }

    @Override
    public void queryStockDetail(String strategyId, String expectHoldDays,String stopLoss, String targetProfit,boolean showLoading) {

        // The service takes targetProfit before stopLoss, the reverse of this method's parameter
        // order. Keep the two orders matched when editing either signature.
        Observable<StockDetailQueryBean> observable = mApiService.queryStockDetail(strategyId, expectHoldDays, targetProfit, stopLoss);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StockDetailQueryBean>(mContext, mView, showLoading) {
                    @Override
                    public void success(StockDetailQueryBean bean) {

                        mView.querySuccess(bean);
                    }

                    // As with getPrice, a failed query reaches neither a toast nor the view.
                    @Override
                    public void error(String mes) {


                    }
                });

    }

    /**
     * Unlike queryStockDetail, this signature already lists targetProfit before stopLoss, the
     * order the service takes, so the arguments pass straight through.
     */
    @Override
    public void modifyStock(String strategyId, String expectHoldDays, String targetProfit, String stopLoss) {

        Observable<BaseResponseBean> observable = mApiService.modifyStock(strategyId,expectHoldDays,targetProfit,stopLoss);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {

                        // The view's success takes no argument, and the response bean is not read.
                        mView.success();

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
    public void getExcludeDialogData(String strategyId) {

        Observable<ExcludeBean> observable = mApiService.queryExclude(strategyId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ExcludeBean>(mContext, mView) {
                    @Override
                    public void success(ExcludeBean bean) {

                        mView.ExcludeDialogData(bean);
                    }

                    // Errors are ignored, so ExcludeDialogData is never called when the request
                    // fails.
                    @Override
                    public void error(String mes) {


                    }
                });

    }
}
