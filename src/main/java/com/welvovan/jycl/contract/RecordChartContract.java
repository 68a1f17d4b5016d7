package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.ChartBean;

public interface RecordChartContract {
    interface View extends BaseView{
        void getChartDataSuccess(ChartBean bean);
    }
    interface Presenter{
        /**
         * Seven parameters of mixed types; the Strings type, chartDate, name, code and timeOne
         * depend on position alone.
         */
        void getChartInfo(String type,String chartDate,boolean isYearDate, String name, String code, String timeOne, boolean isRefresh);
    }
}
