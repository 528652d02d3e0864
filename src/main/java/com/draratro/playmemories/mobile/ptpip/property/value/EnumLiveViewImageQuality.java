/*
 * Maps the live view image quality code to a constant: 1 is Low, labelled Image Size Priority, and
 * 2 is High, labelled Image Quality Priority. Any other code gives Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Live view image quality (u8, vendor codes).
 */
public enum EnumLiveViewImageQuality implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Low(0x1, "Image Size Priority"),
    High(0x2, "Image Quality Priority");

    public final long mValue;
    public final String mString;

    EnumLiveViewImageQuality(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    /**
     * Returns the label rather than the name, so Low prints as "Image Size Priority".
     */
    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumLiveViewImageQuality valueOf(final long value) {
        for (final EnumLiveViewImageQuality mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumLiveViewImageQuality valueOf(final int value) {
        return valueOf((long) value);
    }
}
