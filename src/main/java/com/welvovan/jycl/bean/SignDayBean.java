/*
 * Holds a response whose data is one plain string rather than a nested object.
 */
package com.welvovan.jycl.bean;

public class SignDayBean extends BaseResponseBean {

    /**
     * data : 签到获得的积分
     */

    private String data;

    public String getData() {
        return data;
    }
}
