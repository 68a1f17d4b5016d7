package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.MyPersonInfoBean;

public interface MySettingContract {
    interface View extends BaseView{
        void getInfoSuccess(MyPersonInfoBean bean);

        void loginOutSuccess();
    }
    /**
     * upPersonImg takes a path while upLoadPersonIcon takes an image name, so the two values are
     * not interchangeable.
     */
    interface Presenter{
        void getPersonInfo(boolean isSetting);

        void loginOut();
        void upPersonImg(String path);

        void upLoadPersonIcon(String imgName);
    }
}
