/*
 * Divides two decimal strings exactly with BigDecimal, rounding to scale digits.
 */
package com.welvovan.jycl.utils;

import java.math.BigDecimal;

/**
 * 精确运算
 */
public class ArithUtils {

    /**
     * v1 / v2,保留scale位小数,roundingMode为BigDecimal的舍入方式
     */
    public static double div(String v1, String v2, int scale, int roundingMode) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Example: div("10", "3", 2, BigDecimal.ROUND_HALF_UP) gives 3.33; a divisor of "0" throws
        // ArithmeticException.
        return b1.divide(b2, scale, roundingMode).doubleValue();
    }
}
