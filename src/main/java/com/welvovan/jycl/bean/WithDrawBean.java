/*
 * Adds no members, so it carries only what BaseResponseBean declares.
 */
package com.welvovan.jycl.bean;

public class WithDrawBean extends BaseResponseBean {
}
