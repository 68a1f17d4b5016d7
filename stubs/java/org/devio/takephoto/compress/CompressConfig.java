// Stand-in for TakePhoto (org.devio.takephoto, com.jph.takephoto:takephoto_library, not served by any reachable registry):
// the compression limits.
package org.devio.takephoto.compress;

public class CompressConfig {

    private int mMaxSize = 100 * 1024;
    private int mMaxPixel = 1200;

    /** Largest file size in bytes. */
    public int getMaxSize() {
        return mMaxSize;
    }

    /** Largest length of the longer side in pixels. */
    public int getMaxPixel() {
        return mMaxPixel;
    }

    public static class Builder {

        private CompressConfig mConfig = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            mConfig.mMaxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            mConfig.mMaxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return mConfig;
        }
    }
}
