package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.ChartBean;

public interface RecordChartContract {
    interface View extends BaseView{
        void getChartDataSuccess(ChartBean bean);
    }
    interface Presenter{
        /**
         * Seven parameters of mixed types; the Strings targetUserId, queryType, startTime, endTime
         * and arrow depend on position alone.
         */
        void getChartInfo(String targetUserId,String queryType,boolean isRankingGame, String startTime, String endTime, String arrow, boolean isLoading);
    }
}
