/*
 * Searches stocks by key, one page at a time, and delivers the SearchStockBean through
 * searchSuccess.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.SearchStockBean;

public interface SearchContract {
    interface View extends BaseView{
        void searchSuccess(SearchStockBean bean);
    }
    interface Presenter{
        void search(int page, String key);
    }
}
