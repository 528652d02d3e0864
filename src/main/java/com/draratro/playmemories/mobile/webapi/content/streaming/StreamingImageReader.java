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
     * Reads payload size plus padding into bArr from offset 0, so bArr must hold that many bytes.
     * Returns false if the array check fails, if destroy happens between reads, if read throws, or
     * if the stream ends before that many bytes are read.
     */
    public final boolean readPayload(PayloadHeader payloadHeader, byte[] bArr) {
        if (!Assertions2.isNotNull(bArr)) {
            return false;
        }
        int i = payloadHeader.mPalyloadSize + payloadHeader.mPaddingSize;
        int i2 = 0;
        int i3 = 0;
        while (true) {
            if (i3 < 0) {
                return false;
            }
            // i is the number of bytes still due. For example, a 1000-byte payload with 8 bytes of
            // padding read as 600 and then 408 reaches zero and ends the loop.
            i -= i3;
            if (i == 0) {
                break;
            }
            if (this.mDestroyed) {
                return false;
            }
            try {
                i3 = this.mHttpInputStream.read(bArr, i2, i);
                i2 += i3;
            } catch (Exception unused) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                return false;
            }
        }
        return true;
    }
}
