/*
 * Wraps text in a SpannableString, adds foreground-color spans through chained calls that return
 * this, and show() writes the result into the TextView.
 */
package com.welvovan.jycl.fragment.timeline.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 给 TextView 的部分文字设置颜色：new TextViewSetSpan(tv, text).setForegroundColorSpan(0, 3, color).show()。
 */
public class TextViewSetSpan {

    private TextView mTextView;
    private SpannableString mSpannableString;

    public TextViewSetSpan(TextView textView, String text) {
        this.mTextView = textView;
        this.mSpannableString = new SpannableString(text);
    }

    public TextViewSetSpan setForegroundColorSpan(int start, int end, int color) {
        // start and end are character indices with end exclusive, so (0, 3) colors the first three
        // characters; color is a color int, not a resource id.
        mSpannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void show() {
        mTextView.setText(mSpannableString);
    }
}
