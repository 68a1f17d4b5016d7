/*
 * Null-or-empty check and two-decimal money formatting with half-up rounding.
 */
package com.welvovan.jycl.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 金额保留两位小数
     */
    public static String money(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String money(String value) {
        // Parses through double, so null throws NullPointerException and non-numeric text throws
        // NumberFormatException; "1234.5" gives "1234.50".
        return money(Double.parseDouble(value));
    }
}
