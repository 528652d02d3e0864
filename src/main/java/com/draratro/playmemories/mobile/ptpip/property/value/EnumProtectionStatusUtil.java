package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Object protection status by code: 1 none (0x0000), 2 read-only (0x0001), 3 read-only data
 * (0x8002), 4 non-transferable data (0x8003), 5 undefined (0xFFFF), the PTP/MTP values.
 */
public final class EnumProtectionStatusUtil {
    private EnumProtectionStatusUtil() {
    }

    public static int getValue(final int code) {
        switch (code) {
            case 1:
                return 0x0000;
            case 2:
                return 0x0001;
            case 3:
                return 0x8002;
            case 4:
                return 0x8003;
            case 5:
                return 0xFFFF;
            default:
                throw null;
        }
    }
}
