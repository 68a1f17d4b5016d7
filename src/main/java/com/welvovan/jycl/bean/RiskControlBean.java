/*
 * Holds a response whose data is one boolean, tradeLast5Minutes, which reads as false whenever it
 * is unset.
 */
package com.welvovan.jycl.bean;

public class RiskControlBean extends BaseResponseBean {

    /**
     * data : {"tradeLast5Minutes":false}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean tradeLast5Minutes;

        public boolean isTradeLast5Minutes() {
            return tradeLast5Minutes;
        }
    }
}
