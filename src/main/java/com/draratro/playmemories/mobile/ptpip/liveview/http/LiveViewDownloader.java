/*
 * Owns the frame buffer pool for one live-view URL and holds references to the permanent
 * downloader and a decoder thread; destroy tears these down once.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.http;

import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;

public final class LiveViewDownloader {
    public LiveViewStream.ILiveViewStreamCallback mCallback;
    public boolean mDestroyed;
    public Thread mDecoderThread;

    public String mLiveViewUrl;
    public final EeImageDataPool mPool = new EeImageDataPool();
    public ChunkedPermanentEeImageDownloader mPermanent;

    public LiveViewDownloader(String liveViewUrl) {
        this.mLiveViewUrl = liveViewUrl;
    }

    /**
     * Only flags the downloader, so its loops exit at their next check, and a read already blocked
     * waits for data or its 3-second timeout; repeated calls do nothing.
     */
    public synchronized void destroy() {
        if (!this.mDestroyed) {
            this.mDestroyed = true;
            if (this.mPermanent != null) {
                System.identityHashCode(this.mPermanent);
                this.mPermanent.mDestroyed = true;
                this.mPermanent.mIsRunning = false;
                this.mPermanent = null;
            }
            if (this.mDecoderThread != null) {
                this.mDecoderThread.interrupt();
                this.mDecoderThread = null;
            }
            this.mLiveViewUrl = null;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(hashCode());
    }
}
