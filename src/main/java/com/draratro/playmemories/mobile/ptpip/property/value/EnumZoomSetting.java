/*
 * Maps zoom setting codes 1 to 4 to constants, labelled from optical zoom only to digital zoom.
 * valueOf returns the first constant whose code matches, or Undefined if none does.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Zoom setting (u8, vendor codes).
 */
public enum EnumZoomSetting implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    OpticalZoomOnly(0x1, "Optical zoom only"),
    SmartZoomOnly(0x2, "Smart Zoom"),
    ClearImageZoom(0x3, "Clear Image Zoom"),
    DigitalZoom(0x4, "Digital Zoom");

    public final long mValue;
    public final String mString;

    EnumZoomSetting(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumZoomSetting valueOf(final long value) {
        for (final EnumZoomSetting mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    /**
     * The int overload: valueOf(2) widens to 2L and returns SmartZoomOnly, labelled "Smart Zoom".
     */
    public static EnumZoomSetting valueOf(final int value) {
        return valueOf((long) value);
    }
}
