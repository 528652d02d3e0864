/*
 * Maps the camera's aspect ratio codes to constants whose toString gives the ratio text for
 * display. Lookup scans the constants in order. Code 0 is Undefined's own code, so a zero reading
 * and an unknown code look the same to callers.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Aspect ratio (u8, vendor codes).
 */
public enum EnumAspectRatioMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Ratio3_2(0x1, "3:2"),
    Ratio16_9(0x2, "16:9"),
    Ratio4_3(0x3, "4:3"),
    Ratio1_1(0x4, "1:1");

    public final long mValue;
    public final String mString;

    EnumAspectRatioMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumAspectRatioMode valueOf(final long value) {
        for (final EnumAspectRatioMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumAspectRatioMode valueOf(final int value) {
        // Widening to long keeps the sign, so a negative int matches no code and gives Undefined.
        return valueOf((long) value);
    }
}
