package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.bean.WithDrawBean;
import com.welvovan.jycl.bean.WithDrawMethodBean;

/**
 * The balance arrives as a double here, while RechargeContract passes it as a String.
 */
public interface WithDrawContract {
    interface View extends BaseView{
        void getBalaceSucceed(double balace);
        void  gettWithDrawMethodListSucced(WithDrawMethodBean bean);
        void getAccountMeSucced(MyPersonInfoBean bean);
        void getAliPaySucceed(String aliId);
        void  applyWithdrawSucced(BaseResponseBean bean);
        void withDrawSuccess(WithDrawBean bean);
    }
    interface Presenter{
        void getBalance();
        void getWithDrawMethodList();
        void getAccountMe();
        void getAliId();
        /**
         * Takes only the amount; its result arrives as a BaseResponseBean in applyWithdrawSucced.
         */
        void applyWithdraw(String amount);

        /**
         * Both arguments are Strings: the amount first, then the Alipay account.
         */
        void withDraw(String amount, String alipayAccount);
    }
}
