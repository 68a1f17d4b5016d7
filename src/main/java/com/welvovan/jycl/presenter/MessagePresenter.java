/*
 * Loads pages of messages and marks messages read, one at a time or all together, for the
 * MessageContract view. Requests run on the io scheduler and callbacks on the main thread. Reading
 * one message hides the caller's dot and posts a "read" Event on RxBusUtil, while reading all
 * reports back through readAllSuccess. Failures of both read calls only show a toast.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.view.View;

import com.welvovan.jycl.base.Event;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.MessageBean;
import com.welvovan.jycl.contract.MessageContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.RxBusUtil;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter implements MessageContract.Presenter {
    private Context mContext;
    private MessageContract.View mView;
    private ApiService mApiService;

    public MessagePresenter(Context mContext, MessageContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);

    }

    @Override
    public void getMessageList(int page, String messageType, boolean isShowLoading) {
        // The page number is sent as a string along with the message type and a fixed "10";
        // isShowLoading goes to SimpleSubscriber.
        mApiService.getMesageList("" + page, messageType, "10").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MessageBean>(mContext, mView, isShowLoading) {
                    @Override
                    public void success(MessageBean bean) {
                        mView.getMsgSuccess(bean);
                    }

                    @Override
                    public void error(String message) {
                        // Error text is toasted unless it contains 升级, and happenError is called
                        // either way.
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                        mView.happenError();
                    }
                });
    }

    @Override
    public void readMsg(String messageId, View dot) {
        mApiService.readMsg(messageId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        // The dot is hidden only after the server confirms, so a failed request
                        // leaves it visible.
                        dot.setVisibility(View.GONE);
                        //通知主界面去读取消息总个数
                        RxBusUtil.getInstance().post(new Event("read"));
                    }

                    @Override
                    public void error(String message) {
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                    }
                });
    }

    @Override
    public void readMsgAll() {
        // The argument is fixed; on success the view alone decides through readAllSuccess how to
        // update its list.
        mApiService.readMsgAll("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(mContext, mView) {
                    @Override
                    public void success(BaseResponseBean bean) {
                        mView.readAllSuccess();
                    }

                    @Override
                    public void error(String message) {
                        if (!message.contains("升级")) {
                            ToastUtils.show(message);
                        }
                    }
                });
    }
}
