/*
 * Downloader base that owns one EeImage of its own instead of drawing from a pool.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

public class ChunkedTemporaryEeImageDownloader extends AbstractEeImageDownloader {
    public EeImage mImage;

    public ChunkedTemporaryEeImageDownloader(final String url) {
        super(url);
        mImage = new EeImage();
    }
}
