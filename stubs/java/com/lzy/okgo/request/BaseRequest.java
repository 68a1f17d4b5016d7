// Stand-in for OkGo 2's request (com.lzy.net:okgo, not served by any reachable registry): execute() lets the callback
// add headers in onBefore, sends the GET through OkHttp off the main thread, converts the body with the callback's
// convertSuccess there, and delivers onSuccess/onError on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest {

    private String mUrl;
    private Object mTag;
    private Headers.Builder mHeaders = new Headers.Builder();

    public BaseRequest(String url) {
        mUrl = url;
    }

    public BaseRequest tag(Object tag) {
        mTag = tag;
        return this;
    }

    /** A null value (e.g. no push client id) is sent as an empty header, as OkHttp refuses null. */
    public BaseRequest headers(String key, String value) {
        mHeaders.set(key, value == null ? "" : value);
        return this;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(mUrl).headers(mHeaders.build()).tag(mTag).build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    final T result = callback.convertSuccess(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result, call, response);
                        }
                    });
                } catch (final Exception e) {
                    response.close();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                }
            }
        });
    }
}
