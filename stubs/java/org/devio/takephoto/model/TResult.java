// Stand-in for TakePhoto (org.devio.takephoto, com.jph.takephoto:takephoto_library, not served by any reachable registry):
// the result handed to TakeResultListener.takeSuccess.
package org.devio.takephoto.model;

public class TResult {

    private TImage mImage;

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.mImage = image;
        return result;
    }

    public TImage getImage() {
        return mImage;
    }
}
