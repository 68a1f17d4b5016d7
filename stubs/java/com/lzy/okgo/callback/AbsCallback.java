// Stand-in for OkGo 2's AbsCallback (com.lzy.net:okgo, not served by any reachable registry).
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Called on the calling thread before the request is built; headers added here are sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Called off the main thread with the response. */
    public abstract T convertSuccess(Response response) throws Exception;

    /** Called on the main thread. */
    public abstract void onSuccess(T t, Call call, Response response);

    /** Called on the main thread; response is null when no response came. */
    public void onError(Call call, Response response, Exception e) {
    }
}
