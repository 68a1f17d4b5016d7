/*
 * Reply to a deposit request with the deposit id and the card details to show: bank icon address,
 * bank name, card number and user name, all as strings.
 */
package com.welvovan.jycl.bean;

public class ApplyDepositBean extends BaseResponseBean {

    /**
     * data : {"depositId":"xxx","bankIcon":"http://...","bankName":"招商银行","cardNo":"1234","userName":"138****0000"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String depositId;
        private String bankIcon;
        private String bankName;
        /**
         * The sample shows cardNo as only four digits and userName as a masked phone number.
         */
        private String cardNo;
        private String userName;

        public String getDepositId() {
            return depositId;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getUserName() {
            return userName;
        }
    }
}
