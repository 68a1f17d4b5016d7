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
         * Six String arguments in a fixed order; up to three screenshots go as image1 to image3.
         */
        void commitOrder(String title, String category, String content, String image1, String image2, String image3);
        void commitImg(String path,int position);
    }
}
