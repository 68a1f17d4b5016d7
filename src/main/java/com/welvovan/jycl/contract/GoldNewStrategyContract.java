/*
 * Drives creating a gold strategy. The presenter looks up time, prices, stock search results and
 * usable red packets, and requests stock setup info before creating the strategy. Each step
 * answers through its own view callback, and the view may instead be told to recharge before
 * creation.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.bean.StockInitBean;
import com.welvovan.jycl.bean.StockPriceBean;

public interface GoldNewStrategyContract {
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
        /**
         * getPrice takes a fullCode here, while getStockInfo and creatStock take a stockCode.
         */
        void getPrice(String fullCode);
        /**
         * The isChange flag, code, prices, amounts and days are all Strings in a fixed order; a
         * swap compiles silently.
         */
        void getStockInfo(String isChange, String stockCode, String targetProfit, String stopLoss, String strategyAmount, String investorAmount, String expectHoldDays, boolean isAdd, boolean isHi);
        void getQualifierlastTime();
        /**
         * The first six Strings follow getStockInfo's order after its isChange flag;
         * redEnvelopeRecordId and isRankingGame close the list.
         */
        void creatStock(String stockCode, String targetProfit, String stopLoss, String strategyAmount, String investorAmount, String expectHoldDays, String redEnvelopeRecordId, String isRankingGame);
        void searchStock(String key);
        /**
         * Red packets usable for a strategy are queried by strategyAmount, and the result returns
         * through getRedPackageSuccess.
         */
        void getCanUsePackageList(String strategyAmount);
    }
}
