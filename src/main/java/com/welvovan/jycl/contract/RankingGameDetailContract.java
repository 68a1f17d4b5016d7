/*
 * Fetches one ranking game's detail by id and hands the RankDetailBean to the view's success.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.RankDetailBean;

public interface RankingGameDetailContract {
    interface View extends BaseView{
        void success(RankDetailBean bean);
    }
    interface Presenter{
        void getGameDetail(String id);
    }
}
