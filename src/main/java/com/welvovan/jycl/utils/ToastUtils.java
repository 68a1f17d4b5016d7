/*
 * Short and long toasts: show and showLong use the application instance from MyApp, so no Activity
 * is needed, while showDefault uses the given context.
 */
package com.welvovan.jycl.utils;

import android.content.Context;
import android.widget.Toast;

import com.welvovan.jycl.MyApp;

/**
 * 吐司工具类
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showDefault(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
