/*
 * Confirms a pending deposit with an SMS code. The constructor builds an ApiService from the
 * NetClient singleton. confirmDeposit sends the deposit id and code on the io scheduler and
 * handles the reply on the main thread. A success passes the whole response to the view's
 * confirmDepositSucced. A failure is shown with ToastUtils.showDefault unless its message contains
 * "升级".
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.contract.BankRechargeContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BankRechargePresent implements BankRechargeContract.Presenter{
    private Context mContext;
    private BankRechargeContract.View mView;
    private ApiService mApiService;

    public BankRechargePresent(Context context, BankRechargeContract.View view){
        this.mContext=context;
        this.mView=view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void confirmDeposit(String depositId,String smsCode) {
        mApiService.confirmDeposit(depositId,smsCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean Bean) {
                        // The response bean goes to the view as it arrives, so the view reads any
                        // returned fields itself.
                        mView.confirmDepositSucced(Bean);
                    }

                    @Override
                    public void error(String msg) {
                        // The null check runs first so contains is never called on null; a null
                        // message falls through to the toast call.
                        if (msg != null && msg.contains("升级")){
                            return;
                        }
                        ToastUtils.showDefault(mContext,msg);
                    }
                });
    }
}
