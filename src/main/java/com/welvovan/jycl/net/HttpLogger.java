/*
 * Sends each line produced by OkHttp's logging interceptor to KLog at debug level under the tag
 * HTTP_Log.
 */
package com.welvovan.jycl.net;

import android.support.annotation.NonNull;

import com.socks.library.KLog;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(@NonNull String s) {
        KLog.d("HTTP_Log", s);
    }
}
