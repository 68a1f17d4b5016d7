/*
 * Drives the new-strategy screen: stock search, risk figures for the values being entered,
 * strategy creation, a single stock price, usable red packages, and the isTradeLast5Minutes flag
 * from getTime. Each lookup keeps its own Disposable, filled from the subscriber's getDisposable
 * callback, and disposes the previous one before starting, so an older request of the same kind is
 * cancelled when a new one begins. Only creatStock checks its input locally, and only it and
 * getStockInfo report errors to the user; the other lookups drop failures.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.bean.RiskControlBean;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.bean.StockInitBean;
import com.welvovan.jycl.bean.StockPriceBean;
import com.welvovan.jycl.contract.GoldNewStrategyContract;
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

public class GoldNewStrategyPresenter implements GoldNewStrategyContract.Presenter{

    private Context mContext;
    private GoldNewStrategyContract.View mView;

    private ApiService mApiService;
    /**
     * One handle per request kind; they are independent, so for example a search does not cancel a
     * price lookup, and each stays null until its first request subscribes.
     */
    private Disposable mDisposableSearch;
    private Disposable mDisposableGet;
    private Disposable mDisposableCreat;
    private Disposable mDisposablePrice;
    private Disposable mDisposableRed;
    /**
     * getTime and getQualifierlastTime hit the same endpoint but keep separate handles, so one
     * never cancels the other.
     */
    private Disposable mGetTimeDisposable;
    private Disposable mQualifierTimeDisposable;

    public GoldNewStrategyPresenter(Context context,GoldNewStrategyContract.View view){
        this.mContext=context;
        this.mView=view;

        this.mApiService= NetClient.getInstance().net().create(ApiService.class);
    }


    @Override
    public void searchStock(String search) {

        // Disposing before resubscribing means repeated searches keep only the newest query, and a
        // slow earlier response cannot overwrite newer results.
        if(mDisposableSearch!=null&&!mDisposableSearch.isDisposed()){
            mDisposableSearch.dispose();
        }

        mApiService.searchStock("1",search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SearchStockBean>(mContext,mView,false) {
                    @Override
                    public void success(SearchStockBean instance) {
                        mView.searchSuccess(instance);
                    }

                    @Override
                    public void getDisposable(Disposable disposable) {
                        // Stored so the next searchStock call can cancel this request.
                        mDisposableSearch=disposable;
                    }

                    @Override
                    public void error(String msg) {
                    }
                });

    }

    /**
     * Builds a partial map from whichever fields are non-empty and passes isAdd and isHi through
     * unchanged to getStockInfoSuccess alongside the server reply.
     */
    @Override
    public void getStockInfo(String isChange,String stockCode, String targetProfit, String stopLoss, String strategyAmount,
                             String investorAmount, String expectHoldDays,final boolean isAdd,final boolean isHi) {

        if(mDisposableGet!=null&&!mDisposableGet.isDisposed()){
            mDisposableGet.dispose();
        }


        Map<String,String> map=new HashMap<>();
        // Null or empty fields are left out entirely, e.g. with only stockCode and stopLoss filled
        // the map holds those two keys plus isChange.
        if(!TextUtils.isEmpty(stockCode)){
            map.put("stockCode",stockCode);
        }
        if(!TextUtils.isEmpty(targetProfit)){
            map.put("targetProfit",targetProfit);
        }
        if(!TextUtils.isEmpty(stopLoss)){
            map.put("stopLoss",stopLoss);
        }
        if(!TextUtils.isEmpty(strategyAmount)){
            map.put("strategyAmount",strategyAmount);
        }
        if(!TextUtils.isEmpty(investorAmount)){
            map.put("investorAmount",investorAmount);
        }
        if(!TextUtils.isEmpty(expectHoldDays)){
            map.put("expectHoldDays",expectHoldDays);
        }

        // isChange is always put, even when null or empty, unlike the optional fields above.
        map.put("isChange",isChange);
        mApiService.getRiskInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StockInitBean>(mContext,mView,false) {
                    @Override
                    public void success(StockInitBean instance) {
                        mView.getStockInfoSuccess(instance,isAdd,isHi);
                    }

                    @Override
                    public void error(String msg) {

                        // The exact message 创建策略，缺少参数 and any message containing 升级 fall into the
                        // empty branch and are not shown; all other messages are toasted.
                        if("创建策略，缺少参数".equals(msg)||msg.contains("升级")){

                        }else {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void getDisposable(Disposable disposable) {
                        mDisposableGet=disposable;
                    }
                });
    }

    @Override
    public void creatStock(String stockCode, String targetProfit, String stopLoss, String strategyAmount,
                           String investorAmount, String expectHoldDays,String redEnvelopeRecordId,String isRankingGame) {

        // The earlier create is disposed before validation, so even a call rejected below still
        // cancels a pending create.
        if(mDisposableCreat!=null&&!mDisposableCreat.isDisposed()){
            mDisposableCreat.dispose();
        }

        // The six required fields are checked in this order and the first empty one stops the call
        // with its own toast, e.g. an empty stopLoss with all else set shows the stop-loss prompt
        // and sends nothing.
        if(TextUtils.isEmpty(stockCode)){
            ToastUtils.show("请在输入框重新输入股票");
            return;
        }

        if(TextUtils.isEmpty(targetProfit)){
            ToastUtils.show("请设定的止盈价格");
            return;
        }

        if(TextUtils.isEmpty(stopLoss)){
            ToastUtils.show("请设定的止损价格");
            return;
        }

        if(TextUtils.isEmpty(strategyAmount)){
            ToastUtils.show("请设定的策略金");
            return;
        }

        if(TextUtils.isEmpty(investorAmount)){
            ToastUtils.show("请设定的最大跟投金额");
            return;
        }

        if(TextUtils.isEmpty(expectHoldDays)){
            ToastUtils.show("请设定希望持仓的天数");
            return;
        }


        Map<String,String> map=new HashMap<>();
        map.put("stockCode",stockCode);
        map.put("targetProfit",targetProfit);
        map.put("stopLoss",stopLoss);
        map.put("strategyAmount",strategyAmount);
        map.put("investorAmount",investorAmount);
        map.put("expectHoldDays",expectHoldDays);
        // isRankingGame is always sent, even if null, while redEnvelopeRecordId is added only when
        // non-empty.
        map.put("isRankingGame",isRankingGame);

        if(!TextUtils.isEmpty(redEnvelopeRecordId)){
            map.put("redEnvelopeRecordId",redEnvelopeRecordId);
        }

        L.iMsg("---创建:---"+stockCode+"----"+targetProfit+"----"+stopLoss+"----"+strategyAmount+"----"
                +investorAmount+"----"+expectHoldDays+"----"+isRankingGame+"-----"+redEnvelopeRecordId);

        // Unlike the lookups, this subscriber gets a String as its third constructor argument
        // instead of the boolean flag; on success creatSuccess receives no data from the response.
        mApiService.creatRiskInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext,mView,"正在创建...") {
                    @Override
                    public void success(BaseResponseBean baseResponseBean) {
                        mView.creatSuccess();
                    }

                    @Override
                    public void error(String msg) {
                        // A message containing 余额不足 goes to shouldRecharge and is never toasted;
                        // otherwise messages containing 升级 are suppressed and the rest are shown.
                        if(msg.contains("余额不足")){
                            mView.shouldRecharge();
                        }else if(!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void getDisposable(Disposable disposable) {
                        mDisposableCreat=disposable;
                    }
                });
    }

    @Override
    public void getPrice(String fullCode) {

        // Cancels the previous price request so a slower response for an earlier code cannot
        // replace the newest price.
        if(mDisposablePrice!=null&&!mDisposablePrice.isDisposed()){
            mDisposablePrice.dispose();
        }

        // fullCode is passed straight through to getStockPrice. Failures are dropped
        // without any view callback.
        mApiService.getStockPrice(fullCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StockPriceBean>(mContext,mView,false) {
                    @Override
                    public void success(StockPriceBean priceInstance) {
                        mView.getPriceSuccess(priceInstance);
                    }

                    @Override
                    public void getDisposable(Disposable disposable) {
                        mDisposablePrice=disposable;
                    }

                    @Override
                    public void error(String msg) {
                    }
                });

    }

    @Override
    public void getCanUsePackageList(String strategyAmount) {
        // The earlier lookup is cancelled before the null check, so a null strategyAmount still
        // stops a pending result from reaching the view. An empty strategyAmount is still sent.
        if(mDisposableRed!=null&&!mDisposableRed.isDisposed()){
            mDisposableRed.dispose();
        }
        if(strategyAmount==null){
            return;
        }

        // Usable packages for the given amount arrive through getRedPackageSuccess; failures are
        // ignored.
        mApiService.getCanUseRedPackage(strategyAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPackageBean>(mContext,mView,false) {
                    @Override
                    public void success(RedPackageBean redPackageBean) {
                        mView.getRedPackageSuccess(redPackageBean);
                    }

                    @Override
                    public void getDisposable(Disposable disposable) {
                        mDisposableRed=disposable;
                    }

                    @Override
                    public void error(String msg) {

                    }
                });



    }

    /**
     * Hands only the isTradeLast5Minutes flag from the response data to getTimeSucceed.
     */
    @Override
    public void getTime() {
        if(mGetTimeDisposable!=null&&!mGetTimeDisposable.isDisposed()){
            mGetTimeDisposable.dispose();
        }

        mApiService.getTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RiskControlBean>(mContext,mView,false) {
                    @Override
                    public void success(RiskControlBean riskControlBean) {
                       mView.getTimeSucceed(riskControlBean.getData().isTradeLast5Minutes());
                    }

                    @Override
                    public void getDisposable(Disposable disposable) {
                        mGetTimeDisposable=disposable;
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }

    /**
     * Same endpoint and extraction as getTime, but the flag goes to getQualifierTimeSucceed under
     * its own handle, so both checks can be pending at once without cancelling each other.
     */
    @Override
    public void getQualifierlastTime() {
        if(mQualifierTimeDisposable!=null&&!mQualifierTimeDisposable.isDisposed()){
            mQualifierTimeDisposable.dispose();
        }

        mApiService.getTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RiskControlBean>(mContext,mView,false) {
                    @Override
                    public void success(RiskControlBean riskControlBean) {
                        mView.getQualifierTimeSucceed(riskControlBean.getData().isTradeLast5Minutes());
                    }

                    @Override
                    public void getDisposable(Disposable disposable) {
                        mQualifierTimeDisposable=disposable;
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }
}
