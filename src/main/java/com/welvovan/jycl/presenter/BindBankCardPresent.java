/*
 * Submits a bank-card binding request built from a real name, ID card number, card number, phone
 * and pay method. The constructor creates an ApiService from the NetClient singleton. bindBankCard
 * subscribes on the io scheduler and handles the reply on the main thread. A successful
 * BindBankCardBean goes to the view's bindSucceed. A failure message is toasted through
 * showDefault with the stored context unless it contains "升级".
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.BindBankCardBean;
import com.welvovan.jycl.contract.BindBankCardContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindBankCardPresent implements BindBankCardContract.Presenter{
    private Context mContext;
    private BindBankCardContract.View mView;
    private ApiService mApiService;

    public BindBankCardPresent(Context context, BindBankCardContract.View view){
        this.mContext=context;
        this.mView=view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void bindBankCard(String realName, String idCardNo,
                             String bankCardNo, String phone,String payMethod) {
        // phone is sent before bankCardNo, the reverse of this method's parameter order; keep this
        // mapping when either side changes.
        mApiService.applyBindBank(realName,idCardNo,phone,bankCardNo,payMethod)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BindBankCardBean>(mContext, mView) {
                    @Override
                    public void success(BindBankCardBean beanBase) {
                        // The reply bean is passed to the view as it arrives, so any data a later
                        // step needs must be read from it there.
                        mView.bindSucceed(beanBase);
                    }

                    @Override
                    public void error(String msg) {
                        // A null message skips the substring test and still reaches the
                        // showDefault call below.
                        if (msg != null && msg.contains("升级")){
                            return;
                        }
                        ToastUtils.showDefault(mContext,msg);
                    }
                });
    }
}
