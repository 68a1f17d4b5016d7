// Stand-in for AppUpdate's DownloadService (com.qianwen:update-app, not served by any reachable registry): only its
// callback interface; UpdateAppManager.download runs the download without a service or notification.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress is a 0..1 fraction. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** The app checks and installs the file itself. */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
