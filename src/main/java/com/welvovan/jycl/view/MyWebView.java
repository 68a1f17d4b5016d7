/*
 * A WebView that adds no behaviour; each of its three constructors forwards straight to WebView's,
 * so layouts can inflate it by class name.
 */
package com.welvovan.jycl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 红包游戏页使用的 WebView，布局中以全类名引用。
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
