/*
 * Holds a paged stock search result: a page count and a list of stocks. Each stock has a code, a
 * full code, a name, the current price and a rate.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class SearchStockBean extends BaseResponseBean {

    /**
     * data : {"pages":1,"list":[{"stockCode":"600036","stockFullCode":"sh600036","stockName":"招商银行","nowPrice":30.5,"rate":1.23}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String stockCode;
            /**
             * In the sample, stockFullCode is stockCode with a market prefix in front, so the two
             * are not interchangeable as keys.
             */
            private String stockFullCode;
            private String stockName;
            /**
             * nowPrice and rate are doubles that read 0.0 when unset.
             */
            private double nowPrice;
            private double rate;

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

            public double getRate() {
                return rate;
            }
        }
    }
}
