/*
 * Returns the current wall-clock time in epoch milliseconds.
 */
package com.welvovan.jycl.utils;

/**
 * 时间工具类
 */
public class TimeUtils {

    public static long getNowMills() {
        return System.currentTimeMillis();
    }
}
