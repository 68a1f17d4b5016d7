/*
 * Describes three payment options, each a separate nested class with the same two fields: an
 * isUsable flag and a payMethod string. DataBean holds one instance of each. A caller reaches an
 * option through getData() and then getAliPay, getEbankPay or getFastPay, any of which is null if
 * never set.
 */
package com.welvovan.jycl.bean;

public class PayMethodBean extends BaseResponseBean {


    /**
     * data : {"aliPay":{"isUsable":true,"payMethod":"2"},"ebankPay":{"isUsable":true,"payMethod":"4"},"fastPay":{"isUsable":true,"payMethod":"8"}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * aliPay : {"isUsable":true,"payMethod":"2"}
         * ebankPay : {"isUsable":true,"payMethod":"4"}
         * fastPay : {"isUsable":true,"payMethod":"8"}
         */

        private AliPayBean aliPay;
        private EbankPayBean ebankPay;
        private FastPayBean fastPay;

        public FastPayBean getFastPay() {
            return fastPay;
        }

        public void setFastPay(FastPayBean fastPay) {
            this.fastPay = fastPay;
        }

        public AliPayBean getAliPay() {
            return aliPay;
        }

        public void setAliPay(AliPayBean aliPay) {
            this.aliPay = aliPay;
        }

        public EbankPayBean getEbankPay() {
            return ebankPay;
        }

        public void setEbankPay(EbankPayBean ebankPay) {
            this.ebankPay = ebankPay;
        }

        /**
         * EbankPayBean, AliPayBean and FastPayBean share no common type, so code that handles all
         * three must repeat its logic per class rather than loop over them.
         */
        public static class EbankPayBean {
            /**
             * isUsable : true
             * payMethod : 4
             */

            private boolean isUsable;
            /**
             * payMethod is a String, so compare it with equals, not as a number; the sample values
             * 2, 4 and 8 are stored as text.
             */
            private String payMethod;

            /**
             * The boolean field isUsable gives this getter the doubled name isIsUsable; it returns
             * false for an option whose flag was never set.
             */
            public boolean isIsUsable() {
                return isUsable;
            }

            public void setIsUsable(boolean isUsable) {
                this.isUsable = isUsable;
            }

            public String getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(String payMethod) {
                this.payMethod = payMethod;
            }
        }

        public static class AliPayBean {
            /**
             * isUsable : true
             * payMethod : 2
             */

            private boolean isUsable;
            private String payMethod;

            /**
             * Same behavior as the other two options: false until setIsUsable(true) is called.
             */
            public boolean isIsUsable() {
                return isUsable;
            }

            public void setIsUsable(boolean isUsable) {
                this.isUsable = isUsable;
            }

            public String getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(String payMethod) {
                this.payMethod = payMethod;
            }
        }

        public static class FastPayBean {
            /**
             * isUsable : true
             * payMethod : 8
             */

            private boolean isUsable;
            private String payMethod;

            /**
             * Default false here too, so an absent fastPay flag and an explicit false look the
             * same to callers.
             */
            public boolean isIsUsable() {
                return isUsable;
            }

            public void setIsUsable(boolean isUsable) {
                this.isUsable = isUsable;
            }

            public String getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(String payMethod) {
                this.payMethod = payMethod;
            }
        }
    }
}
