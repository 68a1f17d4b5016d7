/*
 * Reply to an account binding request that uses only the inherited code and msg.
 */
package com.welvovan.jycl.bean;

public class AddBankBean extends BaseResponseBean {
}
