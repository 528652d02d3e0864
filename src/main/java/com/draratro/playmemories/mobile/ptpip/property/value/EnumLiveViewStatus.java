/*
 * Maps a live view status code to a constant: 1 not supported, 2 supported but disabled, 3
 * supported and enabled. valueOf scans values() and returns Undefined for 0 or any unlisted code.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Live view status (u8, vendor codes).
 */
public enum EnumLiveViewStatus implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    LiveViewNotSupport(0x1, "Not supported"),
    LiveViewSupportAndDisable(0x2, "Disabled"),
    LiveViewSupportAndEnable(0x3, "Enabled");

    public final long mValue;
    public final String mString;

    EnumLiveViewStatus(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumLiveViewStatus valueOf(final long value) {
        // values() returns a fresh array on each call. The scan stops at the first constant whose
        // code matches.
        for (final EnumLiveViewStatus mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumLiveViewStatus valueOf(final int value) {
        return valueOf((long) value);
    }
}
