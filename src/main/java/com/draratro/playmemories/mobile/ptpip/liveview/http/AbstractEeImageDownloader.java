/*
 * Streams live-view frames over one HTTP connection. startup opens the connection, preferring the
 * held Wi-Fi network, and wraps the response body in a buffered stream. readImageData then pulls
 * one frame at a time into a caller's buffer, parsing a 16-byte header that gives the offsets and
 * sizes of the image and the focal frame info. A frame read in full goes to savePic, which decodes
 * the image on the thread pool and hands the bitmap to the callback. startup, readImageData and
 * shutdown each lock the instance around the shared connection and stream fields, so shutdown
 * waits for a read in progress.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.http;

import android.graphics.Bitmap;
import android.net.Network;
import android.text.TextUtils;

import com.gallenor.android.gms.measurement.internal.WifiNetworkHolder;
import com.bralevio.sonyinput.qrycallback.GetLiveViewBitmapCallback;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;

public abstract class AbstractEeImageDownloader {

    public String mUrl;

    public boolean mIsFirstTime;

    /**
     * startup clears this when opening the connection throws a SocketException.
     */
    public boolean mIsRunning;

    public HttpURLConnection mHttpConnection;
    public InputStream mHttpInputStream;

    /**
     * Checked before a read and between reads, so setting it stops a frame read partway and makes
     * readImageData report failure.
     */
    public boolean mDestroyed;
    public GetLiveViewBitmapCallback liveViewBitmapCallback;
    /**
     * Both are reused for every frame and are only consistent while readImageData holds the
     * instance lock.
     */
    public final PayloadHeader mPayloadHeader = new PayloadHeader();
    public final byte[] mHeaderData = new byte[16];

    public static class PayloadHeader {

        /**
         * -1 marks fields that no header has filled yet.
         */
        public int mOffsetToLiveViewImage = -1;
        public int mLiveViewImageSize = -1;
        public int mOffsetToFocalFrameInfo = -1;
        public int mFocalFrameInfoSize = -1;
        public int mReservedSize = -1;

        @Override
        public String toString() {
            return "PayloadHeader{" +
                    "mOffsetToLiveViewImage=" + mOffsetToLiveViewImage +
                    ", mLiveViewImageSize=" + mLiveViewImageSize +
                    ", mOffsetToFocalFrameInfo=" + mOffsetToFocalFrameInfo +
                    ", mFocalFrameInfoSize=" + mFocalFrameInfoSize +
                    ", mReservedSize=" + mReservedSize +
                    '}';
        }
    }

    public AbstractEeImageDownloader(String url) {
        System.identityHashCode(this);
        this.mUrl = url;
    }

    public final boolean readImageData(byte[] outputData) {
        boolean succeeded;
        if (this.mDestroyed) {
            return false;
        }
        synchronized (this) {
            // Each pass shrinks maxRead by the last count, so a short read of 10 bytes leaves 6 to
            // ask for; a read of -1 or an exception ends the loop with fewer than 16 bytes.
            int maxRead = 16;
            int numRead = 0;
            int inCount = 0;
            // Read the 16-byte payload header
            while (inCount >= 0) {
                maxRead -= inCount;
                if (maxRead == 0 || this.mDestroyed) {
                    break;
                }
                try {
                    inCount = this.mHttpInputStream.read(this.mHeaderData, numRead, maxRead);
                    numRead += inCount;
                } catch (Exception unused) {
                    inCount = -1;
                }
            }
            // Anything short of 16 bytes, whether from end of stream, an error or destruction,
            // fails the frame.
            succeeded = numRead == 16;
            if (succeeded) {
                PayloadHeader payloadHeader = this.mPayloadHeader;
                byte[] headerData = this.mHeaderData;
                if (headerData.length != 16) {
                    succeeded = false;
                } else {
                    payloadHeader.mOffsetToLiveViewImage = (int) getUINT32(0, headerData);
                    payloadHeader.mLiveViewImageSize = (int) getUINT32(4, headerData);
                    payloadHeader.mOffsetToFocalFrameInfo = (int) getUINT32(8, headerData);
                    payloadHeader.mFocalFrameInfoSize = (int) getUINT32(12, headerData);
                    // Reserved bytes fill the gap between the 16-byte header and whichever section
                    // starts first: with the image at 24 and focal info at 1000, 24 - 16 = 8
                    // reserved bytes.
                    payloadHeader.mReservedSize = payloadHeader.mOffsetToFocalFrameInfo < payloadHeader.mOffsetToLiveViewImage ? payloadHeader.mOffsetToFocalFrameInfo - 16 : payloadHeader.mOffsetToLiveViewImage - 16;
                    // Rejects headers that would read past outputData; returning here skips both
                    // the header copy and the body read.
                    if (!fitsInBuffer(payloadHeader, outputData.length)) {
                        return false;
                    }
                }

                if (succeeded) {
                    // The header stays at the start of outputData, so body bytes land from index
                    // 16 and the header's offsets index the buffer directly.
                    System.arraycopy(headerData, 0, outputData, 0, headerData.length);

                    // The body length assumes the three sections sit back to back after the
                    // header.
                    int bodySize = payloadHeader.mLiveViewImageSize + payloadHeader.mFocalFrameInfoSize + payloadHeader.mReservedSize;
                    // Java monitors are reentrant, so re-taking the lock already held here adds no
                    // waiting.
                    synchronized (this) {
                        numRead = 16;
                        inCount = 0;
                        maxRead = bodySize;
                        // Read the payload body following the header
                        while (inCount >= 0) {
                            maxRead -= inCount;
                            if (maxRead == 0) {
                                break;
                            }
                            if (!this.mDestroyed) {
                                try {
                                    inCount = this.mHttpInputStream.read(outputData, numRead, maxRead);
                                    numRead += inCount;
                                } catch (Exception unused) {
                                    inCount = -1;
                                }
                            } else {
                                break;
                            }
                        }
                        // Example: an image of 5000, focal info of 200 and 8 reserved bytes give
                        // bodySize 5208, so success needs numRead 5224.
                        succeeded = numRead == bodySize + 16;
                    }

                    if (succeeded) {
                        savePic(outputData, payloadHeader);
                    }
                } else {
                    for (int i2 = 0; i2 < 32; i2++) {
                        byte b = this.mHeaderData[i2];
                    }
                    succeeded = true;
                }
            } else {
                succeeded = false;
            }
        }
        return succeeded;
    }

    /**
     * Accepts a header only if both offsets lie past the 16-byte header, no size is negative,
     * header plus body fits in capacity, and the image ends inside that body. The sums are in long
     * so large sizes cannot wrap. With capacity 512000 the body may be at most 511984 bytes.
     */
    private static boolean fitsInBuffer(PayloadHeader header, int capacity) {
        if (header.mOffsetToLiveViewImage < 16 || header.mOffsetToFocalFrameInfo < 16
                || header.mLiveViewImageSize < 0 || header.mFocalFrameInfoSize < 0 || header.mReservedSize < 0) {
            return false;
        }
        long body = (long) header.mLiveViewImageSize + header.mFocalFrameInfoSize + header.mReservedSize;
        if (body > (long) capacity - 16) {
            return false;
        }
        return (long) header.mOffsetToLiveViewImage + header.mLiveViewImageSize <= body + 16;
    }

    /**
     * Copies the image section out of the frame buffer and decodes it on the thread pool; the
     * bounds check guards the copy, and a null bitmap or a missing callback drops the frame
     * without notice.
     */
    public void savePic(byte[] outputData, PayloadHeader payloadHeader) {
        // Read into locals now, because mPayloadHeader is overwritten by the next readImageData
        // while the pooled task may still be waiting to run.
        final int size = payloadHeader.mLiveViewImageSize;
        final int offset = payloadHeader.mOffsetToLiveViewImage;
        ThreadUtil.runOnThreadPool(() -> {
            if (size < 0 || offset < 0 || (long) offset + size > outputData.length) {
                return;
            }
            byte[] bytes = new byte[size];
            System.arraycopy(outputData, offset, bytes, 0, size);
            Bitmap bitmap = GUIUtil.decodeBitmap(bytes, true);
            if (bitmap != null && liveViewBitmapCallback != null) {
                liveViewBitmapCallback.success(bitmap);
            }
        });
    }

    /**
     * Runs asynchronously, so the connection may still be open when this returns; taking the
     * instance lock makes the task wait for any startup or read in progress before disconnecting
     * and closing.
     */
    public final void shutdown() {
        ThreadUtil.runOnThreadPool(new Runnable() {

            @Override
            public final void run() {
                synchronized (AbstractEeImageDownloader.this) {
                    System.identityHashCode(this);
                    try {
                        HttpURLConnection httpURLConnection = AbstractEeImageDownloader.this.mHttpConnection;
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                            AbstractEeImageDownloader.this.mHttpConnection = null;
                        }
                        InputStream inputStream = AbstractEeImageDownloader.this.mHttpInputStream;
                        if (inputStream != null) {
                            inputStream.close();
                            AbstractEeImageDownloader.this.mHttpInputStream = null;
                        }
                    } catch (Exception unused) {
                    }
                    System.identityHashCode(this);
                }
            }
        });
    }

    // Reads four little-endian bytes starting at index offset
    public static long getUINT32(int offset, byte[] data) {
        // The shifts are done in int, so a top byte of 0x80 or more yields a negative value even
        // though the result is long; bytes 10 00 00 00 give 16.
        return ((data[offset + 2] & 255) << 16) | (data[offset + 0] & 255) | ((data[offset + 1] & 255) << 8) | ((data[offset + 3] & 255) << 24);
    }

    /**
     * Failures other than SocketException, such as a bad URL or a failed request, propagate to the
     * caller as IOException.
     */
    public final synchronized void startup() throws IOException {
        LogUtils.showLog("startup()  " + System.currentTimeMillis());
        try {
            System.identityHashCode(this);
            URL url = new URL(this.mUrl);
            Network wifiNetwork = WifiNetworkHolder.sWifiNetwork;
            if (wifiNetwork != null) {
                this.mHttpConnection = (HttpURLConnection) wifiNetwork.openConnection(url);
            }
            if (this.mHttpConnection == null) {
                this.mHttpConnection = (HttpURLConnection) url.openConnection();
            }
        } catch (SocketException e) {
            this.mIsRunning = false;
        }
        // Without a connection the stream field is left as it was; a null stream makes the next
        // read throw, which readImageData treats as end of stream.
        if (this.mHttpConnection == null) {
            System.identityHashCode(this);
            return;
        }
        // The 3-second read timeout bounds each blocking read, so a stalled stream ends the frame
        // read with an exception.
        this.mHttpConnection.setConnectTimeout(3000);
        this.mHttpConnection.setReadTimeout(3000);
        this.mHttpConnection.setRequestProperty("Connection", "close");
        // Sends the request; the response code is not checked.
        this.mHttpConnection.getResponseCode();
        String headerField = this.mHttpConnection.getHeaderField("Content-Length");
        if (!TextUtils.isEmpty(headerField)) {
            Integer.parseInt(headerField);
        }
        // If destroyed while connecting, returns before opening the body stream.
        if (this.mDestroyed) {
            System.identityHashCode(this);
            return;
        }
        this.mHttpInputStream = new BufferedInputStream(this.mHttpConnection.getInputStream());
        System.identityHashCode(this);
    }
}
