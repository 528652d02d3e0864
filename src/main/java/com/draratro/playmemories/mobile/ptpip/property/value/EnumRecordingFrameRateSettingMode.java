/*
 * Maps movie frame rate codes to constants. Codes 1 to 7 run from 120p down to 24p in declaration
 * order, so a higher code means a lower rate. valueOf returns Undefined for any code outside them.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Movie frame rate (u16, vendor codes).
 */
public enum EnumRecordingFrameRateSettingMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Fps120(0x1, "120p"),
    Fps100(0x2, "100p"),
    Fps60(0x3, "60p"),
    Fps50(0x4, "50p"),
    Fps30(0x5, "30p"),
    Fps25(0x6, "25p"),
    Fps24(0x7, "24p");

    public final long mValue;
    public final String mString;

    EnumRecordingFrameRateSettingMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumRecordingFrameRateSettingMode valueOf(final long value) {
        // A linear scan over the eight constants: valueOf(3) stops at Fps60, whose label is "60p".
        for (final EnumRecordingFrameRateSettingMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumRecordingFrameRateSettingMode valueOf(final int value) {
        return valueOf((long) value);
    }
}
