/*
 * Holds order book quotes as four parallel lists, five levels in the sample: sell prices with
 * their counts and buy prices with their counts.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class StockPriceBean extends BaseResponseBean {

    /**
     * data : {"sellList":[10.25,10.26,10.27,10.28,10.29],"sellCountList":[100,200,300,400,500],"buyList":[10.24,10.23,10.22,10.21,10.2],"buyCountList":[100,200,300,400,500]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Entries at the same index pair up: in the sample, sell price 10.25 goes with count 100.
         * Nothing here checks that paired lists have equal length.
         */
        private List<Double> sellList;
        private List<Integer> sellCountList;
        private List<Double> buyList;
        private List<Integer> buyCountList;

        public List<Double> getSellList() {
            return sellList;
        }

        public List<Integer> getSellCountList() {
            return sellCountList;
        }

        public List<Double> getBuyList() {
            return buyList;
        }

        public List<Integer> getBuyCountList() {
            return buyCountList;
        }
    }
}
