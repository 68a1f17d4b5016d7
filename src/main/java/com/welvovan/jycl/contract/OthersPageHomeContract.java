/*
 * Loads another player's profile by playerId and follows or unfollows, with separate view
 * callbacks for follow and unfollow success.
 */
package com.welvovan.jycl.contract;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.OtherPersonInfoBean;

public interface OthersPageHomeContract {
    interface View extends BaseView{
        void getSuccess(OtherPersonInfoBean bean);

        void attenSuccess();

        void cancelSuccess();
    }
    interface Presenter{
        void getOtherInfo(String playerId);
        void attention(String myPlayerId);
        void cancelAttention(String myPlayerId);
    }
}
