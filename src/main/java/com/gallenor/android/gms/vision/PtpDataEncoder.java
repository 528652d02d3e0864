/*
 * Turns a long into the byte array for a given EnumDataType. Signed and unsigned types of the same
 * width share one encoding, and bits above the chosen width are dropped.
 */
package com.gallenor.android.gms.vision;

import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;

public class PtpDataEncoder {
    public static final PtpDataEncoder instance = new PtpDataEncoder();

    // Encodes the value little-endian, with the width chosen by the data type
    public static byte[] getBytes(EnumDataType dataType, long data) {
        switch (dataType) {
            case INT8:
            case UINT8:
                return new byte[]{(byte) (255 & data)};
            case INT16:
            case UINT16:
                // For example, 0x1234 becomes {0x34, 0x12}. A negative value keeps its
                // two's-complement low bytes, so -1 gives two 0xFF bytes.
                return new byte[]{(byte) (255 & data), (byte) ((data >> 8) & 255)};
            case UINT32:
                return new byte[]{(byte) (255 & data), (byte) ((data >> 8) & 255), (byte) ((data >> 16) & 255), (byte) ((data >> 24) & 255)};
            case UINT64:
                return new byte[]{(byte) (255 & data), (byte) ((data >> 8) & 255), (byte) ((data >> 16) & 255), (byte) ((data >> 24) & 255), (byte) ((data >> 32) & 255), (byte) ((data >> 40) & 255), (byte) ((data >> 48) & 255), (byte) ((data >> 56) & 255)};
            // Any type not listed yields an empty array rather than an exception, so callers get
            // zero bytes.
            default:
                dataType.toString();
                return new byte[0];
        }
    }
}
