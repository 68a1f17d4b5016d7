/*
 * Logging shortcuts: d and e use the fixed tag "LogUtils", and the two-argument e takes a
 * caller-chosen tag.
 */
package com.welvovan.jycl.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
