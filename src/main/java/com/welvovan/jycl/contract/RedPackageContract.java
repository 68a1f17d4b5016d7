/*
 * Three argument-free queries for expired, used and usable red packets all report into the one
 * getSuccess callback.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.RedPackageBean;

public interface RedPackageContract {
    interface View extends BaseView{
        void getSuccess(RedPackageBean bean);
    }

    interface Presenter{
        void getOverDueRed();

        void getHasUsedRed();

        void getCanUseRed();
    }
}
