/*
 * Holds a response whose data is a single int count, 0 when unset.
 */
package com.welvovan.jycl.bean;

public class MsgNumBean extends BaseResponseBean {

    /**
     * data : 3
     */

    private int data;

    public int getData() {
        return data;
    }
}
