/*
 * Fetches gold section info with no arguments and hands the GoldInfoBean to the view's success
 * callback.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.GoldInfoBean;

public interface GoldContract {
    interface View extends BaseView{
        void success(GoldInfoBean bean);
    }
    interface Presenter{
        void getInfo();
    }
}
