// Stand-in for AppUpdate's AppUpdateUtils (com.qianwen:update-app, not served by any reachable registry): opens the
// system installer for an APK. From Android 7 the file goes through the app's FileProvider
// (authority <package>.fileprovider, declared in the app's manifest).
package com.vector.update_app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AppUpdateUtils {

    public static void installApp(Activity activity, File appFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", appFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(appFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
