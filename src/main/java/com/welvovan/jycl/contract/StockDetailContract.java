package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.ExcludeBean;
import com.welvovan.jycl.bean.StockDetailQueryBean;
import com.welvovan.jycl.bean.StockPriceBean;

public interface StockDetailContract {
    interface View extends BaseView{
        void success();
        void querySuccess(StockDetailQueryBean bean);
        void getPriceSuccess(StockPriceBean bean);
        void ExcludeDialogData(ExcludeBean bean);
    }
    interface Presenter{
        /**
         * Order here is targetProfit then stopLoss, the reverse of queryStockDetail's stopLoss then
         * targetProfit; keep callers aligned.
         */
        void modifyStock(String strategyId, String expectHoldDays, String targetProfit, String stopLoss);
        /**
         * Four Strings in a fixed order plus the boolean showLoading.
         */
        void queryStockDetail(String strategyId, String expectHoldDays, String stopLoss, String targetProfit,boolean showLoading);
        void getPrice(String stockCode);

        void getExcludeDialogData(String strategyId);
    }
}
