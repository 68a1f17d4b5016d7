/*
 * Reply for entrusted strategies, nested the same way as GameOrGoldOverBean: DataBeanX keeps only
 * the inner list. Each entry names the strategy and stock, gives the entrusted price and the
 * current price as doubles, and carries a ready-made status text for display.
 */
package com.welvovan.jycl.bean;

import java.util.List;

/**
 * 委托中（待成交）策略列表，列表在 getData().getData()
 */
public class GoldTogetherBean extends BaseResponseBean {

    /**
     * data : {"code":0,"msg":"查询成功","data":[{"strategyId":"xxx","stockName":"宜华生活","stockCode":"600978","entrustPrice":10.24,"nowPrice":10.24,"statusForView":"委托中"}]}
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
            /**
             * Prices are doubles, unlike the string amounts in other replies, so a value such as
             * 10.24 is held as binary floating point and may need formatting before display.
             */
            private double entrustPrice;
            private double nowPrice;
            private String statusForView;

            public String getStrategyId() {
                return strategyId;
            }

            public String getStockName() {
                return stockName;
            }

            public String getStockCode() {
                return stockCode;
            }

            public double getEntrustPrice() {
                return entrustPrice;
            }

            public double getNowPrice() {
                return nowPrice;
            }

            public String getStatusForView() {
                return statusForView;
            }
        }
    }
}
