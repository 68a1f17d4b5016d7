/*
 * Declares a response type that adds no fields or methods to BaseResponseBean.
 */
package com.welvovan.jycl.bean;

public class WithDrawFeeBean extends BaseResponseBean {
}
