package com.welvovan.jycl.net;

import java.io.IOException;

/**
 * 描述	      接口返回 code 不为 0 时抛出，getMessage() 为服务端的 msg
 */
public class DataResultException extends IOException {

    private int code;

    public DataResultException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
