/*
 * Holds a single DataBean of nine account figures and identifiers, all typed as String and
 * returned by getters exactly as stored. Amounts such as availableAmount and totalAssets therefore
 * need parsing before any comparison or sum. Each getter returns null for a value that was never
 * set. No method here derives one figure from another; every value is taken as given.
 */
package com.welvovan.jycl.bean;

public class GoldInfoBean extends BaseResponseBean {


    /**
     * availableAmount : 11
     * investorAmount : 11
     * investorProfitLoss : 1
     * merchantId : 1
     * strategyAmount : 1
     * totalAssets : 1
     * totalProfitLoss : 1
     * totalRedEnvelopes : 1
     * userId : 1
     */

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder with no constructor of its own, so a new instance starts with every
     * field null until its setters run.
     */
    public static class DataBean {
        /**
         * 我的金币数量
         */
        private String availableAmount;
        /**
         * 投资占用金币数量 投资建议+投资机会+策略交易
         */
        private String investorAmount;
        /**
         * 投资盈亏
         */
        private String investorProfitLoss;
        /**
         * 商家ID
         */
        private String merchantId;
        /**
         * 策略占用金币数量
         */
        private String strategyAmount;
        /**
         * 总资产
         */
        private String totalAssets;
        /**
         * 总盈利
         */
        private String totalProfitLoss;
        /**
         * 金币奖励总数量
         */
        private String totalRedEnvelopes;
        /**
         * 用户ID
         */
        private String userId;

        /**
         * totalProfitLoss is stored as text, so a sign or decimal point stays part of the string;
         * e.g. a value set as "-1.50" is returned as that exact text, not as a number.
         */
        public String getTotalProfitLoss() {
            return totalProfitLoss;
        }

        public void setTotalProfitLoss(String totalProfitLoss) {
            this.totalProfitLoss = totalProfitLoss;
        }

        public String getAvailableAmount() {
            return availableAmount;
        }

        public void setAvailableAmount(String availableAmount) {
            this.availableAmount = availableAmount;
        }

        public String getInvestorAmount() {
            return investorAmount;
        }

        public void setInvestorAmount(String investorAmount) {
            this.investorAmount = investorAmount;
        }

        public String getInvestorProfitLoss() {
            return investorProfitLoss;
        }

        public void setInvestorProfitLoss(String investorProfitLoss) {
            this.investorProfitLoss = investorProfitLoss;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getStrategyAmount() {
            return strategyAmount;
        }

        public void setStrategyAmount(String strategyAmount) {
            this.strategyAmount = strategyAmount;
        }

        /**
         * Returned as last set; this class never checks or recomputes it against the other
         * amounts.
         */
        public String getTotalAssets() {
            return totalAssets;
        }

        public void setTotalAssets(String totalAssets) {
            this.totalAssets = totalAssets;
        }

        public String getTotalRedEnvelopes() {
            return totalRedEnvelopes;
        }

        public void setTotalRedEnvelopes(String totalRedEnvelopes) {
            this.totalRedEnvelopes = totalRedEnvelopes;
        }

        /**
         * Both userId and merchantId are opaque strings here; nothing checks their format.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
