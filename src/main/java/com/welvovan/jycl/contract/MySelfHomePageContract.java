/*
 * Backs the personal home page: three argument-free loads fill it, and follow or unfollow calls
 * carry the TextView to update.
 */
package com.welvovan.jycl.contract;

import android.widget.TextView;

import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.MyHomePageBean;
import com.welvovan.jycl.bean.MySelfInfoBean;

public interface MySelfHomePageContract {
    interface View extends BaseView{
        void getSuccess(MyHomePageBean bean);
        void getMyInfoSuccess(MySelfInfoBean bean);

        /**
         * One callback serves both attention and cancelAttention, so it alone does not tell the
         * view which finished.
         */
        void attenOrCancelsuccess();
    }

    interface Presenter{
        void getMyStart();
        void getMyFollow();
        void getMyMedal();

        void attention(String id, TextView textView);
        void cancelAttention(String id, TextView textView);
    }
}
