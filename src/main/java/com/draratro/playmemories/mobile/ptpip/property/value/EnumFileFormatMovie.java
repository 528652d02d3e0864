/*
 * Pairs each movie file format code with the label shown for it. valueOf turns a code read from
 * the camera back into a constant and falls back to Undefined; toString gives the label.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Movie file format (u8, vendor codes).
 */
public enum EnumFileFormatMovie implements AbstractEnumMode {
    /**
     * Code 0 resolves here, and so does every code that no constant carries, such as 6.
     */
    Undefined(0, "Undefined"),
    AVCHD(0x1, "AVCHD"),
    MP4(0x2, "MP4"),
    XAVC_S_4K(0x3, "XAVC S 4K"),
    XAVC_S_HD(0x4, "XAVC S HD"),
    XAVC_HS_4K(0x5, "XAVC HS 4K");

    public final long mValue;
    public final String mString;

    EnumFileFormatMovie(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumFileFormatMovie valueOf(final long value) {
        for (final EnumFileFormatMovie mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumFileFormatMovie valueOf(final int value) {
        return valueOf((long) value);
    }
}
