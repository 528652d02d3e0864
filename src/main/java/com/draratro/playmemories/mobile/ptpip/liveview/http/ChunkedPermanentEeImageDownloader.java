package com.draratro.playmemories.mobile.ptpip.liveview.http;

import com.bralevio.sonyinput.qrycallback.GetLiveViewBitmapCallback;
import com.draratro.playmemories.mobile.common.ThreadUtil;

public final class ChunkedPermanentEeImageDownloader extends AbstractEeImageDownloader {

    public final EeImageDataPool mPool;

    public ChunkedPermanentEeImageDownloader(EeImageDataPool eeImageDataPool, String str, GetLiveViewBitmapCallback callback) {
        super(str);
        this.mIsRunning = true;
        this.mIsFirstTime = true;
        this.mPool = eeImageDataPool;
        liveViewBitmapCallback = callback;
        // Background loop that reconnects once a second until destroyed or stopped. Each fetch
        // holds the pool lock for its whole connection.
        ThreadUtil.runOnThreadPool(() -> {
            if (mDestroyed) {
                return;
            }
            while (!mDestroyed && mIsRunning) {
                synchronized (mPool) {
                    fetch();
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Moves free buffers through readImageData into the processed queue until a read fails. The
     * connection is then closed, and the outer loop reconnects after its sleep.
     */
    public void fetch() {
        try {
            if (!mDestroyed && mIsRunning) {
                startup();
                while (!mDestroyed && mIsRunning) {
                    EeImageDataPool eeImageDataPool = mPool;
                    byte[] bArr = null;
                    try {
                        // Blocks until a buffer is free. An interrupt leaves bArr null and ends
                        // this connection.
                        bArr = (byte[]) eeImageDataPool.mReservedImageData.take();
                    } catch (InterruptedException unused) {
                    }
                    if (bArr == null) {
                        break;
                    } else if (!readImageData(bArr)) {
                        // The buffer is returned so the pool keeps all five.
                        mPool.pushReservedImageData(bArr);
                        break;
                    } else {
                        if (mIsFirstTime) {
                            mIsFirstTime = false;
                        }
                        this.mPool.pushProcessedImageData(bArr);
                    }
                }
                shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            shutdown();
        }
    }
}
