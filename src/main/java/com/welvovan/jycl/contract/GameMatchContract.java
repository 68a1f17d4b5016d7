/*
 * Loads the ranking match list, passing an isRefresh flag through, and delivers the result to the
 * view's getGameListSuccess.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.RankingGameListBean;

public interface GameMatchContract {
    interface View extends BaseView{
        void getGameListSuccess(RankingGameListBean bean);
    }
    interface Presenter{
        void getRankingMatchList(boolean isRefresh);
    }
}
