/*
 * Declares only a login view type with no methods beyond BaseView's, and no presenter.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;

public interface LoginContract {

    interface View extends BaseView{

    }
}
