/*
 * Base RxJava Observer for network calls that shows a loading dialog while a request runs and
 * reduces outcomes to two callbacks: success with a non-null item and error with a user-facing
 * message. onSubscribe shows the dialog and keeps the Disposable, onNext or onError dismisses the
 * dialog, and onError and onComplete dispose the subscription. Errors are mapped by exception type
 * to fixed messages. A DataResultException with code 1003 also finishes stacked activities, opens
 * the login screen and clears the login state before reporting.
 */
package com.welvovan.jycl.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonParseException;
import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.activity.LoginActivity;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.utils.L;
import com.welvovan.jycl.utils.LoadingUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描述	      请求回调
 */
public abstract class SimpleSubscriber <T> implements Observer<T> {
    private Disposable mDisposable;
    private BaseView mBaseView = null;
    /**
     * When false, the dialog is neither shown nor dismissed.
     */
    private boolean isShow = true;
    private Context mContext;
    private LoadingUtils mUtils;
    /**
     * Custom dialog text; when null, onSubscribe shows the default request text.
     */
    private String message;

    private SimpleSubscriber () {

    }

    public SimpleSubscriber (Context context, BaseView baseView) {
        this.mBaseView = baseView;
        this.mContext = context;
        if (mUtils == null) {
            mUtils = new LoadingUtils(context);
        }
    }

    public SimpleSubscriber (Context context, BaseView baseView, String message) {
        this.mBaseView = baseView;
        this.mContext = context;
        if (mUtils == null) {
            mUtils = new LoadingUtils(context);
            // mUtils is always null in a freshly built object, so this branch always runs and the
            // message is always stored.
            this.message = message;
        }
    }

    public SimpleSubscriber (Context context, BaseView baseView, boolean isShow) {
        this.mBaseView = baseView;
        this.isShow = isShow;
        this.mContext = context;
        mUtils = new LoadingUtils(mContext);
    }


    @Override
    public void onSubscribe(Disposable d) {
        //订阅时回调 Disposable，并显示加载框
        getDisposable(d);
        // The dialog is shown only if it is not already visible, so a dialog another request
        // opened is left as it is.
        if (mUtils != null && !mUtils.isShowing() && isShow) {
            if (message != null) {
                mUtils.show(message);
            } else {
                mUtils.show("正在请求...");
            }
        }
        // Kept so that onError and onComplete can dispose the subscription.
        mDisposable = d;

    }

    @Override
    public void onNext(T t) {
        // A null item skips success but still dismisses the dialog below, which happens only after
        // success returns.
        if (t != null) {
            success(t);
        }
        if (mUtils != null && mUtils.isShowing() && isShow) {
            mUtils.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        L.iMsg("-----------" + e.getMessage());
        if (mUtils != null && mUtils.isShowing() && isShow) {
            mUtils.dismiss();
        }
        // Checks run in this order; SocketTimeoutException extends InterruptedIOException, so both
        // give the timeout message.
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            error("链接超时");
        } else if (e instanceof UnknownHostException || e instanceof HttpException || e instanceof ConnectException) {
            error("网络请求失败");
        } else if (e instanceof JSONException || e instanceof JsonParseException || e instanceof ParseException) {
            error("数据解析异常");
        } else if (e instanceof DataResultException) {
            // Only code 1003 triggers the logout sequence; error is still called afterwards with
            // the exception's message in every case.
            if (((DataResultException) e).getCode() == 1003) {
                ArrayList<Activity> activityList = MyApp.getInstance().activityList;
                // Starting at index 1 keeps the first activity alive; it must be a MainActivity,
                // or the cast below throws ClassCastException.
                for (int i = 1; i < activityList.size(); i++ ) {
                    activityList.get(i).finish();
                }
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                ((MainActivity) activityList.get(0)).showWorld();
                SharedPrefUtils.getInstance().outLogin();

            }
            error(e.getMessage());

        } else {
            //回调错误信息
            error(e.getMessage());
        }

        //解除订阅
        if (mDisposable != null && !mDisposable.isDisposed()) {
            // Disposing here releases the upstream after an error, whatever message was reported.
            mDisposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        //解除订阅
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Empty hook called before the dialog is shown; subclasses override it to receive the
     * Disposable, for example to cancel the request later.
     */
    public void getDisposable(Disposable d) {}

    /**
     * Receives the mapped message for timeouts, network and parse failures, or the exception's own
     * message otherwise.
     */
    public abstract void error(String message);

    /**
     * Called only for non-null items, while the dialog is still showing.
     */
    public abstract void success(T data);

}
