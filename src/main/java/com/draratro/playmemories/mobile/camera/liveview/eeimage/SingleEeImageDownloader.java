/*
 * Reads a whole response as one JPEG whose size is the Content-Length taken by startup.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import com.gallenor.android.gms.internal.vision.Assertions2;

public class SingleEeImageDownloader extends ChunkedTemporaryEeImageDownloader {

    public SingleEeImageDownloader(final String url) {
        super(url);
    }

    /**
     * No per-payload header is read: a missing or zero Content-Length fails, and readJpegData
     * rejects a body over the 102400-byte buffer.
     */
    @Override
    public final boolean readImageData(final EeImage eeImage) {

        if (!Assertions2.isTrue(mContentLength > 0, "LIVEVIEW")) {
            return false;
        }
        
        int contentLength = mContentLength;
        eeImage.mImageDataSize =contentLength;
        return readJpegData(eeImage,contentLength);
    }
}
