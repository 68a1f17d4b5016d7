/*
 * Backs the withdrawal screen: it reads the linked Alipay id, the account balance, the user's
 * profile and the list of withdrawal methods, and it sends withdrawal requests in two forms. All
 * six calls use an ApiService built once in the constructor, run on the IO scheduler and report on
 * the main thread through a view callback of their own. Errors are toasted with
 * ToastUtils.showDefault and the context, not with the ToastUtils.show used by the other
 * presenters, and the toast is skipped when the message contains "升级". Only getBalance also tells
 * the view of a failure, through happenError.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.AliAayBean;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.bean.MySelfInfoBean;
import com.welvovan.jycl.bean.WithDrawBean;
import com.welvovan.jycl.bean.WithDrawMethodBean;
import com.welvovan.jycl.contract.WithDrawContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithDrawPresenter implements WithDrawContract.Presenter {

    private WithDrawContract.View mView;
    private ApiService mApiService;
    private Context mContext;

    public WithDrawPresenter(Context context, WithDrawContract.View view) {
        this.mView = view;
        this.mContext = context;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getAliId() {

        mApiService.getAliID().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<AliAayBean>(mContext, mView) {
                    @Override
                    public void success(AliAayBean bean) {

                        // A missing data block and a data block without an id both become null, so
                        // the view receives either the id or null and never the bean.
                        if(bean.getData() == null || bean.getData().getAlipayId() == null) {
                            mView.getAliPaySucceed(null);
                        } else {
                            mView.getAliPaySucceed(bean.getData().getAlipayId());
                        }


                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.showDefault(mContext,mes);
                        }

                    }
                });

    }

    @Override
    public void getBalance() {

        mApiService.getMySelfInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MySelfInfoBean>(mContext, mView) {
                    @Override
                    public void success(MySelfInfoBean bean) {

                        // The balance arrives as text and is parsed to a double here, so "12.50"
                        // reaches the view as 12.5.
                        mView.getBalaceSucceed(Double.parseDouble(bean.getData().getAccountBalance()));

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.showDefault(mContext,mes);
                        }

                        // happenError is called after the toast, and also when the toast is
                        // skipped, so the view hears of every failed balance read.
                        mView.happenError();

                    }
                });

    }

    @Override
    public void getAccountMe() {

        // The profile is passed on as the whole bean, with no field checks in this presenter.
        mApiService.getMyInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MyPersonInfoBean>(mContext, mView) {
                    @Override
                    public void success(MyPersonInfoBean bean) {

                        mView.getAccountMeSucced(bean);

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.showDefault(mContext,mes);
                        }

                    }
                });

    }

    @Override
    public void getWithDrawMethodList() {

        // The method list is handed to the view whole, and no entry is picked or filtered here.
        mApiService.getWithdrawMethodList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<WithDrawMethodBean>(mContext, mView) {
                    @Override
                    public void success(WithDrawMethodBean bean) {

                        mView.gettWithDrawMethodListSucced(bean);

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.showDefault(mContext,mes);
                        }

                    }
                });

    }

    /**
     * applyWithdraw sends only the amount, while withDraw below also sends the Alipay account. Each
     * reports through its own view callback.
     */
    @Override
    public void applyWithdraw(String amount) {

        // The amount string is sent as given, with no parsing or range check in this presenter.
        mApiService.applyWithdraw(amount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {

                        // The raw response bean goes to the view, which reads its contents itself.
                        mView.applyWithdrawSucced(bean);

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.showDefault(mContext,mes);
                        }

                    }
                });

    }

    @Override
    public void withDraw(String amount, String alipayAccount) {

        // Amount and account are forwarded as strings in that order, and no validation happens in
        // this presenter.
        Observable<WithDrawBean> observable = mApiService.goWithDraw(amount,alipayAccount);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<WithDrawBean>(mContext, mView) {
                    @Override
                    public void success(WithDrawBean bean) {

                        mView.withDrawSuccess(bean);

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.showDefault(mContext,mes);
                        }

                    }
                });

    }
}
