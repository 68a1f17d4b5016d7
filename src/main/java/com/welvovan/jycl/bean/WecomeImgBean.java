/*
 * Holds a response whose data is a list of image URL strings; the sample holds one.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class WecomeImgBean extends BaseResponseBean {

    /**
     * data : ["http://.../start.png"]
     */

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
