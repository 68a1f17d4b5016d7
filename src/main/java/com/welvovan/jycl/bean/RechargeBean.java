/*
 * Holds a response whose data carries one string, applyPath, which is read through a method named
 * applyPath() with no get prefix.
 */
package com.welvovan.jycl.bean;

public class RechargeBean extends BaseResponseBean {

    /**
     * data : {"applyPath":"支付宝充值地址"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String applyPath;

        public String applyPath() {
            return applyPath;
        }
    }
}
