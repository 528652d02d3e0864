package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;

import java.io.InputStream;

public final class StreamingImageReader {
    public boolean mDestroyed;
    public final byte[] mHeader = new byte[136];
    public final InputStream mHttpInputStream;

    public StreamingImageReader(InputStream inputStream) {
        this.mHttpInputStream = inputStream;
    }

    /**
     * Reads payload size plus padding into buffer from offset 0, so buffer must hold that many
     * bytes. Returns false if the array check fails, if destroy happens between reads, if read
     * throws, or if the stream ends before that many bytes are read.
     */
    public final boolean readPayload(PayloadHeader payloadHeader, byte[] buffer) {
        if (!Assertions2.isNotNull(buffer)) {
            return false;
        }
        int remaining = payloadHeader.mPalyloadSize + payloadHeader.mPaddingSize;
        int offset = 0;
        int readCount = 0;
        while (true) {
            if (readCount < 0) {
                return false;
            }
            // remaining is the number of bytes still due. For example, a 1000-byte payload with 8
            // bytes of padding read as 600 and then 408 reaches zero and ends the loop.
            remaining -= readCount;
            if (remaining == 0) {
                break;
            }
            if (this.mDestroyed) {
                return false;
            }
            try {
                readCount = this.mHttpInputStream.read(buffer, offset, remaining);
                offset += readCount;
            } catch (Exception unused) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                return false;
            }
        }
        return true;
    }
}
