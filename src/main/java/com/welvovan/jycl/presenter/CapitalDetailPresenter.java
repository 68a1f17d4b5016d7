/*
 * Loads one page of fund-flow records for the view. The constructor creates an ApiService from the
 * NetClient singleton. getAllRecord requests the given flow type, page number and page size on the
 * io scheduler and delivers the AllRecordBean to the view's getSuccess on the main thread. On
 * failure the view's happenError is always called, after the message is toasted unless it contains
 * "升级".
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.AllRecordBean;
import com.welvovan.jycl.contract.CapitalDetailContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CapitalDetailPresenter implements CapitalDetailContract.Presenter {
    private Context mContext;
    private CapitalDetailContract.View mView;
    private ApiService mApiService;
    public CapitalDetailPresenter(Context context, CapitalDetailContract.View view){
        this.mContext=context;
        this.mView=view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }
    @Override
    public void getAllRecord(String flowType, final int currentPage, boolean isCanShowLoading, int howManyPer) {
        // Page number and page size go to the service exactly as passed and are not checked or
        // adjusted here, so callers keep their own paging count.
        mApiService.getFlowList(flowType,currentPage,howManyPer)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<AllRecordBean>(mContext, mView,isCanShowLoading) {
                    @Override
                    public void success(AllRecordBean Bean) {

                        mView.getSuccess(Bean);
                    }

                    @Override
                    public void error(String msg) {
                        // Every error except one containing "升级" is toasted, then the view stops
                        // its spinners.
                        if (!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                        mView.happenError();


                    }
                });
    }
}
