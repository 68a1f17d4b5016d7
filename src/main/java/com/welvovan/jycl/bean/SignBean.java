/*
 * Holds this month's sign-in state: whether today is signed, the streak length, the signed days
 * and today's point reward as a string. SignDialog reads all four.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class SignBean extends BaseResponseBean {

    /**
     * data : {"signedToday":false,"continuousDays":2,"signDays":[1,2],"todayPoint":"10"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean signedToday;
        private int continuousDays;
        /**
         * signDays holds day-of-month numbers, [1,2] in the sample, which SignDialog prints each
         * with a day suffix.
         */
        private List<Integer> signDays;
        private String todayPoint;

        public boolean isSignedToday() {
            return signedToday;
        }

        public int getContinuousDays() {
            return continuousDays;
        }

        public List<Integer> getSignDays() {
            return signDays;
        }

        public String getTodayPoint() {
            return todayPoint;
        }
    }
}
