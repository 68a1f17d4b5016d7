/*
 * Carries one DataBean of settlement figures on top of BaseResponseBean. Every DataBean field is a
 * String, including prices, amounts, fees, times and holdDays. No arithmetic, formatting or
 * validation happens here, so a caller that sums or compares values must parse them and cope with
 * null or non-numeric text itself. Each accessor only stores or returns the reference it is given.
 */
package com.welvovan.jycl.bean;

public class SettleMentDetailBean extends BaseResponseBean {

    /**
     * Null until setData runs. getData returns the same DataBean instance it holds, so changes
     * made through that instance show in this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat record with no field computed from another. Pairs that look related, such as
     * profitLossAmount and netProfitLossAmount, stay consistent only if whoever sets them keeps
     * them so.
     */
    public static class DataBean {
        /**
         * actualPeeringFee and peeringFee are separate fields, and nothing here ties one to the
         * other.
         */
        private String actualPeeringFee;
        private String buyCommission;
        /**
         * Buy-side and sell-side values come in matching pairs: commission, deal amount, deal
         * price, time and transfer fee. Each field of a pair is set on its own.
         */
        private String buyDealAmount;
        private String buyDealPrice;
        private String buyTime;
        private String buyTransferFee;
        /**
         * holdDays is text as well: a count of 3 is held as the String "3" and must be parsed
         * before any numeric comparison.
         */
        private String holdDays;
        private String inviterBuyRebate;
        private String inviterProfitRebate;
        private String merchantId;
        /**
         * Because amounts are Strings, the exact text is kept. For example, "12.50" stays "12.50",
         * whereas parsing it to a double would give 12.5 and drop the trailing zero.
         */
        private String netProfitLossAmount;
        private String peeringFee;
        private String profitLossAmount;
        private String redEnvelopeAmount;
        private String sellCommission;
        private String sellDealAmount;
        private String sellDealPrice;
        private String sellTime;
        private String sellTransferFee;
        private String serviceFee;
        private String settledAmount;
        /**
         * soldType is a free String, and this class defines no set of allowed values for it.
         */
        private String soldType;
        private String stampDuty;
        private String stockCode;
        private String stockName;
        private String strategyAmount;
        private String strategyId;
        private String userId;
        private String userProfitShared;

        /**
         * Getters return the stored reference unchanged, so a field that was never set comes back
         * as null. No default text is substituted, unlike getArriveDate in StockDetailQueryBean.
         */
        public String getSellDealPrice() {
            return sellDealPrice;
        }

        public void setSellDealPrice(String sellDealPrice) {
            this.sellDealPrice = sellDealPrice;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getActualPeeringFee() {
            return actualPeeringFee;
        }

        public void setActualPeeringFee(String actualPeeringFee) {
            this.actualPeeringFee = actualPeeringFee;
        }

        public String getSoldType() {
            return soldType;
        }

        public void setSoldType(String soldType) {
            this.soldType = soldType;
        }

        public String getBuyCommission() {
            return buyCommission;
        }

        public void setBuyCommission(String buyCommission) {
            this.buyCommission = buyCommission;
        }

        public String getBuyDealAmount() {
            return buyDealAmount;
        }

        public void setBuyDealAmount(String buyDealAmount) {
            this.buyDealAmount = buyDealAmount;
        }

        public String getBuyDealPrice() {
            return buyDealPrice;
        }

        public void setBuyDealPrice(String buyDealPrice) {
            this.buyDealPrice = buyDealPrice;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public String getBuyTransferFee() {
            return buyTransferFee;
        }

        public void setBuyTransferFee(String buyTransferFee) {
            this.buyTransferFee = buyTransferFee;
        }

        public String getHoldDays() {
            return holdDays;
        }

        public void setHoldDays(String holdDays) {
            this.holdDays = holdDays;
        }

        public String getInviterBuyRebate() {
            return inviterBuyRebate;
        }

        public void setInviterBuyRebate(String inviterBuyRebate) {
            this.inviterBuyRebate = inviterBuyRebate;
        }

        public String getInviterProfitRebate() {
            return inviterProfitRebate;
        }

        public void setInviterProfitRebate(String inviterProfitRebate) {
            this.inviterProfitRebate = inviterProfitRebate;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getNetProfitLossAmount() {
            return netProfitLossAmount;
        }

        public void setNetProfitLossAmount(String netProfitLossAmount) {
            this.netProfitLossAmount = netProfitLossAmount;
        }

        public String getPeeringFee() {
            return peeringFee;
        }

        public void setPeeringFee(String peeringFee) {
            this.peeringFee = peeringFee;
        }

        public String getProfitLossAmount() {
            return profitLossAmount;
        }

        public void setProfitLossAmount(String profitLossAmount) {
            this.profitLossAmount = profitLossAmount;
        }

        public String getRedEnvelopeAmount() {
            return redEnvelopeAmount;
        }

        public void setRedEnvelopeAmount(String redEnvelopeAmount) {
            this.redEnvelopeAmount = redEnvelopeAmount;
        }

        public String getSellCommission() {
            return sellCommission;
        }

        public void setSellCommission(String sellCommission) {
            this.sellCommission = sellCommission;
        }

        public String getSellDealAmount() {
            return sellDealAmount;
        }

        public void setSellDealAmount(String sellDealAmount) {
            this.sellDealAmount = sellDealAmount;
        }

        public String getSellTime() {
            return sellTime;
        }

        public void setSellTime(String sellTime) {
            this.sellTime = sellTime;
        }

        public String getSellTransferFee() {
            return sellTransferFee;
        }

        public void setSellTransferFee(String sellTransferFee) {
            this.sellTransferFee = sellTransferFee;
        }

        public String getSettledAmount() {
            return settledAmount;
        }

        public void setSettledAmount(String settledAmount) {
            this.settledAmount = settledAmount;
        }

        public String getStampDuty() {
            return stampDuty;
        }

        public void setStampDuty(String stampDuty) {
            this.stampDuty = stampDuty;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getStrategyAmount() {
            return strategyAmount;
        }

        public void setStrategyAmount(String strategyAmount) {
            this.strategyAmount = strategyAmount;
        }

        public String getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserProfitShared() {
            return userProfitShared;
        }

        public void setUserProfitShared(String userProfitShared) {
            this.userProfitShared = userProfitShared;
        }
    }
}
