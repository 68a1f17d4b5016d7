/*
 * Loads invite records page by page and a separate show record, each arriving through its own view
 * callback.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.MyInviteBean;
import com.welvovan.jycl.bean.MyShowBean;

public interface MyInviteContract {
    interface View extends BaseView{
        void getSuccess(MyInviteBean bean);

        void getShowSuccess(MyShowBean bean);

    }
    interface Presenter{
        void getInviteList(int page);

        void getMyShow();
    }
}
