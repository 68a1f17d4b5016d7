/*
 * Lazily created singleton that builds a new non-cancelable alert on each showUpLoad call. The
 * cancel button only closes the alert. The settings button opens this app's details screen and
 * then calls the caller's OnClickGo.
 */
package com.welvovan.jycl.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * 存储权限被拒绝时的提示框:去设置界面手动开启权限后才能下载新版本
 */
public class UpLoadDialog {
    private static UpLoadDialog mInstance;

    private UpLoadDialog() {
    }

    public static UpLoadDialog getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UpLoadDialog();
        }
        return mInstance;
    }

    public void showUpLoad(final Context context, final OnClickGo onClickGo) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请失败")
                .setMessage("下载新版本需要存储权限,请到设置界面手动授权")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到本应用的详情设置页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI names this app, so the settings screen opens on its own
                        // details page rather than on a list of apps.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                        // goSetting runs right after startActivity with no null check, so
                        // onClickGo must not be null.
                        onClickGo.goSetting();
                    }
                })
                .show();
    }

    public interface OnClickGo {
        void goSetting();
    }
}
