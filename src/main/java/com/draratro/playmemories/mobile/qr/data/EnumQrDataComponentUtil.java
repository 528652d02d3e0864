package com.draratro.playmemories.mobile.qr.data;

/**
 * The fields of the camera's QR text, by code: 1 version, 2 SSID, 3 password, 4 model, 5 MAC
 * address. Each field starts with its two-character marker and ends with ';'.
 */
public final class EnumQrDataComponentUtil {
    private EnumQrDataComponentUtil() {
    }

    public static String getMTag(final int code) {
        switch (code) {
            case 1:
                return "W0";
            case 2:
                return "S:";
            case 3:
                return "P:";
            case 4:
                return "C:";
            case 5:
                return "M:";
            default:
                throw null;
        }
    }
}
