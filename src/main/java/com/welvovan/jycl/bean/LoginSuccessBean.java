/*
 * Login reply whose data holds the session value and the user id, read as
 * getData().getSessionValue() and getData().getUserId().
 */
package com.welvovan.jycl.bean;

public class LoginSuccessBean extends BaseResponseBean {

    /**
     * data : {"sessionValue":"xxx","userId":"xxx"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sessionValue;
        private String userId;

        public String getSessionValue() {
            return sessionValue;
        }

        public String getUserId() {
            return userId;
        }
    }
}
