/*
 * Pairs a presenter that submits name, ID card, card number, phone and pay method, all Strings in
 * that order, with a view notified by bindSucceed.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.BindBankCardBean;

public interface BindBankCardContract {
    interface View extends BaseView{
        void bindSucceed(BindBankCardBean bean);
    }
    interface Presenter{
        void bindBankCard(String realName,String idCardNo,String bankCardNo,String phone,String payMethod);
    }
}
