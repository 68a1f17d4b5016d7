/*
 * Reply to an image upload whose data is a bare string, the uploaded image address, rather than an
 * object.
 */
package com.welvovan.jycl.bean;

public class CommitImgBean extends BaseResponseBean {

    /**
     * data : 上传后的图片地址
     */

    private String data;

    public String getData() {
        return data;
    }
}
