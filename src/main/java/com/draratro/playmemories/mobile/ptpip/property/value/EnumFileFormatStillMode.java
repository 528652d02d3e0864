/*
 * Pairs each still file format code with its display label. valueOf maps a camera code back to a
 * constant by scanning values() in declaration order, and any code not listed comes back as
 * Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Still file format (u8, vendor codes).
 */
public enum EnumFileFormatStillMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    RAW(0x1, "RAW"),
    RAW_JPEG(0x2, "RAW & JPEG"),
    JPEG(0x3, "JPEG"),
    RAW_HEIF(0x4, "RAW & HEIF"),
    HEIF(0x5, "HEIF");

    public final long mValue;
    public final String mString;

    EnumFileFormatStillMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumFileFormatStillMode valueOf(final long value) {
        for (final EnumFileFormatStillMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    /**
     * Widens the int unchanged, so a negative int such as -1 matches nothing and yields Undefined.
     */
    public static EnumFileFormatStillMode valueOf(final int value) {
        return valueOf((long) value);
    }
}
