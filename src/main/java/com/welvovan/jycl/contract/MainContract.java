/*
 * Serves the main screen: the presenter swaps fragments by a string name on a given
 * FragmentManager and fetches the message count and version info for the view.
 */
package com.welvovan.jycl.contract;

import android.support.v4.app.FragmentManager;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.MsgNumBean;
import com.welvovan.jycl.bean.VersionBean;

public interface MainContract {
    interface View extends BaseView{
        void getNumSuccess(MsgNumBean bean);
        void getVersionSuccess(VersionBean bean);
    }
    interface Presenter{
        void changeFragment(String changeFragment, FragmentManager fragmentManager);
        void getMsgNum();
        void getVersion();
    }
}
