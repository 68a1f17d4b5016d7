/*
 * Fetches the user's own profile with no arguments and hands the MySelfInfoBean to the view's
 * success.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.MySelfInfoBean;

public interface MySelfContract {
    interface View extends BaseView{
        void success(MySelfInfoBean bean);
    }
    interface Presenter{
        void getInfo();
    }
}
