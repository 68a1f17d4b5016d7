/*
 * Holds a ranking contest's detail: a title, whether the game is running, two int counts, a prize
 * string, a double delta and a list of ranked entries. Each entry nests a user object with head
 * image and nick name, win and profit rates as doubles, a title and a list of tag codes. Its
 * UserVOBean and UserTagViewDOListBean are separate classes from the same-named ones in
 * MasterRecommendBean, since each is nested in its own outer class.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class RankDetailBean extends BaseResponseBean {

    /**
     * data : {"title":"xxx","gameWorking":true,"afterUserNumber":10,"finalRankNumber":0,"finalPrize":"100","preUserDelta":0.01,"rankList":[{"userVO":{"headImage":"http://...","nickName":"xxx"},"rateOfWin":0.5,"rateOfProfit":0.1,"title":"入门新手","userTagViewDOList":[{"tagCode":"shi_ming_hui_zhang"}]}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private boolean gameWorking;
        /**
         * afterUserNumber and finalRankNumber are ints that default to 0. The sample also sends
         * finalRankNumber as 0, so a value of 0 does not by itself show whether the field was
         * sent.
         */
        private int afterUserNumber;
        private int finalRankNumber;
        /**
         * finalPrize comes as a string while preUserDelta is a double, so the two numbers need
         * different handling when shown.
         */
        private String finalPrize;
        private double preUserDelta;
        private List<RankListBean> rankList;

        public String getTitle() {
            return title;
        }

        public boolean isGameWorking() {
            return gameWorking;
        }

        public int getAfterUserNumber() {
            return afterUserNumber;
        }

        public int getFinalRankNumber() {
            return finalRankNumber;
        }

        public String getFinalPrize() {
            return finalPrize;
        }

        public double getPreUserDelta() {
            return preUserDelta;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public static class RankListBean {
            private UserVOBean userVO;
            private double rateOfWin;
            private double rateOfProfit;
            private String title;
            private List<UserTagViewDOListBean> userTagViewDOList;

            public UserVOBean getUserVO() {
                return userVO;
            }

            public double getRateOfWin() {
                return rateOfWin;
            }

            public double getRateOfProfit() {
                return rateOfProfit;
            }

            public String getTitle() {
                return title;
            }

            public List<UserTagViewDOListBean> getUserTagViewDOList() {
                return userTagViewDOList;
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
}
