package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.bean.StockInitBean;
import com.welvovan.jycl.bean.StockPriceBean;

/**
 * Members mirror GoldNewStrategyContract one for one, but the types are separate, so an edit must
 * be made in both.
 */
public interface CreateStrategyContract {
    interface View extends BaseView{
        void getTimeSucceed(boolean isUp);
        void getPriceSuccess(StockPriceBean stockPriceBean);
        void getStockInfoSuccess(StockInitBean bean, boolean isPack, boolean isDay);
        void getQualifierTimeSucceed(boolean isAvailable);
        void creatSuccess();/**创建策略 成功*/
        void shouldRecharge();/**创建策略前 提示充值 成功*/
        void searchSuccess(SearchStockBean bean);
        void getRedPackageSuccess(RedPackageBean bean);
    }
    interface Presenter{
        void getTime();
        void getPrice(String stockId);
        /**
         * Price, count, type and day are all Strings, so only argument order separates them; the
         * compiler cannot catch a swap.
         */
        void getStockInfo(String stockId, String buyPrice, String dayPrice, String sellPrice, String stockCount, String productType, String day, boolean isRed, boolean isDay);
        void getQualifierlastTime();
        /**
         * The price order is buy, day, sell, the same as in getStockInfo.
         */
        void creatStock(String stockId, String stockName, String buyPrice, String dayPrice, String sellPrice, String stockCount, String productType, String day);
        void searchStock(String key);
        void getCanUsePackageList(String productType);
    }
}
