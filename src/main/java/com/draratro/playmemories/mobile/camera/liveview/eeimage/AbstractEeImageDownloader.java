/*
 * Reads a camera live-view HTTP stream in which each payload is a 136-byte header followed by JPEG
 * data or frame-information data, each with trailing padding. startup must run first to open the
 * connection and stream. After that, readImageData is called repeatedly: it fills mHeaderData,
 * lets parseHeader fill the shared mPayloadHeader, reads the body into the caller's EeImage, and
 * resets the header size to -1 so the next call reads a new header. readJpegData also hands a
 * decoded bitmap to liveViewBitmapCallback on the thread pool. shutdown closes the connection
 * later on the pool, locking the same monitor as the reads.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.bralevio.sonyinput.qrycallback.GetLiveViewBitmapCallback;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public abstract class AbstractEeImageDownloader {
    /**
     * Content-Length from the last startup; left unchanged when that header is missing or empty.
     */
    public int mContentLength;
    /**
     * Checked before and between reads, so loops stop early and errors are not logged once it is
     * set.
     */
    public boolean mDestroyed;
    public HttpURLConnection mHttpConnection;
    public InputStream mHttpInputStream;
    public boolean mIsFirstTime;
    public boolean mIsRunning;
    public IEeImageDownloaderListener mListener;
    public String mUrl;

    /**
     * Holds the current header across readImageData calls; an mImageDataSize below 0 means the
     * next call must read a new header first.
     */
    public final PayloadHeader mPayloadHeader = new PayloadHeader();
    /**
     * Reused buffer for one payload header; parseHeader reads offsets 0 to 21 of it.
     */
    public final byte[] mHeaderData = new byte[136];
    public GetLiveViewBitmapCallback liveViewBitmapCallback;

    /**
     * Sizes of -1 mean no valid header has been parsed; mPayloadType keeps its last value even
     * when parsing fails.
     */
    public static class PayloadHeader {
    	public EnumPayloadType mPayloadType = EnumPayloadType.Unknown;
        public int mImageDataSize = -1;
        public int mPaddingSize = -1;
        public int mSingleFrameInfoDataSize = -1;

    }
    
    
    public AbstractEeImageDownloader(final String url) {
        mUrl = url;
    }



    /**
     * Returns true only for an image header with the expected start code. A frame information
     * header records its type, data and padding sizes and entry size but returns false.
     */
    public static boolean parseHeader(final PayloadHeader payloadHeader, final byte[] headerData) {

        // Sizes are reset first so any early return leaves them at -1, which readImageData and
        // readJpegData treat as unreadable.
        payloadHeader.mImageDataSize = -1;
        payloadHeader.mPaddingSize = -1;
        int cursor = 0;
        // Byte 0 must be 0xFF; otherwise the type stays as it was.
        if (headerData[cursor++] != (byte) 0xFF) {
            return false;
        }

        int dataType = headerData[cursor++];
        if (dataType == (byte) 0x01) {
            payloadHeader.mPayloadType = EnumPayloadType.LiveviewImage;
            // A nonzero byte 20 rejects the image header with its sizes still -1.
            if (headerData[20] != 0) {
                return false;
            }
            cursor = 8;
            // 開始コード (0x24 0x35 0x68 0x79) を確認
            if (headerData[cursor++] == 0x24 && headerData[cursor++] == 0x35
                    && headerData[cursor++] == 0x68 && headerData[cursor++] == 0x79) {
                // Example: bytes 12 to 14 of 0x00 0x1F 0x40 give 0x1F40 = 8000, and a padding byte
                // of 0x10 makes readImageData read 8016 bytes; the masks strip the sign extension
                // of each byte.
                payloadHeader.mImageDataSize = ((headerData[cursor++] << 16) & 0xFF0000)
                        + ((headerData[cursor++] << 8) & 0xFF00)
                        + (headerData[cursor++] & 0xFF);
                payloadHeader.mPaddingSize = headerData[cursor] & 0xFF;
                return true;
            }
            return false;
        } else if (dataType == (byte) 0x02) {
            payloadHeader.mPayloadType = EnumPayloadType.LiveviewFrameInformation;
            // Data and padding sizes sit at the same offsets as in an image header.
            payloadHeader.mImageDataSize = ((headerData[12] << 16) & 0xFF0000)
                    + ((headerData[13] << 8) & 0xFF00) + (headerData[14] & 0xFF);
            payloadHeader.mPaddingSize = headerData[15] & 0xFF;
            // Bytes 20 and 21 give the size of one frame entry, which EeImage.parseFrameInfoData
            // uses to count entries.
            payloadHeader.mSingleFrameInfoDataSize = ((headerData[20] << 8) & 0xFF00)
                    + (headerData[21] & 0xFF);// フレーム情報データサイズ
        }

        // Frame information also ends here with false, yet its type and sizes are set, so
        // readImageData still reads its body.
        return false;
    }

    /**
     * Returns false if destroyed or if the header or the body cannot be read. On success it copies
     * size and type into eeImage and resets mImageDataSize to -1, so the next call starts with a
     * new header.
     */
    public boolean readImageData(final EeImage eeImage) {

        if (mDestroyed) {
            return false;
        }

        // The header is read only once the previous payload was consumed; the lock is shared with
        // shutdown, so the stream is not closed mid-read.
        if (mPayloadHeader.mImageDataSize < 0) {
            synchronized (this) {
                int targetReadSize = 136;
                int readSize = 0;
                int overallReadSize = 0;
                // Loops until 136 bytes arrive; a read of -1 at end of stream ends the loop and
                // also lowers overallReadSize, so the count check below fails.
                while (readSize >= 0) {
                    targetReadSize -= readSize;
                    if ((targetReadSize == 0) || mDestroyed) {
                        break;
                    }
                    try {
                        readSize = mHttpInputStream.read(mHeaderData, overallReadSize, targetReadSize);
                        overallReadSize += readSize;
                    } catch (Exception e) {
                        if (!mDestroyed) {
                            ClassNameUtil.trimTag("LIVEVIEW");
                        }
                        break;
                    }
                }

                if (Assertions2.isTrue(overallReadSize == 136, "LIVEVIEW")) {
                    // A false result is only logged; for frame information the fields set by
                    // parseHeader still steer the read below.
                    if (!parseHeader(mPayloadHeader, mHeaderData)) {
                        for (int i = 0; i < 32; i++) {

                            byte b = mHeaderData[i];
                            ClassNameUtil.trimTag("LIVEVIEW");
                        }
                    }
                } else {
                    // A header cut short by an error or the end of the stream is no payload.
                    return false;
                }
            }
        }

        if (mPayloadHeader.mPayloadType == EnumPayloadType.LiveviewImage) {

            int imgSize = mPayloadHeader.mImageDataSize ;
            int dummySize = mPayloadHeader.mPaddingSize;
            // An image header that failed parsing has both sizes at -1, so size is -2 and
            // readJpegData returns false.
            int  size = imgSize + dummySize ;
            if(!readJpegData(eeImage, size)){
                return false;
            }

        } else if (mPayloadHeader.mPayloadType == EnumPayloadType.LiveviewFrameInformation) {

            synchronized (this) {
                final int imageDataSize = mPayloadHeader.mImageDataSize ;
                final int paddingSize = mPayloadHeader.mPaddingSize;
                if (imageDataSize < 0 || paddingSize < 0) {
                    return false;
                }

                // The buffer holds data and padding; only the first imageDataSize bytes are passed
                // on, so padding never reaches the parser.
                final byte[] frameInfoData = new byte[imageDataSize + paddingSize];
                int targetReadSize = imageDataSize + paddingSize;
                int readSize = 0;
                int overallReadSize = 0;
                while (true) {
                    targetReadSize -= readSize;
                    if ((targetReadSize == 0) || mDestroyed) {
                        break;
                    }
                    try {
                        readSize = mHttpInputStream.read(frameInfoData, overallReadSize, targetReadSize);
                    } catch (Exception e) {
                        if (!mDestroyed) {
                            ClassNameUtil.trimTag("LIVEVIEW");
                        }
                        // A read error still completes the payload: size and type are copied and
                        // the header is reset, but the frame set keeps what it held before.
                        eeImage.mImageDataSize = mPayloadHeader.mImageDataSize;
                        mPayloadHeader.mImageDataSize = -1;
                        eeImage.mPayloadType = mPayloadHeader.mPayloadType;
                        return true;
                    }
                    // End of stream ends the loop short; the count check after parsing then
                    // returns false.
                    if (readSize <= 0) {
                        break;
                    }
                    overallReadSize += readSize;
                }

                eeImage.parseFrameInfoData(mPayloadHeader.mSingleFrameInfoDataSize,
                        Arrays.copyOf(frameInfoData, imageDataSize));

                // Parsing happens before this check, so a short read can leave a partly filled
                // frame set in eeImage.
                if (!Assertions2.isTrueThrow(
                		overallReadSize == imageDataSize + paddingSize, "LIVEVIEW")) {
                    return false;
                }
            }
        }

        // Handing the header over and resetting its size marks the payload as consumed.
        eeImage.mImageDataSize = mPayloadHeader.mImageDataSize;
        mPayloadHeader.mImageDataSize = -1;
        eeImage.mPayloadType = mPayloadHeader.mPayloadType;
        return true;
    }

    public final synchronized boolean readJpegData(EeImage image, int size ){
        // Rejects, before reading, a payload larger than the 102400-byte EeImage buffer or a
        // negative size from a failed header.
        if (size < 0 || size > image.mImageDataBuffer.length) {
            return false;
        }
        int overallReadSize = 0;
        int targetReadSize =size ; //画像+パディング
        int readSize = 0;
        // Same loop as for headers, but any exception or destroy ends it with false.
        while (readSize >= 0) {
            targetReadSize -= readSize;
            if (targetReadSize == 0) {
                break;
            }
            if (mDestroyed) {
                return false;
            }
            try {
                final int readSize2 = mHttpInputStream.read(image.mImageDataBuffer, overallReadSize, targetReadSize);
                overallReadSize += readSize2;
                readSize = readSize2;
            } catch (Exception e) {
                if (!mDestroyed) {
                    ClassNameUtil.trimTag("LIVEVIEW");
                }
                return false;
            }
        }

        if(overallReadSize != size){
            return false;
        }

        // The bitmap is passed on only after the full size has arrived.
        savePic(image.mImageDataBuffer,size);
        return overallReadSize == size ;
    }

    public void savePic(byte[] jpeg,int size){
        // Decoding runs on the thread pool so the reading thread is not held up; the callback gets
        // only a non-null bitmap.
        ThreadUtil.runOnThreadPool(()->{
            byte[] bytes=new byte[size];
            System.arraycopy(jpeg,0,bytes,0,size);
            Bitmap bitmap = GUIUtil.decodeBitmap(bytes,true);
            if (bitmap!= null){
                if (liveViewBitmapCallback!=null)liveViewBitmapCallback.success(bitmap);
            }
        });
    }

    public final void shutdown() {

        // Runs later on the pool and waits on this object's monitor, so any synchronized read in
        // progress finishes first.
        com.draratro.playmemories.mobile.common.ThreadUtil.runOnThreadPool(new Runnable() {

            @Override
            public void run() {
                synchronized (AbstractEeImageDownloader.this) {
                    try {
                        // Both fields are nulled after release; an exception from either step is
                        // logged and skips the rest.
                        if (mHttpConnection != null) {
                            mHttpConnection.disconnect();
                            mHttpConnection = null;
                        }
                        if (mHttpInputStream != null) {
                            mHttpInputStream.close();
                            mHttpInputStream = null;
                        }
                    } catch (final Exception e) {
                        ClassNameUtil.trimTag("LIVEVIEW");
                    }
                }
            }
        });
    }

    public final synchronized void startup(final boolean isBufferedInputStream) throws IOException {
        mHttpConnection =
                (HttpURLConnection)NetworkUtil.openConnection(EnumNetwork.P2P, new URL(mUrl));
        if (mHttpConnection == null) {
            return;
        }
        final HttpURLConnection con = mHttpConnection;
        // Three-second connect and read timeouts; a stalled read then throws and ends the read
        // loops.
        con.setConnectTimeout(3000);
        con.setReadTimeout(3000);

        con.setRequestProperty("Connection", "close");

        // Fetching the response code sends the request and waits for the headers before
        // Content-Length is read; a non-numeric value makes parseInt throw.
        con.getResponseCode();
        final String contentLengthStr = con.getHeaderField("Content-Length");
        if (!TextUtils.isEmpty(contentLengthStr)) {
            mContentLength = Integer.parseInt(contentLengthStr);
        }

        // If destroyed while connecting, no stream is opened.
        if (mDestroyed) {
            return;
        }

        // Buffered mode wraps the stream so the many small header reads draw from memory.
        if (isBufferedInputStream) {
            mHttpInputStream = new BufferedInputStream(con.getInputStream());
        } else {
            mHttpInputStream = mHttpConnection.getInputStream();
        }

        if (mHttpInputStream == null) {
            return;
        }
    }
}
