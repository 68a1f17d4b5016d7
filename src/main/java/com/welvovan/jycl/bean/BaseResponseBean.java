package com.welvovan.jycl.bean;

/**
 * 接口返回的外层 {code, msg, data}，code 为 0 表示成功
 */
public class BaseResponseBean {

    /**
     * code : 0
     * msg : 请求成功
     */

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
