package com.welvovan.jycl.contract;

import android.widget.TextView;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.BaseResponseBean;

public interface PwdManagerContract {
    interface View extends BaseView{
        void modifySuccess(BaseResponseBean bean);
    }
    interface Presenter{
        /**
         * Takes only code and pwd; sendSms takes a type string, the phone and a TextView.
         */
        void modifyPwd(String code, String pwd);
        void sendSms(String type, String phone, TextView tv);
    }
}
