/*
 * Maps still image size codes to constants with one-letter labels: 1 L, 2 M, 3 S. valueOf scans
 * values() and returns Undefined for 0 or any code outside 1 to 3.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Still image size (u8, vendor codes).
 */
public enum EnumStillImageSize implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Large(0x1, "L"),
    Medium(0x2, "M"),
    Small(0x3, "S");

    public final long mValue;
    public final String mString;

    EnumStillImageSize(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumStillImageSize valueOf(final long value) {
        for (final EnumStillImageSize mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    /**
     * Widens to long and defers to the long overload, so valueOf(3) gives Small.
     */
    public static EnumStillImageSize valueOf(final int value) {
        return valueOf((long) value);
    }
}
