/*
 * Reply holding the bound Alipay account, read as getData().getAlipayId(); it has getters only and
 * no setters.
 */
package com.welvovan.jycl.bean;

public class AliAayBean extends BaseResponseBean {

    /**
     * data : {"alipayId":"xxx@example.com"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String alipayId;

        public String getAlipayId() {
            return alipayId;
        }
    }
}
