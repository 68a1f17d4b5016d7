/*
 * Models a response whose data is a list of ranking-game records rather than one object, so
 * getData returns a List of DataBean that is null when never set and may be empty. Each record
 * carries game settings, a nested prize object and a nested achievement object, which itself nests
 * a user object. That gives three levels below the list. All classes are plain holders: getters
 * return stored values and setters replace them. No field is derived from another, so same-named
 * fields at different levels can disagree.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class RankingGameListBean extends BaseResponseBean {

    /**
     * available : 1
     * createTime : 0
     * endTime : 0
     * gameDesc : string
     * gameName : string
     * gameWorking : true
     * merchantId : string
     * modifyTime : 0
     * participants : 0
     * prizeMap : string
     * rankingGameId : string
     * rankingGamePrize : {"numberOnePrize":1,"numberThreePrize":1,"numberTwoPrize":1}
     * startTime : 0
     * status : string
     * strategyAchievementVO : {"achievementId":"string","available":0,"createTime":0,"follow":true,"merchantId":"string","modifyTime":0,"profitLoss":1,"rankOfProfit":0,"rankOfWin":"string","rankingGameId":"string","rateOfWin":0,"title":"string","type":"string","userId":"string","userTagViewDOList":[],"userVO":{"headImage":"string","nickName":"string"}}
     */

    private List<DataBean> data;

    /**
     * Callers should null-check before iterating; an empty list and a missing list are different
     * states here.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so each record can be built without a RankingGameListBean instance; appPic is
     * declared apart from the other fields, but declaration position has no effect on behavior.
     */
    public static class DataBean {
        private String appPic;
        /**
         * available is an int with default 0, so a record without it reads 0 exactly like one that
         * sent 0.
         */
        private int available;
        /**
         * createTime and endTime are long, so values past 2147483647 fit; e.g. 1539336007862 would
         * overflow an int but is stored here unchanged. Absent values read 0.
         */
        private long createTime;
        private long endTime;

        public String getAppPic() {
            return appPic;
        }

        public void setAppPic(String appPic) {
            this.appPic = appPic;
        }

        /**
         * gameName and gameDesc are plain text returned as stored, null if never set.
         */
        private String gameDesc;
        private String gameName;
        /**
         * gameWorking and status are independent fields; nothing here keeps the boolean consistent
         * with the status text.
         */
        private boolean gameWorking;
        private String merchantId;
        private long modifyTime;
        /**
         * participants is an int returned as given; nothing here derives it from other data.
         */
        private int participants;
        /**
         * prizeMap is plain text, while rankingGamePrize holds the three numbered prizes as
         * separate fields; the two are not linked, so updating one leaves the other unchanged.
         */
        private String prizeMap;
        private String rankingGameId;
        /**
         * Null when the record has no prize object, so getRankingGamePrize().getNumberOnePrize()
         * needs a null check first.
         */
        private RankingGamePrizeBean rankingGamePrize;
        /**
         * startTime is a long like endTime and is not checked against it; a record with startTime
         * after endTime is stored as is.
         */
        private long startTime;
        private String status;
        /**
         * Null when absent; reaching a player name takes
         * getStrategyAchievementVO().getUserVO().getNickName(), with two possible nulls on the
         * way.
         */
        private StrategyAchievementVOBean strategyAchievementVO;

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public boolean isGameWorking() {
            return gameWorking;
        }

        public void setGameWorking(boolean gameWorking) {
            this.gameWorking = gameWorking;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getParticipants() {
            return participants;
        }

        public void setParticipants(int participants) {
            this.participants = participants;
        }

        public String getPrizeMap() {
            return prizeMap;
        }

        public void setPrizeMap(String prizeMap) {
            this.prizeMap = prizeMap;
        }

        public String getRankingGameId() {
            return rankingGameId;
        }

        public void setRankingGameId(String rankingGameId) {
            this.rankingGameId = rankingGameId;
        }

        public RankingGamePrizeBean getRankingGamePrize() {
            return rankingGamePrize;
        }

        public void setRankingGamePrize(RankingGamePrizeBean rankingGamePrize) {
            this.rankingGamePrize = rankingGamePrize;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * status is free text, with no fixed set of values enforced here.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public StrategyAchievementVOBean getStrategyAchievementVO() {
            return strategyAchievementVO;
        }

        public void setStrategyAchievementVO(StrategyAchievementVOBean strategyAchievementVO) {
            this.strategyAchievementVO = strategyAchievementVO;
        }

        /**
         * Prize values are Strings, though the sample shows the number 1; a caller doing
         * arithmetic must parse each one and handle null.
         */
        public static class RankingGamePrizeBean {
            /**
             * numberOnePrize : 1
             * numberThreePrize : 1
             * numberTwoPrize : 1
             */

            private String numberOnePrize;
            private String numberThreePrize;
            private String numberTwoPrize;

            /**
             * Each getter returns the stored text or null; no conversion happens here.
             */
            public String getNumberOnePrize() {
                return numberOnePrize;
            }

            public void setNumberOnePrize(String numberOnePrize) {
                this.numberOnePrize = numberOnePrize;
            }

            public String getNumberThreePrize() {
                return numberThreePrize;
            }

            public void setNumberThreePrize(String numberThreePrize) {
                this.numberThreePrize = numberThreePrize;
            }

            public String getNumberTwoPrize() {
                return numberTwoPrize;
            }

            public void setNumberTwoPrize(String numberTwoPrize) {
                this.numberTwoPrize = numberTwoPrize;
            }
        }

        /**
         * Its available, createTime, merchantId, modifyTime and rankingGameId share names with
         * fields of the enclosing DataBean but are separate fields, set and read independently.
         */
        public static class StrategyAchievementVOBean {
            /**
             * achievementId : string
             * available : 0
             * createTime : 0
             * follow : true
             * merchantId : string
             * modifyTime : 0
             * profitLoss : 1
             * rankOfProfit : 0
             * rankOfWin : string
             * rankingGameId : string
             * rateOfWin : 0
             * title : string
             * type : string
             * userId : string
             * userTagViewDOList : []
             * userVO : {"headImage":"string","nickName":"string"}
             */

            private String achievementId;
            private int available;
            private long createTime;
            /**
             * follow defaults to false and changes only through setFollow in this class.
             */
            private boolean follow;
            private String merchantId;
            private long modifyTime;
            /**
             * profitLoss and rankOfProfit are ints, so they hold whole numbers only; rankOfWin, by
             * contrast, is a String and is not parsed.
             */
            private int profitLoss;
            private int rankOfProfit;
            private String rankOfWin;
            private String rankingGameId;
            /**
             * rateOfWin is the one fractional figure here; as a double it reads 0.0 when unset.
             */
            private double rateOfWin;
            private String title;
            private String type;
            private String userId;
            /**
             * Null when absent; setUserVO stores the reference passed in, so later changes to that
             * object show through getUserVO.
             */
            private UserVOBean userVO;

            public String getAchievementId() {
                return achievementId;
            }

            public void setAchievementId(String achievementId) {
                this.achievementId = achievementId;
            }

            public int getAvailable() {
                return available;
            }

            public void setAvailable(int available) {
                this.available = available;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public int getProfitLoss() {
                return profitLoss;
            }

            public void setProfitLoss(int profitLoss) {
                this.profitLoss = profitLoss;
            }

            /**
             * rankOfProfit reads 0 when never set, so a missing rank and a sent 0 look the same.
             */
            public int getRankOfProfit() {
                return rankOfProfit;
            }

            public void setRankOfProfit(int rankOfProfit) {
                this.rankOfProfit = rankOfProfit;
            }

            public String getRankOfWin() {
                return rankOfWin;
            }

            public void setRankOfWin(String rankOfWin) {
                this.rankOfWin = rankOfWin;
            }

            public String getRankingGameId() {
                return rankingGameId;
            }

            public void setRankingGameId(String rankingGameId) {
                this.rankingGameId = rankingGameId;
            }

            public double getRateOfWin() {
                return rateOfWin;
            }

            public void setRateOfWin(double rateOfWin) {
                this.rateOfWin = rateOfWin;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public UserVOBean getUserVO() {
                return userVO;
            }

            public void setUserVO(UserVOBean userVO) {
                this.userVO = userVO;
            }

            /**
             * Declared after the methods, but field order does not change behavior; List<?>
             * exposes elements only as Object, and the setter stores the list passed in, so later
             * changes to that list show through the getter.
             */
            private List<?> userTagViewDOList;

            public List<?> getUserTagViewDOList() {
                return userTagViewDOList;
            }

            public void setUserTagViewDOList(List<?> userTagViewDOList) {
                this.userTagViewDOList = userTagViewDOList;
            }

            /**
             * Innermost holder with two strings; both are null until set, so display code needs a
             * fallback for a missing headImage or nickName.
             */
            public static class UserVOBean {
                /**
                 * headImage : string
                 * nickName : string
                 */

                private String headImage;
                private String nickName;

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }
            }
        }
    }
}
