/*
 * Logs in by SMS code: sendCode takes the phone and a TextView, loginByCode reports through
 * loginSuccess, and remove takes no arguments.
 */
package com.welvovan.jycl.contract;

import android.widget.TextView;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.LoginSuccessBean;

public interface SendCodeContract {
    interface View extends BaseView{
        void loginSuccess(LoginSuccessBean bean);
    }
    interface Presenter{
        void sendCode(String phone, TextView textView);
        void loginByCode(String phone, String code);
        void remove();
    }
}
