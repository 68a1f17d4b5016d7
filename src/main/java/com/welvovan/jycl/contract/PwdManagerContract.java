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
         * Takes only phone and code; sendSms adds a type string and a TextView.
         */
        void modifyPwd(String phone, String code);
        void sendSms(String phone, String type, TextView tvSendCode);
    }
}
