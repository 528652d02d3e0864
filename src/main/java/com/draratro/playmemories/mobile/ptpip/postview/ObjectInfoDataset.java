/*
 * Parses the start of an object-info reply, read from the buffer's current position, and keeps
 * only the compressed size and the file name.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.ptpip.base.PtpUtil;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;

import java.nio.ByteBuffer;

public final class ObjectInfoDataset {
    public final int mObjectCompressedSize;
    public final String mFilename;

    public ObjectInfoDataset(final int objectCompressedSize, final String filename) {
        this.mObjectCompressedSize = objectCompressedSize;
        this.mFilename = filename;
    }

    public static ObjectInfoDataset valueOf(final ByteBuffer byteBuffer) {
        // Fields are read strictly in order to advance the position. Every value except the third
        // int is discarded, including the results of both format lookups.
        byteBuffer.getInt();
        EnumObjectFormatCode.Companion.valueOf(byteBuffer.getInt() & 65535);
        // The downloader states set this buffer to little-endian, and that byte order determines
        // how this int is assembled.
        final int objectCompressedSize = byteBuffer.getInt();
        EnumObjectFormatCode.Companion.valueOf(byteBuffer.getShort() & 65535);
        // Skips a run of fixed-width fields to reach the strings.
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getShort();
        byteBuffer.getInt();
        byteBuffer.getInt();
        String filename;
        // Reads up to four strings in sequence and keeps the first non-empty one. If all four are
        // empty, the result is whatever the fourth read returned.
        if (TextUtils.isEmpty(filename = PtpUtil.readPtpStringData(byteBuffer))) {
            filename = PtpUtil.readPtpStringData(byteBuffer);
        }
        if (TextUtils.isEmpty(filename)) {
            filename = PtpUtil.readPtpStringData(byteBuffer);
        }
        if (TextUtils.isEmpty(filename)) {
            filename = PtpUtil.readPtpStringData(byteBuffer);
        }
        final ObjectInfoDataset objectInfoDataset = new ObjectInfoDataset(objectCompressedSize, filename);
        return objectInfoDataset;
    }
}
