/*
 * Loads the work list with no arguments and delivers the WorkerListBean to the view's getSuccess.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.WorkerListBean;

public interface WorkOrderWaitContract {
    interface View extends BaseView {
        void getSuccess(WorkerListBean bean);
    }

    interface Presenter {
        void getWork();
    }
}
