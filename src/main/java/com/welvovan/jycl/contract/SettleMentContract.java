/*
 * Fetches settlement detail for one strategy id and hands the SettleMentDetailBean to the view's
 * success.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.SettleMentDetailBean;

public interface SettleMentContract {
    interface View extends BaseView{
        void success(SettleMentDetailBean bean);
    }
    interface Presenter{
        void getSettleDetailInfo(String strategyId);
    }
}
