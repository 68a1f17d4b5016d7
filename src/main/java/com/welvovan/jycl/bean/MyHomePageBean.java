/*
 * Holds a response whose data is a list of related users, each with an id, nick name, head image
 * and an int state.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class MyHomePageBean extends BaseResponseBean {

    /**
     * data : [{"refUserId":"xxx","refNickName":"xxx","refHeadImg":"http://...","state":2}]
     * state : 0 已抱住，1 抱大腿，2 相互抱住
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String refUserId;
        private String refNickName;
        private String refHeadImg;
        /**
         * state takes the codes 0, 1 or 2 described in the class comment; it is a plain int and
         * nothing here checks its range.
         */
        private int state;

        public String getRefUserId() {
            return refUserId;
        }

        public String getRefNickName() {
            return refNickName;
        }

        public String getRefHeadImg() {
            return refHeadImg;
        }

        public int getState() {
            return state;
        }
    }
}
