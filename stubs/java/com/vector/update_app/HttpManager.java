// Stand-in for AppUpdate's HttpManager (com.qianwen:update-app, not served by any reachable registry): the app's
// network layer for the update download (implemented by utils.UpdateAppHttpUtil). The library's asyncGet/asyncPost
// are left out: nothing calls them.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    /** Downloads url into the file path/fileName, reporting through callback. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        void onBefore();

        /** progress is a 0..1 fraction of total bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}
