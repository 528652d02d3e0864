/*
 * Maps RAW file type codes to constants with labels: 1 Compressed, 2 Uncompressed, 3 Lossless
 * Comp. valueOf resolves a code by scanning values() and returns Undefined when none matches.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * RAW file type (u8, vendor codes).
 */
public enum EnumRawFileTypeMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Compressed(0x1, "Compressed"),
    Uncompressed(0x2, "Uncompressed"),
    Lossless(0x3, "Lossless Comp.");

    public final long mValue;
    public final String mString;

    EnumRawFileTypeMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumRawFileTypeMode valueOf(final long value) {
        for (final EnumRawFileTypeMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        // Reached when no constant carries the code, for example 4, so callers get Undefined
        // rather than null.
        return Undefined;
    }

    public static EnumRawFileTypeMode valueOf(final int value) {
        return valueOf((long) value);
    }
}
