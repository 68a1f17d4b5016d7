/*
 * Pairs a presenter that confirms a deposit by its id and an SMS code with a view that receives
 * the server response.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.BaseResponseBean;

public interface BankRechargeContract {
    interface View extends BaseView{
        void confirmDepositSucced(BaseResponseBean bean);
    }
    interface Presenter{
        void confirmDeposit(String depositId,String smsCode);
    }
}
