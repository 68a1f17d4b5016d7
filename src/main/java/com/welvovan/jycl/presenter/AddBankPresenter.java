/*
 * Binds an Alipay account for the view. The constructor builds an ApiService from the NetClient
 * singleton, and bindAliApy sends one request on the io scheduler, with the reply handled on the
 * Android main thread. A success calls the view's bindSucceed. A failure message is toasted unless
 * it contains "升级". The stored context and view go to the SimpleSubscriber.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.contract.AddBankContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddBankPresenter implements AddBankContract.Presenter {
    private Context mContext;
    private AddBankContract.View mView;
    private ApiService mApiService;

    public AddBankPresenter(Context context, AddBankContract.View view){
        this.mContext=context;
        this.mView=view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void bindAliApy(String alipayName, String alipayIdCard,String alipayId) {
        // The service takes the account id first, then the name and ID card, so the arguments are
        // reordered from this method's name, ID card, id order.
        mApiService.bindAliPay(alipayId,alipayName,alipayIdCard)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean Bean) {
                        mView.bindSucceed();
                    }

                    @Override
                    public void error(String msg) {
                        if (msg != null && msg.contains("升级")){
                            return;
                        }
                        ToastUtils.show(msg);
                    }
                });
    }
}
