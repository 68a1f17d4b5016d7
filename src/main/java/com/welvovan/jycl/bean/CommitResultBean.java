/*
 * Reply carrying only the inherited code and msg, with no data field.
 */
package com.welvovan.jycl.bean;

public class CommitResultBean extends BaseResponseBean {
}
