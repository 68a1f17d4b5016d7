/*
 * Connects list screens for ranking games and gold strategies to one presenter. Five paged list
 * loads feed the view's list callbacks, and the strategy actions of cancel, sell and delay report
 * back to the view once they finish. The view may also be told to recharge.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.GameOrGoldOverBean;
import com.welvovan.jycl.bean.GoldRunningBean;
import com.welvovan.jycl.bean.GoldTogetherBean;

public interface GameOrGoldListContract {
    interface View extends BaseView{

        void shouldRecharge();

        void getGameEndSuccess(BaseResponseBean bean);

        void getGoldRunSuccess(GoldRunningBean bean);

        void getGoldTogetherSuccess(GoldTogetherBean bean);

        void getGoldEndSuccess(GameOrGoldOverBean bean);

        /**
         * The view's cancelStrategy gets back the position the presenter was given, so the
         * matching list row can be updated directly.
         */
        void cancelStrategy(int position);

        void successSellStrategy(int position);

        void successDelayStrategy();
    }
    interface Presenter{
        /**
         * pageNum, queryType and the isShow loading flag recur in all five list loads; only the
         * two game loads also take a rankingGameId.
         */
        void getGameRunList(int pageNum, String queryType, String rankingGameId, boolean isShow);

        void getGameEndList(int pageNum, String queryType, String rankingGameId, boolean isShow);

        void getGoldRunList(int pageNum, String queryType, boolean isShow);

        void getGoldTogetherList(int pageNum, String queryType, boolean isShow);

        void getGoldEndList(int pageNum, String queryType, boolean isShow);

        /**
         * The position rides along with the request so cancelStrategy or successSellStrategy can
         * find the row; delayStrategy takes none and its callback takes none.
         */
        void cancelStrategy(String strategyId, int position);

        void sellStrategy(String strategyId, int sellPosition);

        void delayStrategy(String strategyId);
    }
}
