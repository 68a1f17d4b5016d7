/*
 * Logging shortcuts under the fixed tag "jycl": msg logs at debug level and iMsg at info level.
 */
package com.welvovan.jycl.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "jycl";

    public static void msg(String msg) {
        Log.d(TAG, msg);
    }

    public static void iMsg(String msg) {
        Log.i(TAG, msg);
    }
}
