/*
 * Drives the create-strategy screen through one ApiService built from the NetClient singleton. It
 * covers stock search, quote and risk-figure lookups, the usable red-package list, trading-time
 * checks and the final create request. Every request runs on the io scheduler and reports to a
 * matching view callback on the main thread. Each method owns one Disposable field: a new call
 * disposes the previous live request, and the subscriber's getDisposable override stores the new
 * handle, so after repeated calls only the latest request can reach the view. Failures of search,
 * price, red-package and time requests are dropped, while getStockInfo and creatStock toast most
 * messages.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.bean.RiskControlBean;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.bean.StockInitBean;
import com.welvovan.jycl.bean.StockPriceBean;
import com.welvovan.jycl.contract.CreateStrategyContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.L;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CreateStrategyPresenter implements CreateStrategyContract.Presenter {
    private Context mContext;
    private CreateStrategyContract.View mView;
    private ApiService mApiService;
    /**
     * Each handle below belongs to exactly one method and is used only to cancel that method's
     * in-flight request before it starts a new one.
     */
    private Disposable mDisposableGet;
    private Disposable mDisposableSearch;
    private Disposable mDisposableCreat;
    private Disposable mDisposablePrice;
    private Disposable mDisposableRed;
    /**
     * getTime and getQualifierlastTime call the same endpoint but keep separate handles, so one
     * never cancels the other's pending request.
     */
    private Disposable mGetTimeDisposable;
    private Disposable mQualifierTimeDisposable;

    public CreateStrategyPresenter(Context context, CreateStrategyContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void searchStock(String stockName) {
        // Disposing the old search first keeps results for an earlier query from reaching the view
        // after a newer one starts. For example, typing "6" then "60" leaves only the "60" request
        // active.
        if (mDisposableSearch != null && !mDisposableSearch.isDisposed()) {
            mDisposableSearch.dispose();
        }
        // "1" is sent as the first search argument on every call; only the name varies.
        mApiService.searchStock("1", stockName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SearchStockBean>(mContext, mView, false) {
                    @Override
                    public void success(SearchStockBean searchStockBean) {
                        Log.d("searchStockBean:" + searchStockBean.getData().toString(), "");
                        mView.searchSuccess(searchStockBean);
                    }

                    @Override
                    public void getDisposable(Disposable d) {
                        mDisposableSearch = d;
                    }

                    // Search failures produce no toast and no view callback.
                    @Override
                    public void error(String msg) {

                    }
                });
    }

    @Override
    public void getStockInfo(String isChange, String stockCode, String targetProfit, String stopLoss, String strategyAmount, String investorAmount, String expectHoldDays, final boolean isAdd, final boolean isHi) {
        if (mDisposableGet != null && !mDisposableGet.isDisposed()) {
            mDisposableGet.dispose();
        }
        // Only a null stockCode stops the request. An empty one still sends a query without the
        // stockCode key: stockCode "" with stopLoss "5" and nothing else filled sends only
        // stopLoss=5 and isChange.
        if (stockCode == null) {
            return;
        }
        // Each optional figure is added only when non-empty, so the server gets a missing key
        // rather than a blank value.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(stockCode)) {
            map.put("stockCode", stockCode);
        }
        if (!TextUtils.isEmpty(targetProfit)) {
            map.put("targetProfit", targetProfit);
        }
        if (!TextUtils.isEmpty(stopLoss)) {
            map.put("stopLoss", stopLoss);
        }
        if (!TextUtils.isEmpty(strategyAmount)) {
            map.put("strategyAmount", strategyAmount);
        }
        if (!TextUtils.isEmpty(investorAmount)) {
            map.put("investorAmount", investorAmount);
        }
        if (!TextUtils.isEmpty(expectHoldDays)) {
            map.put("expectHoldDays", expectHoldDays);
        }
        // isChange is always put, even when it is null or empty.
        map.put("isChange", isChange);
        mApiService.getRiskInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StockInitBean>(mContext, mView, false) {
                    @Override
                    public void success(StockInitBean stockInitBean) {
                        // isAdd and isHi are not sent to the server; they are captured, hence
                        // final, and returned with the result so the view receives the same flags
                        // it passed for this call.
                        mView.getStockInfoSuccess(stockInitBean, isAdd, isHi);
                    }

                    @Override
                    public void error(String msg) {
                        // The exact-match test runs before the substring test, so this one message
                        // and any message containing "升级" are both silent; everything else is
                        // toasted.
                        if ("创建策略，缺少参数".equals(msg)){
                            return;
                        }
                        if (msg.contains("升级")){
                            return;
                        }
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void getDisposable(Disposable d) {
                        mDisposableGet = d;
                    }
                });
    }

    @Override
    public void creatStock(String stockCode, String targetProfit, String stopLoss, String strategyAmount, String investorAmount, String expectHoldDays, String usedEnvelopeRecordId,String isRankingGame) {
        // The earlier create request is cancelled before validation, so a call that fails a check
        // below still drops any create already in flight.
        if (mDisposableCreat != null && !mDisposableCreat.isDisposed()) {
            mDisposableCreat.dispose();
        }
        // The checks run in a fixed order and stop at the first empty field, so only one prompt
        // shows. With stockCode set but targetProfit and stopLoss empty, only the target-profit
        // prompt appears. usedEnvelopeRecordId and isRankingGame are not checked.
        if (TextUtils.isEmpty(stockCode)) {
            ToastUtils.show("请在输入框重新输入股票");
            return;
        }

        if (TextUtils.isEmpty(targetProfit)) {
            ToastUtils.show("请设定的止盈价格");
            return;
        }

        if (TextUtils.isEmpty(stopLoss)) {
            ToastUtils.show("请设定的止损价格");
            return;
        }

        if (TextUtils.isEmpty(strategyAmount)) {
            ToastUtils.show("请设定的策略金");
            return;
        }

        if (TextUtils.isEmpty(investorAmount)) {
            ToastUtils.show("请设定的最大跟投金额");
            return;
        }

        if (TextUtils.isEmpty(expectHoldDays)) {
            ToastUtils.show("请设定希望持仓的天数");
            return;
        }

        // The six checked values are always present by this point. isRankingGame is put even when
        // null or empty.
        Map<String, String> map = new HashMap<>();
        map.put("stockCode", stockCode);
        map.put("targetProfit", targetProfit);
        map.put("stopLoss", stopLoss);
        map.put("strategyAmount", strategyAmount);
        map.put("investorAmount", investorAmount);
        map.put("expectHoldDays", expectHoldDays);
        map.put("isRankingGame", isRankingGame);
        // The red-package id goes out under the key redEnvelopeRecordId and only when non-empty,
        // so an empty id creates the strategy without one.
        if (!TextUtils.isEmpty(usedEnvelopeRecordId)) {
            map.put("redEnvelopeRecordId", usedEnvelopeRecordId);
        }
        L.iMsg("---创建:---" +
                stockCode
                + "----" + targetProfit
                + "----" + stopLoss
                + "----" + strategyAmount
                + "----" + investorAmount
                + "----" + expectHoldDays
                + "----" + isRankingGame
                + "-----" + usedEnvelopeRecordId);


        mApiService.creatRiskInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView, "正在创建...") {
                    @Override
                    public void success(BaseResponseBean baseResponseBean) {
                        // A delivered response can still mean failure: only code 0 counts as
                        // created, and any other code toasts the server's msg.
                        if (baseResponseBean.getCode() == 0) {
                            mView.creatSuccess();
                        } else {
                            ToastUtils.show(baseResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // A message containing "余额不足" calls shouldRecharge instead of a toast.
                        // This test runs before the "升级" test, so a message holding both still
                        // triggers shouldRecharge.
                        if (msg.contains("余额不足")) {
                            mView.shouldRecharge();
                        } else if (msg.contains("升级")){
                            return;
                        }else {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void getDisposable(Disposable d) {
                        mDisposableCreat = d;
                    }
                });
    }

    @Override
    public void getPrice(String stockCode) {
        if (mDisposablePrice != null && !mDisposablePrice.isDisposed()) {
            mDisposablePrice.dispose();
        }
        // stockCode goes to the service unchecked, unlike getStockInfo, which stops on null.
        mApiService.getStockPrice(stockCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StockPriceBean>(mContext, mView, false) {
                    @Override
                    public void success(StockPriceBean stockPriceBean) {
                        mView.getPriceSuccess(stockPriceBean);
                    }

                    @Override
                    public void getDisposable(Disposable d) {
                        mDisposablePrice = d;
                    }

                    // Quote failures are swallowed; the view hears only of successes.
                    @Override
                    public void error(String msg) {

                    }
                });
    }

    @Override
    public void getCanUsePackageList(String strategyAmount) {
        // The earlier request is cancelled even when the null strategyAmount below ends the call.
        if (mDisposableRed != null && !mDisposableRed.isDisposed()) {
            mDisposableRed.dispose();
        }
        if (strategyAmount == null) {
            return;
        }
        // Only a non-null strategyAmount reaches this call; an empty string is still sent.
        mApiService.getCanUseRedPackage(strategyAmount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPackageBean>(mContext, mView, false) {
                    @Override
                    public void success(RedPackageBean redPackageBean) {
                        mView.getRedPackageSuccess(redPackageBean);
                    }

                    @Override
                    public void getDisposable(Disposable d) {
                        mDisposableRed = d;
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }

    @Override
    public void getTime() {
        if (mGetTimeDisposable != null && !mGetTimeDisposable.isDisposed()) {
            mGetTimeDisposable.dispose();
        }
        mApiService.getTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RiskControlBean>(mContext, mView, false) {
                    @Override
                    public void success(RiskControlBean riskControlBean) {

                        // Only the isTradeLast5Minutes flag from the response data reaches the
                        // view, not the whole bean.
                        mView.getTimeSucceed(riskControlBean.getData().isTradeLast5Minutes());
                    }

                    @Override
                    public void getDisposable(Disposable d) {
                        mGetTimeDisposable = d;
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }

    @Override
    public void getQualifierlastTime() {
        if (mQualifierTimeDisposable != null && !mQualifierTimeDisposable.isDisposed()) {
            mQualifierTimeDisposable.dispose();
        }
        mApiService.getTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RiskControlBean>(mContext, mView, false) {
                    @Override
                    public void success(RiskControlBean riskControlBean) {

                        // This is the same request and flag as getTime, but it is reported through
                        // getQualifierTimeSucceed and tracked by its own handle.
                        mView.getQualifierTimeSucceed(riskControlBean.getData().isTradeLast5Minutes());
                    }

                    @Override
                    public void getDisposable(Disposable d) {
                        mQualifierTimeDisposable = d;
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }


}
