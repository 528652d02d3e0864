package com.gallenor.android.gms.vision;

import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;

public class PtpDataEncoder {
    public static final PtpDataEncoder instance = new PtpDataEncoder();

    // Encodes the value little-endian, with the width chosen by the data type's ordinal
    public static byte[] getBytes(EnumDataType dataType, long data) {
        switch (dataType.ordinal()) {
            case 1:
            case 2:
                return new byte[]{(byte) (255 & data)};
            case 3:
            case 4:
                return new byte[]{(byte) (255 & data), (byte) ((data >> 8) & 255)};
            case 6:
                return new byte[]{(byte) (255 & data), (byte) ((data >> 8) & 255), (byte) ((data >> 16) & 255), (byte) ((data >> 24) & 255)};
            case 8:
                return new byte[]{(byte) (255 & data), (byte) ((data >> 8) & 255), (byte) ((data >> 16) & 255), (byte) ((data >> 24) & 255), (byte) ((data >> 32) & 255), (byte) ((data >> 40) & 255), (byte) ((data >> 48) & 255), (byte) ((data >> 56) & 255)};
            default:
                dataType.toString();
                return new byte[0];
        }
    }
}
