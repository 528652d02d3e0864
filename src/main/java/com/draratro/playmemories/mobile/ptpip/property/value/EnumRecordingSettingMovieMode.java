/*
 * Maps movie record setting codes 1 to 5 to labels from 100M down to 16M. valueOf resolves a code
 * by scanning values() and falls back to Undefined; toString returns the label.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Movie record setting (u16, vendor codes).
 */
public enum EnumRecordingSettingMovieMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Mbps100(0x1, "100M"),
    Mbps60(0x2, "60M"),
    Mbps50(0x3, "50M"),
    Mbps25(0x4, "25M"),
    Mbps16(0x5, "16M");

    public final long mValue;
    public final String mString;

    EnumRecordingSettingMovieMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumRecordingSettingMovieMode valueOf(final long value) {
        for (final EnumRecordingSettingMovieMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    /**
     * The int overload: valueOf(4) widens to 4L and returns Mbps25, labelled "25M".
     */
    public static EnumRecordingSettingMovieMode valueOf(final int value) {
        return valueOf((long) value);
    }
}
