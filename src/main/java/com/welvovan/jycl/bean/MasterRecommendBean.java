/*
 * Holds a response whose data is a list of recommended users. Each entry has a user id, a nested
 * user object with head image and nick name, a win rate as a double, a title, a list of tag codes
 * and a follow flag. The nested static classes follow the nesting of the sample JSON, and each
 * exposes getters only.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class MasterRecommendBean extends BaseResponseBean {

    /**
     * data : [{"userId":"xxx","userVO":{"headImage":"http://...","nickName":"xxx"},"rateOfWin":0.5,"title":"入门新手","userTagViewDOList":[{"tagCode":"shi_ming_hui_zhang"}],"follow":false}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No field has an initializer, so any field left unassigned keeps its Java default: null for
     * strings, the user object and the tag list, 0.0 for rateOfWin and false for follow.
     */
    public static class DataBean {
        private String userId;
        private UserVOBean userVO;
        private double rateOfWin;
        private String title;
        private List<UserTagViewDOListBean> userTagViewDOList;
        private boolean follow;

        public String getUserId() {
            return userId;
        }

        public UserVOBean getUserVO() {
            return userVO;
        }

        public double getRateOfWin() {
            return rateOfWin;
        }

        public String getTitle() {
            return title;
        }

        public List<UserTagViewDOListBean> getUserTagViewDOList() {
            return userTagViewDOList;
        }

        public boolean isFollow() {
            return follow;
        }

        public static class UserVOBean {
            private String headImage;
            private String nickName;

            public String getHeadImage() {
                return headImage;
            }

            public String getNickName() {
                return nickName;
            }
        }

        public static class UserTagViewDOListBean {
            private String tagCode;

            public String getTagCode() {
                return tagCode;
            }
        }
    }
}
