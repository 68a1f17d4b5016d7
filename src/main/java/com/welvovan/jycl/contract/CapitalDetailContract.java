/*
 * Pages through account flow records filtered by flowType, with a loading flag and page size, and
 * delivers them as an AllRecordBean.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.AllRecordBean;

public interface CapitalDetailContract {
    interface View extends BaseView{
        void getSuccess(AllRecordBean bean);
    }
    interface Presenter{
        void getAllRecord(String flowType,int currentPage,boolean isCanShowLoading,int howManyPer);
    }
}
