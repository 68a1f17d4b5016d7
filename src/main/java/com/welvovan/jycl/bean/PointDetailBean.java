/*
 * Holds a points summary: total and used points as strings, plus a list of point flows. Each flow
 * has a type label, an amount string and a creation time.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class PointDetailBean extends BaseResponseBean {

    /**
     * data : {"integral":"100","usedIntegral":"0","flowDOS":[{"type":"签到","amount":"10.0000","createTime":1539336007862}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String integral;
        private String usedIntegral;
        private List<FlowDOSBean> flowDOS;

        public String getIntegral() {
            return integral;
        }

        public String getUsedIntegral() {
            return usedIntegral;
        }

        public List<FlowDOSBean> getFlowDOS() {
            return flowDOS;
        }

        public static class FlowDOSBean {
            private String type;
            private String amount;
            /**
             * createTime is a long number, unlike the formatted string times in the other beans,
             * so it needs converting before display.
             */
            private long createTime;

            public String getType() {
                return type;
            }

            public String getAmount() {
                return amount;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
