/*
 * Holds the current user's own summary: header image, nick name, star and fan counts, commission,
 * red packet and account balance. It also holds a list of tags, each with a code, image URL and
 * description. Counts are ints, while the money amounts are strings.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class MySelfInfoBean extends BaseResponseBean {

    /**
     * data : {"headerImg":"http://...","nickName":"xxx","starCount":0,"fansCount":0,"commission":"0","redpacket":"0","accountBalance":"0.0000","tags":[{"tagCode":"ce_lve_da_ka","imgUrl":"http://...","description":"xxx"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headerImg;
        private String nickName;
        private int starCount;
        private int fansCount;
        /**
         * commission, redpacket and accountBalance are strings, so each keeps the server's own
         * decimal places. In the sample the balance has four places ("0.0000") while commission
         * has none ("0").
         */
        private String commission;
        private String redpacket;
        private String accountBalance;
        private List<TagsBean> tags;

        public String getHeaderImg() {
            return headerImg;
        }

        public String getNickName() {
            return nickName;
        }

        public int getStarCount() {
            return starCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public String getCommission() {
            return commission;
        }

        public String getRedpacket() {
            return redpacket;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * These tags carry an image URL and a description besides the code, unlike the code-only
         * tag classes in the other beans.
         */
        public static class TagsBean {
            private String tagCode;
            private String imgUrl;
            private String description;

            public String getTagCode() {
                return tagCode;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
