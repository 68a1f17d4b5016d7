package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.CommitImgBean;
import com.welvovan.jycl.bean.CommitResultBean;

public interface WorkOrderNewContract {
    interface View extends BaseView{
        void success(CommitResultBean bean);

        /**
         * The position given to commitImg comes back with the result, letting the view match an
         * upload to its slot.
         */
        void successImg(CommitImgBean bean,int position);
    }
    interface Presenter{
        /**
         * Six String arguments in a fixed order; images go as a single imageStr.
         */
        void commitOrder(String orderType, String orderTitle, String orderContent, String tel, String imageStr, String remark);
        void commitImg(String path,int position);
    }
}
