/*
 * Loads sign-in info, optionally showing loading, and performs a sign-in whose signPoint string
 * comes back through signSuccess.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.SignBean;

public interface SignInContract {
    interface View extends BaseView{
        void success(SignBean bean);

        void signSuccess(String signPoint);
    }
    interface Presenter{
        void getSignInfo(boolean showLoading);

        void startSign();
    }
}
