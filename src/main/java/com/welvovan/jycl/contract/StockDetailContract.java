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
         * Price order here is sell, day, buy, the reverse of creatStock's buy, day, sell; keep
         * callers aligned.
         */
        void modifyStock(String stockId, String sellPrice, String dayPrice, String buyPrice);
        /**
         * Four Strings in a fixed order plus an unnamed boolean t.
         */
        void queryStockDetail(String tType, String dateTimeStartStr, String dateTimeEndStr, String productId,boolean t);
        void getPrice(String productId);

        void getExcludeDialogData(String stockId);
    }
}
