/*
 * Reply to a card binding request whose data carries a single string, req_data, which the sample
 * describes as a request serial number.
 */
package com.welvovan.jycl.bean;

public class BindBankCardBean extends BaseResponseBean {

    /**
     * data : {"req_data":"请求流水号"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String req_data;

        public String getReq_data() {
            return req_data;
        }
    }
}
