/*
 * Holds one support order's detail as strings: title, type, content, up to three screenshot URLs,
 * and the reply text and time.
 */
package com.welvovan.jycl.bean;

public class OrderDetailBean extends BaseResponseBean {

    /**
     * data : {"orderTitle":"xxx","orderType":"recharge","orderContent":"xxx","screenshotImage1":"http://...","screenshotImage2":"","screenshotImage3":"","replyContent":"xxx","replyTime":"2018-10-12 10:00"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderTitle;
        /**
         * orderType is a free string code, "recharge" in the sample, not an enum.
         */
        private String orderType;
        private String orderContent;
        /**
         * The screenshots are three fixed slots, not a list. The sample sends unused slots as
         * empty strings, so a check for null alone would treat them as present.
         */
        private String screenshotImage1;
        private String screenshotImage2;
        private String screenshotImage3;
        private String replyContent;
        private String replyTime;

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public String getScreenshotImage1() {
            return screenshotImage1;
        }

        public String getScreenshotImage2() {
            return screenshotImage2;
        }

        public String getScreenshotImage3() {
            return screenshotImage3;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }
    }
}
