/*
 * Keeps at most one horizontal progress dialog in a static field: showing closes any previous one
 * first, setProgress updates it, and cancel dismisses and clears it.
 */
package com.welvovan.jycl.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载进度框
 */
public class HProgressDialogUtils {
    private static ProgressDialog sHorizontalProgressDialog;

    public static void showHorizontalProgressDialog(Context context, String title, boolean cancelable) {
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setTitle(title);
        // Max is 100, so setProgress expects a percentage, for example 45 for 45 of 100.
        sHorizontalProgressDialog.setMax(100);
        sHorizontalProgressDialog.setCancelable(cancelable);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(int current) {
        // Calls made before show or after cancel do nothing because the field is null.
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.setProgress(current);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
