/*
 * Maps JPEG quality codes 1 to 4 to constants whose labels are the short menu texts, from X.Fine
 * down to Light. valueOf resolves a code by a linear scan of values() and yields Undefined when no
 * constant carries it.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * JPEG quality (u8, vendor codes).
 */
public enum EnumJPEGlQualityMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    ExtraFine(0x1, "X.Fine"),
    Fine(0x2, "Fine"),
    Standard(0x3, "Std"),
    Light(0x4, "Light");

    public final long mValue;
    public final String mString;

    EnumJPEGlQualityMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumJPEGlQualityMode valueOf(final long value) {
        for (final EnumJPEGlQualityMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    /**
     * The int entry point. The cast keeps the value, so valueOf(2) gives Fine.
     */
    public static EnumJPEGlQualityMode valueOf(final int value) {
        return valueOf((long) value);
    }
}
