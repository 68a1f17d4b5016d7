/*
 * Loads the data for a home screen from an ApiService and hands each result to the
 * HomeFragMentContract view. Every request runs on the RxJava io scheduler and is observed on the
 * Android main thread, so success and error callbacks can touch views directly. Banner data goes
 * through playBanner, which configures the view's Banner once and then replaces its image list.
 * Hot stocks take two chained requests: queryHotCode stores the codes in stockcodes and then
 * triggers queryHotCodeMarket. The follow and unfollow calls restyle the TextView passed in once
 * the server confirms.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.welvovan.jycl.bean.BannersBean;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.HotStockBean;
import com.welvovan.jycl.bean.HotStockBeanMarketBean;
import com.welvovan.jycl.bean.MasterRecommendBean;
import com.welvovan.jycl.bean.StockCompositeBean;
import com.welvovan.jycl.contract.HomeFragMentContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.DisplayUtil;
import com.welvovan.jycl.utils.LogUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPresenter implements HomeFragMentContract.Presenter {
    private HomeFragMentContract.View mView;
    private Context mContext;
    /**
     * Null until the first playBanner call, which takes it from the view and configures it; later
     * calls reuse it without configuring it again.
     */
    private Banner banner = null;
    private ApiService mApiService;
    /**
     * Reused for every banner load: playBanner clears and refills it, so a second load replaces
     * the previous images rather than appending to them.
     */
    private List<String> images;
    /**
     * Set only by a successful queryHotCode and read by queryHotCodeMarket; it stays null until
     * then.
     */
    private List<String> stockcodes;

    public HomeFragmentPresenter(Context mContext, HomeFragMentContract.View mView) {
        this.mView = mView;
        this.mContext = mContext;
        // Each presenter builds its own ApiService from the shared NetClient instance.
        mApiService = NetClient.getInstance().net().create(ApiService.class);
        images = new ArrayList<>();
    }

    /**
     * 获取banner数据
     */
    @Override
    public void startBanner() {
        // On success the response goes through playBanner rather than straight to the view; on
        // failure the view is only told through happenError.
        mApiService.getBanners().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BannersBean>(mContext, mView,false) {
                    @Override
                    public void success(BannersBean bean) {
                        playBanner(bean);
                    }

                    @Override
                    public void error(String message) {
                        mView.happenError();
                    }
                });
    }

    @Override
    public void queryStockComposite() {
        mApiService.queryStockComposite().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StockCompositeBean>(mContext, mView, false) {
                    @Override
                    public void success(StockCompositeBean bean) {
                        LogUtils.d("lhtxresult:" + bean);
                        mView.showStockComposite(bean);
                    }

                    @Override
                    public void error(String message) {
                        mView.happenError();
                    }
                });
    }

    /**
     * 热门个股
     */
    @Override
    public void queryHotCode() {
        mApiService.queryHotStock().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<HotStockBean>(mContext, mView, false) {
                    @Override
                    public void success(HotStockBean bean) {
                        // The codes must be stored before the market query, because
                        // queryHotCodeMarket reads them from this field and takes no parameter.
                        stockcodes = bean.getData();
                        queryHotCodeMarket();
                    }

                    @Override
                    public void error(String message) {
                        mView.happenError();
                    }
                });
    }

    /**
     * 热门个股行情
     */
    @Override
    public void queryHotCodeMarket() {
        // Returns without a request or any view callback when no codes are stored, which is the
        // case if it runs before queryHotCode has succeeded or if the server sent an empty list.
        if (stockcodes == null || stockcodes.size() == 0) {
            return;
        }
        // Joins the codes with a comma after each one, so the codes A and B become "A,B,"; that
        // whole string is the single query argument.
        StringBuffer sb = new StringBuffer();
        for (String tmp : stockcodes) {
            sb.append(tmp + ",");
        }
        String result = sb.toString();
        mApiService.queryHotStockMarket(result).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<HotStockBeanMarketBean>(mContext, mView, false) {
                    @Override
                    public void success(HotStockBeanMarketBean bean) {
                        mView.showHostStocks(bean);
                    }

                    @Override
                    public void error(String message) {
                        mView.happenError();
                    }
                });
    }

    @Override
    public void getGameList(int page, boolean isShowLoading) {
        // The page number is sent as a string next to the fixed arguments "week" and "10";
        // isShowLoading goes to SimpleSubscriber, where the other home requests pass false.
        mApiService.getGameList("week", "" + page, "10").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MasterRecommendBean>(mContext, mView, isShowLoading) {
                    @Override
                    public void success(MasterRecommendBean bean) {
                        mView.getDataSuccess(bean);
                    }

                    @Override
                    public void error(String message) {
                        // Error text is shown as a toast unless it contains 升级; happenError is
                        // called in both cases.
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                        mView.happenError();

                    }
                });
    }

    private void playBanner(BannersBean bean) {
        // Banner setup runs only once per presenter, on the first banner response.
        if (banner == null) {
            banner = mView.getBanner();
            banner.setBannerStyle(1);
            banner.setImageLoader(new GlideImageLoader());
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setDelayTime(2000);
            banner.setIndicatorGravity(6);
        }
        // Each data entry adds its config value as one image address, in response order; the
        // banner is then restarted with the full list.
        images.clear();
        for (BannersBean.DataBean tmp : bean.getData()) {
            images.add(tmp.getConfigVal());
        }
        banner.setImages(images);
        banner.start();
        mView.happenError();
    }

    @Override
    public void attention(String userId, TextView followView) {
        // On success the TextView is switched to the followed look; on failure the message is
        // toasted under the same 升级 rule as getGameList and happenError is called.
        mApiService.followUser(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        // followView's background must be a GradientDrawable, or this cast throws
                        // ClassCastException. The text and the 0.5 dp stroke both get the same
                        // grey.
                        GradientDrawable myGrad = (GradientDrawable) followView.getBackground().mutate();
                        followView.setText("已关注");
                        followView.setTextColor(Color.parseColor("#BFBFBF"));
                        myGrad.setStroke(DisplayUtil.dip2px(mContext,0.5f), Color.parseColor("#BFBFBF"));
                    }

                    @Override
                    public void error(String message) {
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                        mView.happenError();

                    }
                });
    }

    @Override
    public void cancelAttention(String userId, TextView followView) {
        // Mirrors attention: success switches followView to the red text and stroke through the
        // same GradientDrawable cast, while failure only toasts and does not call happenError.
        mApiService.cancelFollowUser(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        GradientDrawable myGrad = (GradientDrawable) followView.getBackground().mutate();
                        followView.setText("抱他大腿");
                        followView.setTextColor(Color.parseColor("#F02C4A"));
                        myGrad.setStroke(DisplayUtil.dip2px(mContext,0.5f), Color.parseColor("#F02C4A"));
                    }

                    @Override
                    public void error(String message) {
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                    }
                });
    }
}
