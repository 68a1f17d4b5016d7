/*
 * Declares a view and presenter pair with no methods of their own.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;

public interface OtherLhjDearContract {

    interface View extends BaseView{

    }

    interface Presenter{

    }
}
