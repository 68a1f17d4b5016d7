/*
 * Wraps one DataBean of setup limits and defaults on top of BaseResponseBean. DataBean holds
 * ranges as min, default and max groups for strategy and investor amounts, hold days, stop loss
 * and target profit, with step sizes for the two amounts. It also holds three risk text fields and
 * a canCreateStrategy flag. Types differ within a group: amounts and hold days are int, stop-loss
 * and target-profit bounds are double, yet their defaults are String. No member validates, clamps
 * or derives anything; each accessor only stores or returns its field.
 */
package com.welvovan.jycl.bean;

public class StockInitBean extends BaseResponseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields never set keep Java defaults: false for canCreateStrategy, 0 for numbers and null for
     * Strings. A step that is absent therefore reads as 0.
     */
    public static class DataBean {

        /**
         * Starts false, so a DataBean built without this value reports that creation is not
         * allowed.
         */
        private boolean canCreateStrategy;
        /**
         * defaultStopLoss and defaultTargetProfit are Strings while their bounds are doubles. For
         * example, "5" must become 5.0 before checking that it lies between minStopLoss and
         * maxStopLoss.
         */
        private String defaultStopLoss;
        private String defaultTargetProfit;
        private int maxExpectHoldDays;
        /**
         * Investor amounts use int bounds with investorAmountStep, and nothing checks that the
         * range is a whole number of steps. With min 100, max 1000 and step 100 there are 10
         * values ending on 1000. With step 200 the values run 100, 300, 500, 700, 900 and never
         * reach 1000.
         */
        private int maxInvestorAmount;
        private double maxStopLoss;
        /**
         * Strategy amount bounds are ints paired with strategyAmountStep. A step left at its
         * default of 0 gives no increment at all.
         */
        private int maxStrategyAmount;
        private double maxTargetProfit;
        private String merchantId;
        private int minExpectHoldDays;
        private int minInvestorAmount;
        private double minStopLoss;
        private int minStrategyAmount;
        private double minTargetProfit;
        private String stockCode;
        private int strategyAmountStep;
        private String riskMessage;
        /**
         * totalAmount and peeringFee are Strings, unlike the int and double amounts beside them.
         */
        private String totalAmount;
        private int defaultExpectHoldDays;
        private int defaultInvestorAmount;
        private int defaultStrategyAmount;
        private int investorAmountStep;
        private double nowPrice;
        private String peeringFee;

        /**
         * riskWarnMessage and riskTitle are declared among the accessors rather than with the
         * other fields. riskMessage is a third, separate text field, and all three are null until
         * set.
         */
        private String riskWarnMessage;

        public String getRiskWarnMessage() {
            return riskWarnMessage;
        }

        public void setRiskWarnMessage(String riskWarnMessage) {
            this.riskWarnMessage = riskWarnMessage;
        }

        private String riskTitle;

        public String getRiskTitle() {
            return riskTitle;
        }

        public void setRiskTitle(String riskTitle) {
            this.riskTitle = riskTitle;
        }

        public boolean isCanCreateStrategy() {
            return canCreateStrategy;
        }

        public void setCanCreateStrategy(boolean canCreateStrategy) {
            this.canCreateStrategy = canCreateStrategy;
        }

        public int getDefaultExpectHoldDays() {
            return defaultExpectHoldDays;
        }

        public void setDefaultExpectHoldDays(int defaultExpectHoldDays) {
            this.defaultExpectHoldDays = defaultExpectHoldDays;
        }

        public int getDefaultInvestorAmount() {
            return defaultInvestorAmount;
        }

        public void setDefaultInvestorAmount(int defaultInvestorAmount) {
            this.defaultInvestorAmount = defaultInvestorAmount;
        }

        public int getDefaultStrategyAmount() {
            return defaultStrategyAmount;
        }

        public void setDefaultStrategyAmount(int defaultStrategyAmount) {
            this.defaultStrategyAmount = defaultStrategyAmount;
        }

        public int getInvestorAmountStep() {
            return investorAmountStep;
        }

        public void setInvestorAmountStep(int investorAmountStep) {
            this.investorAmountStep = investorAmountStep;
        }

        public double getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(double nowPrice) {
            this.nowPrice = nowPrice;
        }

        public String getPeeringFee() {
            return peeringFee;
        }

        public void setPeeringFee(String peeringFee) {
            this.peeringFee = peeringFee;
        }

        public String getRiskMessage() {
            return riskMessage;
        }

        public void setRiskMessage(String riskMessage) {
            this.riskMessage = riskMessage;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getDefaultStopLoss() {
            return defaultStopLoss;
        }

        public void setDefaultStopLoss(String defaultStopLoss) {
            this.defaultStopLoss = defaultStopLoss;
        }

        public String getDefaultTargetProfit() {
            return defaultTargetProfit;
        }

        public void setDefaultTargetProfit(String defaultTargetProfit) {
            this.defaultTargetProfit = defaultTargetProfit;
        }

        public int getMaxExpectHoldDays() {
            return maxExpectHoldDays;
        }

        public void setMaxExpectHoldDays(int maxExpectHoldDays) {
            this.maxExpectHoldDays = maxExpectHoldDays;
        }

        public int getMaxInvestorAmount() {
            return maxInvestorAmount;
        }

        public void setMaxInvestorAmount(int maxInvestorAmount) {
            this.maxInvestorAmount = maxInvestorAmount;
        }

        public double getMaxStopLoss() {
            return maxStopLoss;
        }

        public void setMaxStopLoss(double maxStopLoss) {
            this.maxStopLoss = maxStopLoss;
        }

        public int getMaxStrategyAmount() {
            return maxStrategyAmount;
        }

        public void setMaxStrategyAmount(int maxStrategyAmount) {
            this.maxStrategyAmount = maxStrategyAmount;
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

        public int getMinInvestorAmount() {
            return minInvestorAmount;
        }

        public void setMinInvestorAmount(int minInvestorAmount) {
            this.minInvestorAmount = minInvestorAmount;
        }

        public double getMinStopLoss() {
            return minStopLoss;
        }

        public void setMinStopLoss(double minStopLoss) {
            this.minStopLoss = minStopLoss;
        }

        public int getMinStrategyAmount() {
            return minStrategyAmount;
        }

        public void setMinStrategyAmount(int minStrategyAmount) {
            this.minStrategyAmount = minStrategyAmount;
        }

        public double getMinTargetProfit() {
            return minTargetProfit;
        }

        public void setMinTargetProfit(double minTargetProfit) {
            this.minTargetProfit = minTargetProfit;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public int getStrategyAmountStep() {
            return strategyAmountStep;
        }

        public void setStrategyAmountStep(int strategyAmountStep) {
            this.strategyAmountStep = strategyAmountStep;
        }
    }
}
