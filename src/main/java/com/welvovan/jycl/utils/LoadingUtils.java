/*
 * Wraps one ProgressDialog per instance: show sets the message and displays it, and dismiss hides
 * it.
 */
package com.welvovan.jycl.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框
 */
public class LoadingUtils {
    private ProgressDialog mDialog;

    public LoadingUtils(Context context) {
        mDialog = new ProgressDialog(context);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void show(String message) {
        mDialog.setMessage(message);
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
