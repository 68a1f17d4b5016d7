// Stand-in for TakePhoto (org.devio.takephoto, com.jph.takephoto:takephoto_library, not served by any reachable registry):
// the picked image.
package org.devio.takephoto.model;

public class TImage {

    private String mCompressPath;

    public TImage(String compressPath) {
        mCompressPath = compressPath;
    }

    /** Path of the (compressed, if it was too large) image file. */
    public String getCompressPath() {
        return mCompressPath;
    }
}
