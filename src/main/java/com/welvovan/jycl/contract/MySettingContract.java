package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.MyPersonInfoBean;

public interface MySettingContract {
    interface View extends BaseView{
        void getInfoSuccess(MyPersonInfoBean bean);

        void loginOutSuccess();
    }
    /**
     * upPersonImg takes the uploaded image URL while upLoadPersonIcon takes a local file path, so
     * the two values are not interchangeable.
     */
    interface Presenter{
        void getPersonInfo(boolean isLoading);

        void loginOut();
        void upPersonImg(String imgUrl);

        void upLoadPersonIcon(String path);
    }
}
