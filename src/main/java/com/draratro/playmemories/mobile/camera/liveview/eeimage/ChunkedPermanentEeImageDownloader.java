/*
 * Keeps a live-view stream running on a pool thread and feeds the shared EeImageDataPool. The
 * constructor's loop calls fetch under the pool's monitor. fetch opens the stream, then repeatedly
 * takes a free EeImage, reads a payload into it and sends it to the processed or free queue; it
 * shuts the stream down when a read fails. Each good payload resets mRetryCount. After a fetch
 * ends, the loop waits a second and tries again, and when the count reaches 3 it stops and tells
 * the listener.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.bralevio.sonyinput.qrycallback.GetLiveViewBitmapCallback;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.IOException;
import java.util.Objects;

public final class ChunkedPermanentEeImageDownloader extends AbstractEeImageDownloader {
    public final EeImageDataPool mPool;
    /**
     * Failed fetches since the last good payload; counts 0, 1 and 2 allow another try, so four
     * fetches in a row without a payload end the loop.
     */
    public int mRetryCount;

    public ChunkedPermanentEeImageDownloader(final EeImageDataPool pool,  final String url, GetLiveViewBitmapCallback liveViewBitmapCallback) {
        super(url);
        this.liveViewBitmapCallback = liveViewBitmapCallback;
        mRetryCount = 0;
        ClassNameUtil.trimTag("LIVEVIEW");

        mIsRunning = true;
        mIsFirstTime = true;

        mPool = pool;

        // コネクション確立とLive Viewイメージ取得開始
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }

                ClassNameUtil.trimTag("LIVEVIEW");

                while (!mDestroyed && mIsRunning) {
                    // Holding the pool's monitor for the whole fetch keeps out other code that
                    // synchronizes on the same pool while the stream runs.
                    synchronized (mPool) {
                        try {
                            // Live View イメージ取得開始
                            fetch();
                        } catch (final IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // 通信異常発生

                    if (!Assertions2.isTrue(mRetryCount < 3)) {
                        mIsRunning = false;
                        if (mListener != null) {
                            mListener.onDownloadFailed();
                        }
                    } else {
                        ThreadUtil.sleep(1000);
                        ++mRetryCount;
                    }
                }

                ClassNameUtil.trimTag("LIVEVIEW");
            }
        });
    }

    public final void fetch() throws IOException {
        ClassNameUtil.trimTag("LIVEVIEW");

        if (mDestroyed || !mIsRunning) {
            shutdown();
            return;
        }

        startup(true);

        while (!mDestroyed && mIsRunning) {
            EeImage eeImage;
            try {
                // Blocks until a free EeImage is available in the pool.
                eeImage = mPool.mReservedImageData.take();
            } catch (InterruptedException e) {
                Assertions2.shouldNeverReachHere();
                eeImage = null;
            }
            if (eeImage == null) {
                break;
            }
            // A failed read returns the image to the free queue before leaving, so it is not lost
            // from the pool.
            if (!readImageData(eeImage)) {
                mPool.pushReservedImageData(eeImage);
                LogUtils.showLog("readImageData break...");
                break;
            }
            if (mIsFirstTime) {
                mIsFirstTime = false;
            }

            // Frame information with no entries is recycled; images and non-empty frame
            // information replace whatever waited in the processed queue.
            boolean isInvalidFrameInformation = false;
            // フレーム情報の場合
            if (eeImage.mPayloadType == EnumPayloadType.LiveviewFrameInformation) {
                // 有効なフレーム情報が入っていない場合
                if (eeImage.mFrameDataSet.size() == 0) {
            	      isInvalidFrameInformation = true;
            	}
            }

            if (isInvalidFrameInformation) {
                // 無効なフレーム情報が入ってる場合、プールに戻す(再利用する)
                mPool.pushReservedImageData(eeImage);
            } else {
                // 有効なイメージデータの場合、プロセスデータに移動する
                mPool.pushProcessedImageData(eeImage);
            }

            mRetryCount = 0;
        }
        shutdown();

        ClassNameUtil.trimTag("LIVEVIEW");
    }

    /**
     * リスナーを設定します。
     * スレッドセーフではありません。
     */
    public final void setListener(final IEeImageDownloaderListener listener) {
        // Stack frame 3 supplies the caller name that is logged.
        final String methodName =
                ClassNameUtil.getClassName(
                        Thread.currentThread().getStackTrace()[3]);
        ClassNameUtil.trimTag(methodName);

        // Setting succeeds only when no listener is set, and clearing only when one is; otherwise
        // Assertions2 reports it and nothing changes.
        if (listener != null) {
            final boolean hasNoListener = mListener == null;
            Objects.toString(mListener);
            if (!Assertions2.isTrue(hasNoListener, "LIVEVIEW")) {
                return;
            }

            mListener = listener;
        } else {
            if (!Assertions2.isTrue(mListener != null, "LIVEVIEW")) {
                return;
            }

            mListener = null;
        }
    }
}
