/*
 * Models a response whose data field is itself an envelope, DataBeanX, holding its own code,
 * message and a list of per-item DataBean records. Gson annotations bind the inner JSON keys code
 * and msg to codeX and msgX. The other fields use their own names as keys under Gson's default
 * field naming. Each DataBean holds prices, profit figures and identifiers alongside three boolean
 * flags with preset defaults and setters, which callers can change per item after loading. Nothing
 * in these classes computes one value from another.
 */
package com.welvovan.jycl.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoldRunningBean extends BaseResponseBean {


    /**
     * code : 1
     * data : [{"createTime":1539336007862,"entrustPrice":10.24,"nowPrice":10.24,"profitLossAmount":2.16,"profitLossPercent":21.09,"statusForView":"完成","stockCode":"600978","stockName":"宜华生活","strategyId":"2363ff74d9a811e8835354ee756db1f9"}]
     * msg : 查询成功
     * timestamp : 1539341763017
     */

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Nested envelope: the outer getData returns this object, and its own getData returns the
     * list, so reaching one record takes getData().getData().get(i), with a null check at each
     * step for absent keys.
     */
    public static class DataBeanX {
        /**
         * Gson reads the JSON key code into codeX; renaming the Java field changes nothing, but
         * changing the annotation value changes which key is read.
         */
        @SerializedName("code")
        private int codeX;
        /**
         * Same binding for msg: a payload key msg lands in msgX, and a key literally named msgX
         * would be ignored.
         */
        @SerializedName("msg")
        private String msgX;
        /**
         * Stays null, not empty, when the payload has no data key, so iterate only after a null
         * check.
         */
        private List<DataBean> data;

        public int getCodeX() {
            return codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public String getMsgX() {
            return msgX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One item in the list; every field is a plain value with no cross-field logic, so for
         * example profitLossPercent is whatever was sent (21.09 in the sample) and is never
         * derived from other fields here.
         */
        public static class DataBean {
            /**
             * createTime : 1539336007862
             * entrustPrice : 10.24
             * nowPrice : 10.24
             * profitLossAmount : 2.16
             * profitLossPercent : 21.09
             * statusForView : 完成
             * stockCode : 600978
             * stockName : 宜华生活
             * strategyId : 2363ff74d9a811e8835354ee756db1f9
             * stockFullCode: sh600036
             * costPrice: 1 计算的参考成本价
             * defaultTargetProfit: 1 允许点击改变量，本例默认2成
             * defaultStopLoss: 2  默认2个点
             * maxTargetProfit: 10， 最大可选择数10成
             */
            private double maxTargetProfitPercent;

            /**
             * maxTargetProfit, defaultStopLoss, defaultTargetProfit and costPrice are doubles that
             * default to 0.0 when absent, so a zero here may mean either a sent zero or a missing
             * key.
             */
            private double maxTargetProfit;
            private double defaultStopLoss;
            private double defaultTargetProfit;
            private double costPrice;

            private String stockFullCode;
            /**
             * Held as text; the sample value 1539336007862 exceeds the int maximum of 2147483647,
             * so any parse should use Long.parseLong rather than Integer.parseInt.
             */
            private String createTime;
            private double entrustPrice;
            private String merchantId;
            private double nowPrice;
            private double profitLossAmount;
            private double profitLossPercent;
            private String statusForView;
            private String stockCode;
            private String stockName;
            private String strategyId;
            private String userId;
            private String warningTitle;
            private String warningDetail;
            /**
             * Starts false, unlike isShowProfit below, which starts true; a freshly built item
             * therefore reports isShow() false and isShowProfit() true.
             */
            private boolean isShow;
            //自主设置控制的参数
            private boolean isShowProfit = true;
            /**
             * Starts false and changes only through setNewStrategy here; under Gson a payload key
             * isNewStrategy would overwrite this default after construction.
             */
            private boolean isNewStrategy = false;
            //止损最大值
            private double maxStopLossPercent;

            public double getMaxTargetProfitPercent() {
                return maxTargetProfitPercent;
            }

            public void setMaxTargetProfitPercent(double maxTargetProfitPercent) {
                this.maxTargetProfitPercent = maxTargetProfitPercent;
            }

            /**
             * Returned as last set; no method here clamps or validates any of the percent or price
             * values.
             */
            public double getMaxStopLossPercent() {
                return maxStopLossPercent;
            }

            public void setMaxStopLossPercent(double maxStopLossPercent) {
                this.maxStopLossPercent = maxStopLossPercent;
            }

            /**
             * Returns the flag as stored, which is true by default, so it reads true unless
             * setShowProfit(false) is called or the payload sets it.
             */
            public boolean isShowProfit() {
                return isShowProfit;
            }

            public boolean isNewStrategy() {
                return isNewStrategy;
            }

            public void setNewStrategy(boolean newStrategy) {
                isNewStrategy = newStrategy;
            }

            public void setShowProfit(boolean showProfit) {
                isShowProfit = showProfit;
            }

            public double getMaxTargetProfit() {
                return maxTargetProfit;
            }

            public void setMaxTargetProfit(double maxTargetProfit) {
                this.maxTargetProfit = maxTargetProfit;
            }

            public double getDefaultTargetProfit() {
                return defaultTargetProfit;
            }

            public void setDefaultTargetProfit(double defaultTargetProfit) {
                this.defaultTargetProfit = defaultTargetProfit;
            }

            public double getDefaultStopLoss() {
                return defaultStopLoss;
            }

            public void setDefaultStopLoss(double defaultStopLoss) {
                this.defaultStopLoss = defaultStopLoss;
            }


            /**
             * stockFullCode and stockCode are set independently; neither is derived from the other
             * here.
             */
            public String getStockFullCode() {
                return stockFullCode;
            }

            public void setStockFullCode(String stockFullCode) {
                this.stockFullCode = stockFullCode;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                isShow = show;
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


            public double getEntrustPrice() {
                return entrustPrice;
            }

            public void setEntrustPrice(double entrustPrice) {
                this.entrustPrice = entrustPrice;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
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

            public String getStockName() {
                return stockName;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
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

            /**
             * warningTitle and warningDetail default to null and are set independently, so a title
             * may exist without a detail.
             */
            public String getWarningDetail() {
                return warningDetail;
            }

            public void setWarningDetail(String warningDetail) {
                this.warningDetail = warningDetail;
            }

            public String getWarningTitle() {
                return warningTitle;
            }

            public void setWarningTitle(String warningTitle) {
                this.warningTitle = warningTitle;
            }
        }
    }
}
