/*
 * Pairs a presenter that binds an Alipay account from name, ID card and account id with a view
 * told by bindSucceed.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;

public interface AddBankContract {
    interface View extends BaseView{
        void bindSucceed();
    }
    interface Presenter{
        void bindAliApy(String alipayName, String alipayIdCard, String alipayId);
    }
}
