/*
 * Supplies the home screen: recommendations, hot stocks, market sectors and indices are loaded,
 * and users can be followed or unfollowed. The view hands out its Banner widget through getBanner,
 * while startBanner takes no arguments.
 */
package com.welvovan.jycl.contract;

import android.widget.TextView;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.HotStockBeanMarketBean;
import com.welvovan.jycl.bean.MasterRecommendBean;
import com.welvovan.jycl.bean.StockCompositeBean;
import com.youth.banner.Banner;

public interface HomeFragMentContract {
    interface View extends BaseView{
        void getDataSuccess(MasterRecommendBean bean);
        void attenOrCancelsuccess();
        Banner getBanner();
        void showHostStocks(HotStockBeanMarketBean hotStockBean);
        void showStockComposite(StockCompositeBean hotStockBean);
    }
    interface Presenter{
        void startBanner();
        void getGameList(int page, boolean isShowLoading);
        /**
         * Follow and unfollow take the TextView tied to the user along with the id; either one's
         * completion is reported by attenOrCancelsuccess.
         */
        void attention(String userId, TextView followView);
        void cancelAttention(String userId, TextView followView);
        /**
         * @description: 获取要闻热股、板块市场。
         */
        void queryHotCode();
        /**
         * @description: 获取股指
         */
        void queryStockComposite();
        void queryHotCodeMarket();
    }
}
