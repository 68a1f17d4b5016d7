/*
 * Wraps one DataItemBean of four merchant settings, all strings, reached through getData.
 */
package com.welvovan.jycl.bean;

public class MerchantInfoBean extends BaseResponseBean{

    /**
     * data : {"peerFee":"30.0000", "withdrawFee":"0.0000"}
     */

    private DataItemBean data;

    public DataItemBean getData() {
        return data;
    }

    public void setData(DataItemBean data) {
        this.data = data;
    }

    /**
     * Its fields have no access modifier, so other classes in this package can read or write them
     * directly, bypassing the setters.
     */
    public static class DataItemBean {
        /**
         * peerFee : 30.0000
         */

        String customerPhone;
        /**
         * Fee text is kept exactly as sent; e.g. 30.0000 stays as those seven characters and needs
         * parsing, such as new BigDecimal, before arithmetic.
         */
        String peerFee;
        String websitePath;
        String withdrawFee;

        public String getWebsitePath() {
            return websitePath;
        }

        public void setWebsitePath(String websitePath) {
            this.websitePath = websitePath;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getPeerFee() {
            return peerFee;
        }

        public void setPeerFee(String peerFee) {
            this.peerFee = peerFee;
        }

        public String getWithdrawFee() {
            return withdrawFee;
        }

        public void setWithdrawFee(String withdrawFee) {
            this.withdrawFee = withdrawFee;
        }
    }
}
