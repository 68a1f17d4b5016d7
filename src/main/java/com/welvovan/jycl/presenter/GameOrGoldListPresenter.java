/*
 * Fetches paged strategy lists (finished, running and "together") and runs per-strategy sell,
 * delay and cancel actions through ApiService, handing each result to the
 * GameOrGoldListContract.View. Every request follows one pattern: a String map or a strategy id
 * goes to ApiService, the call runs on the io scheduler, and the SimpleSubscriber callbacks run on
 * the Android main thread, where they call the view. List requests always end a failure with
 * happenError after an optional toast, while the strategy actions never call happenError. No
 * request handle is kept, so a new call never cancels one still in flight and responses may arrive
 * in any order.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.GameOrGoldOverBean;
import com.welvovan.jycl.bean.GoldRunningBean;
import com.welvovan.jycl.bean.GoldTogetherBean;
import com.welvovan.jycl.contract.GameOrGoldListContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GameOrGoldListPresenter implements GameOrGoldListContract.Presenter{

    private Context mContext;
    private GameOrGoldListContract.View mView;

    /**
     * Built once in the constructor from NetClient's shared client and used by every request of
     * this presenter.
     */
    private ApiService mApiService;

    /**
     * The context and view are stored as given and passed to every SimpleSubscriber; neither field
     * is ever cleared.
     */
    public GameOrGoldListPresenter(Context context,GameOrGoldListContract.View view){
        this.mContext=context;
        this.mView=view;
        this.mApiService= NetClient.getInstance().net().create(ApiService.class);
    }


    /**
     * Loads one page of finished entries for a ranking game; it is the same request as
     * getGoldEndList plus rankingGameId, and isShow is handed to SimpleSubscriber unchanged.
     */
    public void getGameEndList(int pageNum,String queryType,String rankingGameId,boolean isShow){
        Map<String,String> map=new HashMap<>();
        // The page number is sent as text, e.g. pageNum 3 becomes "3", and the page size is fixed
        // at "10", so the caller pages through results ten at a time.
        map.put("pageNum",pageNum+"");
        map.put("pageSize","10");
        map.put("queryType",queryType);
        // rankingGameId is put even when null or empty, since HashMap accepts a null value.
        map.put("rankingGameId",rankingGameId);
        mApiService.queryOverListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GameOrGoldOverBean>(mContext,mView,isShow) {
                    @Override
                    public void success(GameOrGoldOverBean goldOverBean) {
                        // Both finished-list requests report here, so the view cannot tell from
                        // this callback which of them produced the data.
                        mView.getGoldEndSuccess(goldOverBean);
                    }

                    @Override
                    public void error(String msg) {
                        // Messages containing 升级 are not toasted; every other message is shown.
                        if(!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                        // Runs after the optional toast for every failure, so the view hears of
                        // each list error even when the message was suppressed.
                        mView.happenError();
                    }
                });


    }

    /**
     * Running-list counterpart of getGameEndList: the same map including rankingGameId, but sent
     * to queryGoldRunListInfo and delivered through getGoldRunSuccess.
     */
    public void getGameRunList(int pageNum,String queryType,String rankingGameId,boolean isShow){
        Map<String,String> map=new HashMap<>();
        map.put("pageNum",pageNum+"");
        map.put("pageSize","10");
        map.put("queryType",queryType);
        map.put("rankingGameId",rankingGameId);
        mApiService.queryGoldRunListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GoldRunningBean>(mContext,mView,isShow) {
                    @Override
                    public void success(GoldRunningBean goldRunningBean) {
                        mView.getGoldRunSuccess(goldRunningBean);
                    }

                    @Override
                    public void error(String msg) {
                        if(!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                        mView.happenError();
                    }
                });

    }

    /**
     * Finished-list request without a ranking game id; otherwise identical to getGameEndList,
     * including the shared getGoldEndSuccess callback and error path.
     */
    public void getGoldEndList(int pageNum, final String queryType, boolean isShow) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum+"");
        map.put("pageSize", "10");
        map.put("queryType",queryType);

        mApiService.queryOverListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GameOrGoldOverBean>(mContext,mView,isShow) {
                    @Override
                    public void success(GameOrGoldOverBean goldOverBean) {
                        mView.getGoldEndSuccess(goldOverBean);
                    }

                    @Override
                    public void error(String msg) {
                        if(!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                        mView.happenError();
                    }
                });

    }

    /**
     * Running list without rankingGameId; it pairs with getGameRunList the way getGoldEndList
     * pairs with getGameEndList.
     */
    @Override
    public void getGoldRunList(int pageNum, final String queryType,boolean isShow) {

        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum+"");
        map.put("pageSize", "10");
        map.put("queryType",queryType);
        mApiService.queryGoldRunListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GoldRunningBean>(mContext,mView,isShow) {
                    @Override
                    public void success(GoldRunningBean goldRunningBean) {
                        mView.getGoldRunSuccess(goldRunningBean);
                    }

                    @Override
                    public void error(String msg) {
                        if(!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                        mView.happenError();
                    }
                });

    }

    /**
     * Third list type, sent to queryGoldTogetherListInfo and delivered as a GoldTogetherBean
     * through getGoldTogetherSuccess; errors follow the same toast-then-happenError path.
     */
    @Override
    public void getGoldTogetherList(int pageNum, final String queryType,boolean isShow) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum+"");
        map.put("pageSize", "10");
        map.put("queryType",queryType);
        mApiService.queryGoldTogetherListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GoldTogetherBean>(mContext,mView,isShow) {
                    @Override
                    public void success(GoldTogetherBean goldTogetherBean) {
                        mView.getGoldTogetherSuccess(goldTogetherBean);
                    }

                    @Override
                    public void error(String msg) {
                        if(!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                        mView.happenError();
                    }
                });

    }

    /**
     * Sells one strategy by id using the two-argument SimpleSubscriber constructor; a failure
     * never reaches the view and is only toasted unless the message contains 升级.
     */
    public void sellStrategy(String strategyId, final int sellPosition) {
        mApiService.sellStrategy(strategyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext,mView) {
                    @Override
                    public void success(BaseResponseBean baseResponseBean) {
                        // sellPosition is captured by the callback and echoed back unchanged,
                        // letting the view act on the same item it asked about.
                        mView.successSellStrategy(sellPosition);
                    }

                    @Override
                    public void error(String msg) {
                        if(!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                    }
                });

    }

    /**
     * Sends delayStrategy for the id and, on success, calls successDelayStrategy with no data from
     * the response.
     */
    public void delayStrategy(String strategyId) {
        mApiService.delayStrategy(strategyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext,mView) {
                    @Override
                    public void success(BaseResponseBean baseResponseBean) {
                        mView.successDelayStrategy();
                    }

                    @Override
                    public void error(String msg) {
                        // This check comes first, so a message containing 余额不足 goes to
                        // shouldRecharge and is never toasted, even if it also contains 升级.
                        if(msg.contains("余额不足")){
                            mView.shouldRecharge();
                        }else if(!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                    }
                });
    }

    /**
     * Cancels by id; failure handling matches sellStrategy.
     */
    @Override
    public void cancelStrategy(String strategyId, final int position) {
        mApiService.cancelStrategy(strategyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext,mView) {
                    @Override
                    public void success(BaseResponseBean baseResponseBean) {
                        // The position given by the caller is passed back through the view's
                        // cancelStrategy on success.
                        mView.cancelStrategy(position);
                    }

                    @Override
                    public void error(String msg) {
                        if(!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                    }
                });
    }


}
