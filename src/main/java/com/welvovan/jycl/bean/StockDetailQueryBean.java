/*
 * Wraps one DataBean record of stock and strategy figures on top of BaseResponseBean. DataBean
 * mixes prices and limits held as double or int with amounts and dates held as String, plus two
 * flags. Only getArriveDate changes what it returns, mapping null or empty to ""; every other
 * getter returns the field as stored. Limits come as min, default and max groups for stop loss,
 * target profit and hold days, but nothing here checks that each group is in order.
 */
package com.welvovan.jycl.bean;

import android.text.TextUtils;

public class StockDetailQueryBean extends BaseResponseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unset double and int fields read as 0 and unset Strings as null. A nowPrice of 0.0 therefore
     * looks the same as a missing one.
     */
    public static class DataBean {
        private double appendStrategyAmount;
        private String arriveDate;
        private double costPrice;
        private String createTime;
        /**
         * dealAmount is a String while dealPrice is a double, so any product of the two needs a
         * parse first.
         */
        private String dealAmount;
        private double dealPrice;
        /**
         * Hold-day bounds are ints: minExpectHoldDays, defaultExpectHoldDays and
         * maxExpectHoldDays. Nothing enforces min <= default <= max.
         */
        private int defaultExpectHoldDays;
        /**
         * Stop-loss and target-profit limits are doubles. maxStopLossPercent and
         * maxTargetProfitPercent are separate percent fields, and no code here converts between
         * them and these values.
         */
        private double defaultStopLoss;
        private double defaultTargetProfit;
        private double entrustPrice;
        private int maxExpectHoldDays;
        private double maxStopLoss;
        private double maxTargetProfit;
        private double maxTargetProfitPercent;//最大止盈百分比
        private double maxStopLossPercent;//最大止损百分比
        private String merchantId;
        private int minExpectHoldDays;
        private double minStopLoss;
        private double minTargetProfit;
        private double nowPrice;
        private double profitLossAmount;
        /**
         * profitLossPercent is stored, not computed from profitLossAmount and strategyAmount, so
         * the three agree only if the setter of each keeps them in step.
         */
        private double profitLossPercent;
        /**
         * redEnvelopeAmount and totalEditFee are Strings, unlike the double amounts beside them.
         */
        private String redEnvelopeAmount;
        private String statusForView;
        private String stockCode;
        private String stockFullCode;
        private String stockName;
        private double strategyAmount;
        private String strategyId;
        private String totalEditFee;
        private String userId;

        /**
         * Starts true, so a newly built DataBean shows profit and loss until setShowProfit(false)
         * is called. Its accessors isShowProfit/setShowProfit give the JavaBeans property
         * "showProfit".
         */
        private boolean isShowProfit=true;//是否显示盈亏

        /**
         * No fallback applies here: getWarningDetail returns null when the field was never set,
         * unlike getArriveDate.
         */
        private String warningDetail;

        /**
         * Set to false explicitly, which is also its Java default. The accessors are
         * getIsExclude/setIsExclude, so by JavaBeans naming the property is "isExclude", not
         * "exclude".
         */
        private boolean isExclude=false;

        public double getMaxTargetProfitPercent() {
            return maxTargetProfitPercent;
        }

        public void setMaxTargetProfitPercent(double maxTargetProfitPercent) {
            this.maxTargetProfitPercent = maxTargetProfitPercent;
        }

        public double getMaxStopLossPercent() {
            return maxStopLossPercent;
        }

        public void setMaxStopLossPercent(double maxStopLossPercent) {
            this.maxStopLossPercent = maxStopLossPercent;
        }

        public boolean isShowProfit() {
            return isShowProfit;
        }

        public void setShowProfit(boolean showProfit) {
            isShowProfit = showProfit;
        }

        public boolean getIsExclude() {
            return isExclude;
        }

        public void setIsExclude(boolean isExclude) {
            this.isExclude = isExclude;
        }

        public double getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(double dealPrice) {
            this.dealPrice = dealPrice;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so a null arriveDate comes back as ""
         * and callers can concatenate it without a null check. A single space is not empty and is
         * returned as it is.
         */
        public String getArriveDate() {
            return TextUtils.isEmpty(arriveDate) ? "" : arriveDate;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public String getRedEnvelopeAmount() {
            return redEnvelopeAmount;
        }

        public void setRedEnvelopeAmount(String redEnvelopeAmount) {
            this.redEnvelopeAmount = redEnvelopeAmount;
        }

        public String getWarningDetail() {
            return warningDetail;
        }

        public void setWarningDetail(String warningDetail) {
            this.warningDetail = warningDetail;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDealAmount() {
            return dealAmount;
        }

        public void setDealAmount(String dealAmount) {
            this.dealAmount = dealAmount;
        }

        public int getDefaultExpectHoldDays() {
            return defaultExpectHoldDays;
        }

        public void setDefaultExpectHoldDays(int defaultExpectHoldDays) {
            this.defaultExpectHoldDays = defaultExpectHoldDays;
        }

        public double getDefaultStopLoss() {
            return defaultStopLoss;
        }

        public void setDefaultStopLoss(double defaultStopLoss) {
            this.defaultStopLoss = defaultStopLoss;
        }

        public double getDefaultTargetProfit() {
            return defaultTargetProfit;
        }

        public void setDefaultTargetProfit(double defaultTargetProfit) {
            this.defaultTargetProfit = defaultTargetProfit;
        }

        public double getEntrustPrice() {
            return entrustPrice;
        }

        public void setEntrustPrice(double entrustPrice) {
            this.entrustPrice = entrustPrice;
        }

        public int getMaxExpectHoldDays() {
            return maxExpectHoldDays;
        }

        public void setMaxExpectHoldDays(int maxExpectHoldDays) {
            this.maxExpectHoldDays = maxExpectHoldDays;
        }

        public double getMaxStopLoss() {
            return maxStopLoss;
        }

        public void setMaxStopLoss(double maxStopLoss) {
            this.maxStopLoss = maxStopLoss;
        }

        public double getMaxTargetProfit() {
            return maxTargetProfit;
        }

        public void setMaxTargetProfit(double maxTargetProfit) {
            this.maxTargetProfit = maxTargetProfit;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public int getMinExpectHoldDays() {
            return minExpectHoldDays;
        }

        public void setMinExpectHoldDays(int minExpectHoldDays) {
            this.minExpectHoldDays = minExpectHoldDays;
        }

        public double getMinStopLoss() {
            return minStopLoss;
        }

        public void setMinStopLoss(double minStopLoss) {
            this.minStopLoss = minStopLoss;
        }

        public double getMinTargetProfit() {
            return minTargetProfit;
        }

        public void setMinTargetProfit(double minTargetProfit) {
            this.minTargetProfit = minTargetProfit;
        }

        public double getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(double nowPrice) {
            this.nowPrice = nowPrice;
        }

        public double getProfitLossAmount() {
            return profitLossAmount;
        }

        public void setProfitLossAmount(double profitLossAmount) {
            this.profitLossAmount = profitLossAmount;
        }

        public double getProfitLossPercent() {
            return profitLossPercent;
        }

        public void setProfitLossPercent(double profitLossPercent) {
            this.profitLossPercent = profitLossPercent;
        }

        public String getStatusForView() {
            return statusForView;
        }

        public void setStatusForView(String statusForView) {
            this.statusForView = statusForView;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockFullCode() {
            return stockFullCode;
        }

        public void setStockFullCode(String stockFullCode) {
            this.stockFullCode = stockFullCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        /**
         * strategyAmount and appendStrategyAmount are kept apart, and no getter returns their sum.
         */
        public double getStrategyAmount() {
            return strategyAmount;
        }

        public void setStrategyAmount(double strategyAmount) {
            this.strategyAmount = strategyAmount;
        }

        public double getAppendStrategyAmount() {
            return appendStrategyAmount;
        }

        public void setAppendStrategyAmount(double appendStrategyAmount) {
            this.appendStrategyAmount = appendStrategyAmount;
        }

        public String getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
        }

        public String getTotalEditFee() {
            return totalEditFee;
        }

        public void setTotalEditFee(String totalEditFee) {
            this.totalEditFee = totalEditFee;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
