/*
 * Supports the recharge screen. It fetches an Alipay id, the payment methods, the account balance
 * and the user's profile, and it submits a deposit application. Each method makes one independent
 * request on the io scheduler and handles it on the main thread; none uses another's result.
 * Errors are shown with ToastUtils.showDefault and the context, and messages containing "升级" are
 * still skipped. getBalance is the only method that also tells the view about a failure, through
 * happenError.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.AliAayBean;
import com.welvovan.jycl.bean.ApplyDepositBean;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.bean.MySelfInfoBean;
import com.welvovan.jycl.bean.PayMethodBean;
import com.welvovan.jycl.contract.RechargeContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RechargePresenter implements RechargeContract.Presenter {
    private Context mContext;
    private RechargeContract.View mView;
    private ApiService mApiService;

    public RechargePresenter(Context context, RechargeContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getAliId() {
        mApiService.getAliID()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<AliAayBean>(mContext, mView) {
                    @Override
                    public void success(AliAayBean bean) {
                        // A missing data object and a missing alipay id both reach the view as
                        // null, so getAliPaySucceed must accept null.
                        if (bean.getData() != null && bean.getData().getAlipayId() != null) {
                            mView.getAliPaySucceed(bean.getData().getAlipayId());
                        } else {
                            mView.getAliPaySucceed(null);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.showDefault(mContext, msg);
                        }
                    }
                });
    }

    @Override
    public void getpayMethodList() {
        mApiService.getpayMethodList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PayMethodBean>(mContext, mView) {
                    @Override
                    public void success(PayMethodBean bean) {
                        mView.getpayMethodListSucced(bean);
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.showDefault(mContext, msg);
                        }
                    }
                });
    }

    @Override
    public void getBalance() {
        // This calls getMySelfInfo, which is a different endpoint from the getMyInfo call in
        // getAccountMe. It passes false into SimpleSubscriber's isLoading slot.
        mApiService.getMySelfInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MySelfInfoBean>(mContext, mView, false) {
                    @Override
                    public void success(MySelfInfoBean bean) {
                        // The bean, its data and the balance are each null-checked. A present
                        // balance is formatted by NumUtil.format2Point before it reaches the view.
                        // Any missing piece gives the empty string, not null, unlike getAliId.
                        if (bean != null && bean.getData() != null && bean.getData().getAccountBalance() != null) {
                            String allPoint = NumUtil.format2Point(bean.getData().getAccountBalance());
                            mView.getBalance(allPoint);
                        } else {
                            mView.getBalance("");
                        }

                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.showDefault(mContext, msg);
                        }
                        // happenError runs on every failure, whether or not the message was
                        // toasted.
                        mView.happenError();
                    }
                });
    }

    @Override
    public void getAccountMe() {
        mApiService.getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MyPersonInfoBean>(mContext, mView) {
                    @Override
                    public void success(MyPersonInfoBean bean) {
                        mView.getAccountMeSucced(bean);
                    }

                    @Override
                    public void error(String msg) {
                        if (!msg.contains("升级")) {
                            ToastUtils.showDefault(mContext, msg);
                        }
                    }
                });
    }

    @Override
    public void applyDeposit(String amount) {
        // amount is sent as the string it arrives as; this code does no local check of it.
        mApiService.applyDeposit(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ApplyDepositBean>(mContext, mView) {
                    @Override
                    public void success(ApplyDepositBean bean) {
                        // amount is passed back with the result, so the view knows which amount
                        // the deposit was applied for.
                        mView.applyDepositSucced(bean, amount);
                    }

                    @Override
                    public void error(String msg) {
                        // A failed deposit application only toasts; the view gets no callback.
                        if (!msg.contains("升级")) {
                            ToastUtils.showDefault(mContext, msg);
                        }

                    }
                });

    }
}
