/*
 * Keeps a live-view stream running by reconnecting in a loop. The constructor starts a pooled task
 * that, while the downloader is neither destroyed nor stopped, calls fetch under the pool's lock
 * and then waits one second. fetch opens a connection, then repeatedly takes a free buffer from
 * the pool, fills it with one frame and publishes it as the latest processed frame. It stops when
 * a read fails, the take is interrupted or the downloader stops.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.http;

import com.bralevio.sonyinput.qrycallback.GetLiveViewBitmapCallback;
import com.draratro.playmemories.mobile.common.ThreadUtil;

public final class ChunkedPermanentEeImageDownloader extends AbstractEeImageDownloader {

    public final EeImageDataPool mPool;

    public ChunkedPermanentEeImageDownloader(EeImageDataPool eeImageDataPool, String url, GetLiveViewBitmapCallback callback) {
        super(url);
        this.mIsRunning = true;
        this.mIsFirstTime = true;
        this.mPool = eeImageDataPool;
        liveViewBitmapCallback = callback;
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

    public void fetch() {
        try {
            if (!mDestroyed && mIsRunning) {
                startup();
                // Each pass either moves one buffer from reserved to processed, or returns it to
                // reserved on failure, so buffers stay in the pool's two queues.
                while (!mDestroyed && mIsRunning) {
                    EeImageDataPool eeImageDataPool = mPool;
                    byte[] imageData = null;
                    try {
                        // Blocks until a buffer is free. An interrupt leaves imageData null and ends
                        // this connection.
                        imageData = (byte[]) eeImageDataPool.mReservedImageData.take();
                    } catch (InterruptedException unused) {
                    }
                    if (imageData == null) {
                        break;
                    } else if (!readImageData(imageData)) {
                        mPool.pushReservedImageData(imageData);
                        break;
                    } else {
                        if (mIsFirstTime) {
                            mIsFirstTime = false;
                        }
                        this.mPool.pushProcessedImageData(imageData);
                    }
                }
                shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs again after the call in the try, and also covers exceptions from startup;
            // repeating it is harmless because shutdown checks both fields for null.
            shutdown();
        }
    }
}
