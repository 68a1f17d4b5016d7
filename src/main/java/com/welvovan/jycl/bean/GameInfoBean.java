/*
 * Account summary: the available and position amounts as strings, plus lastVO with a title, two
 * rank values and a win rate.
 */
package com.welvovan.jycl.bean;

public class GameInfoBean extends BaseResponseBean {

    /**
     * data : {"availableAmount":"10000.0000","positionAmount":"0.0000","lastVO":{"title":"入门新手","rankOfWin":"1","rankDelta":"3","rateOfWin":0.5}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Amounts stay strings, keeping the four decimal places of sample values such as
         * "10000.0000".
         */
        private String availableAmount;
        private String positionAmount;
        private LastVOBean lastVO;

        public String getAvailableAmount() {
            return availableAmount;
        }

        public String getPositionAmount() {
            return positionAmount;
        }

        public LastVOBean getLastVO() {
            return lastVO;
        }

        public static class LastVOBean {
            private String title;
            /**
             * The ranks arrive as strings such as "1" and "3", so they must be parsed before any
             * arithmetic, while rateOfWin is a double such as 0.5.
             */
            private String rankOfWin;
            private String rankDelta;
            private double rateOfWin;

            public String getTitle() {
                return title;
            }

            public String getRankOfWin() {
                return rankOfWin;
            }

            public String getRankDelta() {
                return rankDelta;
            }

            public double getRateOfWin() {
                return rateOfWin;
            }
        }
    }
}
