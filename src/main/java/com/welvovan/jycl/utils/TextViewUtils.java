/*
 * Picks a color resource from the sign of value and applies it to the TextView.
 */
package com.welvovan.jycl.utils;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.welvovan.jycl.R;

/**
 * 涨红跌绿,平盘灰
 */
public class TextViewUtils {

    public static void setStockTextColor(double value, TextView textView) {
        int color;
        if (value > 0) {
            color = R.color.price_red;
        } else if (value < 0) {
            color = R.color.price_green;
        } else {
            color = R.color.tv_black_three;
        }
        // ContextCompat.getColor turns the resource id into the color int that setTextColor needs;
        // NaN fails both comparisons and gets the neutral color.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
    }
}
