/*
 * The presenter fetches game info with no arguments and delivers it to the view's getInfoSuccess.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.GameInfoBean;

public interface GameContract {

    interface View extends BaseView{
        void getInfoSuccess(GameInfoBean bean);
    }
    interface Presenter{
        void getGameInfo();
    }
}
