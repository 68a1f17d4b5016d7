/*
 * Lists point records either from a begin date or in full, page by page, both into the same
 * success callback.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.PointDetailBean;

public interface PointdetailContract {
    interface View extends BaseView{
        void success(PointDetailBean bean);
    }
    interface Presenter{
        void getList(int page, String beginDate);
        void getAllList(int page);
    }
}
