/*
 * Changes the phone number with two SMS codes, one to the old phone and one to the new;
 * modifyPhone then sends both codes with the password.
 */
package com.welvovan.jycl.contract;

import android.widget.TextView;

import com.welvovan.jycl.base.BaseView;

public interface ModifyPhoneContract {
    interface View extends BaseView{
        void success(String phone);
    }
    interface Presenter{
        void sendOldPhoneCode(TextView textView);
        void modifyPhone(String oldCode, String newMobile, String newCode, String password);
        void sendNewPhoneCode(String newPhoneNum,TextView textView);
    }
}
