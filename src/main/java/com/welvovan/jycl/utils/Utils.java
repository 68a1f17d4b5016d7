/*
 * Gives code a static route to the Application instance that MyApp.getInstance() holds.
 */
package com.welvovan.jycl.utils;

import android.app.Application;

import com.welvovan.jycl.MyApp;

/**
 * 全局Application
 */
public class Utils {

    public static Application getApp() {
        return MyApp.getInstance();
    }
}
