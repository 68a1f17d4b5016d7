/*
 * Pages through messages by type, marks one or all as read, and reports lists and read-all
 * completion to the view.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.MessageBean;

public interface MessageContract {
    interface View extends BaseView{
        void readAllSuccess();
        void getMsgSuccess(MessageBean bean);
    }
    interface Presenter{
        void getMessageList(int page, String msgType, boolean isRefresh);
        /**
         * Written as android.view.View because View inside this interface names the nested view
         * type.
         */
        void readMsg(String id, android.view.View view);
        void readMsgAll();

    }
}
