/*
 * Chart data for a period. The start and end arrive as text, along with a list of points, each
 * with a creation time and two float measures, rankOfProfit and rateOfWin.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class ChartBean extends BaseResponseBean {

    /**
     * data : {"startTime":"2018-10-01","endTime":"2018-10-07","achievementVOList":[{"createTime":1539336007862,"rankOfProfit":1.5,"rateOfWin":0.6}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String startTime;
        private String endTime;
        private List<AchievementVOListBean> achievementVOList;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<AchievementVOListBean> getAchievementVOList() {
            return achievementVOList;
        }

        public static class AchievementVOListBean {
            /**
             * A long, because the sample value 1539336007862 exceeds int range; startTime and
             * endTime, by contrast, arrive as formatted text.
             */
            private long createTime;
            /**
             * Floats, so fractional sample values such as 1.5 and 0.6 keep their fraction.
             */
            private float rankOfProfit;
            private float rateOfWin;

            public long getCreateTime() {
                return createTime;
            }

            public float getRankOfProfit() {
                return rankOfProfit;
            }

            public float getRateOfWin() {
                return rateOfWin;
            }
        }
    }
}
