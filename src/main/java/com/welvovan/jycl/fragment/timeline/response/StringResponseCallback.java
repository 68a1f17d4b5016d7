/*
 * Base OkGo callback that adds time, signature and push-client headers before each request. It
 * delivers the response body as a String, which reaches subclasses through onSuccess(String,
 * String).
 */
package com.welvovan.jycl.fragment.timeline.response;

import com.welvovan.jycl.fragment.timeline.util.EncryptUtils;
import com.welvovan.jycl.utils.TimeUtils;
import com.welvovan.jycl.utils.Utils;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringResponseCallback extends AbsCallback<String> {

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // One clock reading feeds both the Time header and the Sign digest, so the two always
        // match. For example, nowTime 1000 is hashed as "1000" followed by the fixed suffix.
        long nowTime = TimeUtils.getNowMills();
        request.headers("Time", "" + nowTime);
        request.headers("SignVersion", "1");
        request.headers("Sign", EncryptUtils.encryptMD5ToString(nowTime + "SIGN_SALT_PLACEHOLDER"));
        request.headers("PushClientId", PushManager.getInstance().getClientid(Utils.getApp()));
    }

    /**
     * 回调(错误)
     *
     * @param msg
     * @param code
     */
    public void onError(String msg, int code) {

    }

    /**
     * 回调 带tag
     *
     * @param t
     * @param tag
     */
    public void onSuccess(String t, String tag) {

    }

    /**
     * 隐藏真实回调
     */
    @Override
    public void onSuccess(String s, Call call, Response response) {
        // Forwards with an empty tag, so an override of onSuccess(String, String) receives every
        // success.
        onSuccess(s, "");
    }


    @Override
    public String convertSuccess(Response response) throws Exception {
        final String s = StringConvert.create().convertSuccess(response);
        // The body has already been read into s, so closing the response here releases its
        // connection.
        response.close();
        return s;
    }
}
