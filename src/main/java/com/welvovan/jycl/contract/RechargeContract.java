package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.ApplyDepositBean;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.bean.PayMethodBean;

/**
 * Presenter.getBalance() and View.getBalance(String) share a name; a class implementing both just
 * gets two overloads.
 */
public interface RechargeContract {
    interface View extends BaseView{
        void getBalance(String balance);
        void getpayMethodListSucced(PayMethodBean bean);
        void getAccountMeSucced(MyPersonInfoBean bean);
        /**
         * The amount is handed back with the result, so the view knows which amount it
         * answers.
         */
        void applyDepositSucced(ApplyDepositBean bean,String amount);
        void getAliPaySucceed(String aliId);
    }
    interface Presenter{
        void getBalance();
        void getAccountMe();
        void applyDeposit(String amount);
        void getpayMethodList();
        void getAliId();
    }
}
