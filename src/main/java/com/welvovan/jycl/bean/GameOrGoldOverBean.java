/*
 * Reply for settled strategies in which the outer data is itself an object with code, msg and
 * data. DataBeanX maps only its data list, so that inner code and msg are not kept. Each entry
 * names the strategy and stock, gives the creation and settlement times as formatted strings, and
 * holds the final profit or loss as a string such as "2.16".
 */
package com.welvovan.jycl.bean;

import java.util.List;

/**
 * 已结算策略列表，列表在 getData().getData()
 */
public class GameOrGoldOverBean extends BaseResponseBean {

    /**
     * data : {"code":0,"msg":"查询成功","data":[{"strategyId":"xxx","stockName":"宜华生活","stockCode":"600978","createTime":"2018-10-12 10:00","settleTime":"2018-10-13 10:00","finalProfitLossAmount":"2.16"}]}
     */

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String strategyId;
            private String stockName;
            private String stockCode;
            private String createTime;
            private String settleTime;
            /**
             * Kept as text, so the amount reaches the display exactly as the reply wrote it.
             */
            private String finalProfitLossAmount;

            public String getStrategyId() {
                return strategyId;
            }

            public String getStockName() {
                return stockName;
            }

            public String getStockCode() {
                return stockCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSettleTime() {
                return settleTime;
            }

            public String getFinalProfitLossAmount() {
                return finalProfitLossAmount;
            }
        }
    }
}
