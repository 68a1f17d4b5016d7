/*
 * Fetches a work order's detail by id and confirms it by id, with separate callbacks for detail
 * and confirmation.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.OrderDetailBean;

public interface WorkOrderDetailContract {
    interface View extends BaseView{
        void commitSuccess();

        void success(OrderDetailBean bean);
    }

    interface Presenter{
        void confirmOrder(String id);

        void getDetailInfo(String id);
    }
}
