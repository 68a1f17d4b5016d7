/*
 * Holds an app update check result: an update flag and an APK download path.
 */
package com.welvovan.jycl.bean;

public class VersionBean extends BaseResponseBean {

    /**
     * data : {"updateFlag":"0","downloadPath":"http://.../app.apk"}
     * updateFlag : 0 不更新，1 可选更新，2 强制更新
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * updateFlag is a string, so its 0, 1 and 2 codes must be compared as text ("0", "1",
         * "2"), not as ints.
         */
        private String updateFlag;
        private String downloadPath;

        public String getUpdateFlag() {
            return updateFlag;
        }

        public String getDownloadPath() {
            return downloadPath;
        }
    }
}
