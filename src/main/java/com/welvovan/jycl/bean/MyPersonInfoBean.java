/*
 * Holds the current user's profile and bank card details as seven strings: bind status, bank name,
 * card number, bank icon, header image, nick name and phone.
 */
package com.welvovan.jycl.bean;

public class MyPersonInfoBean extends BaseResponseBean {

    /**
     * data : {"cardBindStatus":"已绑卡","bankName":"招商银行","cardNo":"1234","bankIcon":"http://...","headerImg":"http://...","nickName":"xxx","phone":"13800000000"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * cardBindStatus holds display text, as the sample shows, not a code or boolean.
         */
        private String cardBindStatus;
        private String bankName;
        /**
         * cardNo and phone are strings, so leading zeros are kept and no numeric limits apply.
         */
        private String cardNo;
        private String bankIcon;
        private String headerImg;
        private String nickName;
        private String phone;

        public String getCardBindStatus() {
            return cardBindStatus;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
