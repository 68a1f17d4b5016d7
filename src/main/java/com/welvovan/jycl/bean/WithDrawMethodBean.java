/*
 * Wraps one DataBean holding two withdrawal options, fastPay and aliPay. Each option is a small
 * record with an isUsable flag and a withdrawMethod string. FastPayBean and AliPayBean have
 * identical members but are unrelated types, so code that handles either one cannot take a single
 * shared parameter type.
 */
package com.welvovan.jycl.bean;

public class WithDrawMethodBean extends BaseResponseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either option stays null until set, so it must be null-checked before isIsUsable is
         * read.
         */
        private FastPayBean fastPay;
        private AliPayBean aliPay;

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

        public static class FastPayBean {

            /**
             * Defaults to false. Its accessors isIsUsable/setIsUsable give the JavaBeans property
             * "isUsable", and the same holds in AliPayBean.
             */
            private boolean isUsable;

            private String withdrawMethod;

            public boolean isIsUsable() {
                return isUsable;
            }

            public void setIsUsable(boolean usable) {
                isUsable = usable;
            }

            public String getWithdrawMethod() {
                return withdrawMethod;
            }

            public void setWithdrawMethod(String withdrawMethod) {
                this.withdrawMethod = withdrawMethod;
            }
        }

        public static class AliPayBean {

            private boolean isUsable;
            private String withdrawMethod;

            public boolean isIsUsable() {
                return isUsable;
            }

            public void setIsUsable(boolean usable) {
                isUsable = usable;
            }

            public String getWithdrawMethod() {
                return withdrawMethod;
            }

            public void setWithdrawMethod(String withdrawMethod) {
                this.withdrawMethod = withdrawMethod;
            }
        }
    }
}
