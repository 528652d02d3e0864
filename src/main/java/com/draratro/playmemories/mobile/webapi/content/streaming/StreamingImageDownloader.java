/*
 * Holds the HTTP connection, input stream, reader and payload headers used to fetch streamed
 * images from one URL. It reports errors to the listener set it shares with its StreamingPlayer.
 * destroy sets mDestroyed, hands the connection and stream teardown to the thread pool, and flags
 * the reader so that a payload read in progress stops before its next read.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import android.graphics.BitmapFactory;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContentCanvas;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

public final class StreamingImageDownloader {
    public final IRemoteContentCanvas mCanvas;
    public boolean mDestroyed;
    public boolean mDurationGotten;
    public HttpURLConnection mHttpConnection;
    public InputStream mHttpInputStream;
    public PayloadHeader mInformationHeader;
    /**
     * This is the same set instance the player owns, so listeners added to the player later are
     * also notified here.
     */
    public final Set<IStreamingStatusListener> mListeners;
    public StreamingImageReader mReader;
    public int mRetryCount;
    public final URL mUrl;
    public final PayloadHeader mFirstHeader = new PayloadHeader();
    public final PayloadHeader mSecondHeader = new PayloadHeader();
    public int mPreviousPosition = -1;
    /**
     * Shared by every instance; inSampleSize 1 decodes at full size.
     */
    public static BitmapFactory.Options mOptions = null;

    static {
        BitmapFactory.Options options = new BitmapFactory.Options();
        mOptions = options;
        options.inSampleSize = 1;
        options.inInputShareable = true;
        options.inPurgeable = true;
    }

    public StreamingImageDownloader(IRemoteContentCanvas iRemoteContentCanvas, Set<IStreamingStatusListener> set, URL url) {
        this.mCanvas = iRemoteContentCanvas;
        this.mListeners = set;
        this.mUrl = url;
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
            }
        });
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
            }
        });
    }

    /**
     * Disconnecting and closing run on a pool thread, so the caller does not wait on them. Each
     * failure is swallowed so the other step still happens, and the fields are nulled so a repeat
     * destroy skips them.
     */
    public final void destroy() {
        AdbLog.trace();
        this.mDestroyed = true;
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                HttpURLConnection httpURLConnection = StreamingImageDownloader.this.mHttpConnection;
                if (httpURLConnection != null) {
                    try {
                        httpURLConnection.disconnect();
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    }
                    StreamingImageDownloader.this.mHttpConnection = null;
                }
                InputStream inputStream = StreamingImageDownloader.this.mHttpInputStream;
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    }
                    StreamingImageDownloader.this.mHttpInputStream = null;
                }
            }
        });
        // StreamingImageReader.readPayload checks this flag between reads and returns false once
        // it is set.
        StreamingImageReader streamingImageReader = this.mReader;
        if (streamingImageReader != null) {
            streamingImageReader.mDestroyed = true;
        }
    }

    /**
     * Reports nothing while the retry count is below three. From three on, each listener gets
     * IllegalDataFormat with a null camera: a count of 2 reports nothing, and a count of 3
     * reports.
     */
    public final void errorOccurred() {
        if (this.mRetryCount < 3) {
            return;
        }
        EnumErrorCode enumErrorCode = EnumErrorCode.IllegalDataFormat;
        for (IStreamingStatusListener iStreamingStatusListener : this.mListeners) {
            iStreamingStatusListener.errorOccurred(null, enumErrorCode);
        }
    }

    public final boolean fetchImage(StreamingImage streamingImage, PayloadHeader payloadHeader) {
        return false;
    }
}
