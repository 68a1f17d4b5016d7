/*
 * Holds a list of support orders, each with an id, title, creation time and status, all as
 * strings.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class WorkerListBean extends BaseResponseBean {

    /**
     * data : [{"workerOrderId":"xxx","orderTitle":"xxx","createTime":"2018-10-12 10:00","status":"待处理"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String workerOrderId;
        private String orderTitle;
        private String createTime;
        /**
         * status holds display text, as the sample shows, not a numeric code, so comparisons must
         * use the exact string.
         */
        private String status;

        public String getWorkerOrderId() {
            return workerOrderId;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
