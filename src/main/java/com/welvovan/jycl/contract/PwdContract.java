/*
 * Logs in with phone and password and passes the resulting LoginSuccessBean to the view's
 * loginSuccess.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.LoginSuccessBean;

public interface PwdContract {
    interface View extends BaseView{
        void loginSuccess(LoginSuccessBean bean);
    }
    interface Presenter{
        void loginByPwd(String phone, String pwd);
    }
}
