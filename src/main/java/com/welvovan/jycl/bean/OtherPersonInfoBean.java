/*
 * Holds another user's public profile: header image, nick name, star and fan counts, whether the
 * current user follows them, and their tag codes.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class OtherPersonInfoBean extends BaseResponseBean {

    /**
     * data : {"headerImg":"http://...","nickName":"xxx","starCount":0,"fansCount":0,"follow":false,"tags":[{"tagCode":"ce_lve_da_ka"}]}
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
         * follow is a primitive boolean, so an unset value reads as false, the same as not
         * following.
         */
        private boolean follow;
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

        public boolean isFollow() {
            return follow;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * Each tag holds only its code.
         */
        public static class TagsBean {
            private String tagCode;

            public String getTagCode() {
                return tagCode;
            }
        }
    }
}
