/*
 * Adds identifying headers to every outgoing request and keeps the session token current. Each
 * request is rebuilt with the stored session id, fixed merchant, app and platform values, the push
 * client id and the installed version name. When the response carries a non-empty Security-Id
 * header, that value replaces the stored session id, so the next request sends it. Session state
 * lives in the shared preferences singleton: it is read before chain.proceed and written after it.
 */
package com.welvovan.jycl.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.utils.L;
import com.welvovan.jycl.utils.SharedPrefUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        L.msg("-----本人userId------" + SharedPrefUtils.getInstance().getUserId() + "\n" + "------PushClientid------" + SharedPrefUtils.getInstance().getPushClientid());
        // addHeader appends rather than replaces, so a header with the same name already on the
        // incoming request is sent twice.
        Request request = chain.request()
                .newBuilder()
                .addHeader("Security-Id", SharedPrefUtils.getInstance().getSessionId())
                .addHeader("merchantId", "YOUR_MERCHANT_ID")
                .addHeader("appidentifier", "com.welvovan.jycl")
                .addHeader("source", "android")
                .addHeader("pushclientid", SharedPrefUtils.getInstance().getPushClientid())
                .addHeader("softversion", getVerName(MyApp.getInstance().getApplicationContext()))
                .build();
        Response response = chain.proceed(request);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank header leaves the
        // stored session id untouched.
        if (!TextUtils.isEmpty(response.headers().get("Security-Id"))) {
            SharedPrefUtils.getInstance().setSessionId(response.headers().get("Security-Id"));
        }
        return response;
    }

    /**
     * 获取版本名称
     * @param context
     * @return
     */
    private static String getVerName(Context context) {
        // If the package lookup throws, this initial value is returned, and the softversion header
        // is sent empty.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }


}
