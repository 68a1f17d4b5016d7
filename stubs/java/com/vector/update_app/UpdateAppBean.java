// Stand-in for AppUpdate's UpdateAppBean (com.qianwen:update-app, not served by any reachable registry): what to
// download, where to, and through which HttpManager.
package com.vector.update_app;

public class UpdateAppBean {

    private String mApkFileUrl;
    private String mTargetPath;
    private HttpManager mHttpManager;

    public void setApkFileUrl(String apkFileUrl) {
        mApkFileUrl = apkFileUrl;
    }

    public String getApkFileUrl() {
        return mApkFileUrl;
    }

    public void setTargetPath(String targetPath) {
        mTargetPath = targetPath;
    }

    public String getTargetPath() {
        return mTargetPath;
    }

    public void setHttpManager(HttpManager httpManager) {
        mHttpManager = httpManager;
    }

    public HttpManager getHttpManager() {
        return mHttpManager;
    }
}
