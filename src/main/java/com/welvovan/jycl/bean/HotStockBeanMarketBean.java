/*
 * Market quotes for hot stocks: each item gives the code, the full code with its market prefix,
 * the name, the current price and an applies value.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class HotStockBeanMarketBean extends BaseResponseBean {

    /**
     * data : [{"stockCode":"600036","stockFullCode":"sh600036","stockName":"招商银行","nowPrice":30.5,"applies":0.0123}]
     */

    private List<DataItemBean> data;

    public List<DataItemBean> getData() {
        return data;
    }

    public static class DataItemBean {
        private String stockCode;
        /**
         * In the sample, stockFullCode is stockCode with its market prefix: "600036" becomes
         * "sh600036".
         */
        private String stockFullCode;
        private String stockName;
        private double nowPrice;
        private double applies;

        public String getStockCode() {
            return stockCode;
        }

        public String getStockFullCode() {
            return stockFullCode;
        }

        public String getStockName() {
            return stockName;
        }

        public double getNowPrice() {
            return nowPrice;
        }

        public double getApplies() {
            return applies;
        }
    }
}
