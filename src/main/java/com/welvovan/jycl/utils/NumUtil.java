/*
 * Static number, time and version helpers; the decimal ones round half up, using BigDecimal where
 * exact decimal results matter.
 */
package com.welvovan.jycl.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 数字格式化工具类
 */
public class NumUtil {

    /**
     * 除法,保留scale位小数,四舍五入
     */
    public static double div(double v1, double v2, int scale) {
        // Double.toString gives the short decimal form, so 0.1 enters as 0.1 rather than its long
        // binary expansion; div(2, 3, 2) gives 0.67, and a zero divisor throws
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 比率乘100,十进制计算,不带浮点误差。Example: 0.07 gives 7.0.
     */
    public static double percent(double rate) {
        // BigDecimal.valueOf also goes through Double.toString, so 0.015 gives exactly 1.5.
        return BigDecimal.valueOf(rate).multiply(BigDecimal.valueOf(100)).doubleValue();
    }

    /**
     * 保留两位小数
     */
    public static String formatTwo(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 金额字符串保留两位小数
     */
    public static String formatDou(String value) {
        // Rounds the decimal text exactly: "12.345" gives "12.35" and "3" gives "3.00";
        // toPlainString avoids exponent notation, and null or non-numeric input throws.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 如 "0.0000" 保留两位小数
     */
    public static String format2Point(String value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 手机号中间四位隐藏,如 138****1234
     */
    public static String formatPhone(String phone) {
        // Needs at least seven characters, otherwise substring throws; "13912345678" gives
        // "139****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatTime(long time) {
        // A new formatter per call means no instance is shared between threads; the date is
        // rendered in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    public static String formatTimeMinute(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 当前版本名
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for a failed package lookup.
            return "";
        }
    }
}
