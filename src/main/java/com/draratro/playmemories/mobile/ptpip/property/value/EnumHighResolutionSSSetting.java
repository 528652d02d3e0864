/*
 * Turns the camera's high-resolution shutter speed on/off code into a constant with a label: 1
 * gives OFF, 2 gives ON, and any other code, 0 included, gives Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * High-resolution shutter speed setting (u8, vendor codes).
 */
public enum EnumHighResolutionSSSetting implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    OFF(0x1, "Off"),
    ON(0x2, "On");

    public final long mValue;
    public final String mString;

    EnumHighResolutionSSSetting(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    /**
     * Returns the label, so string conversion shows "Off" rather than the constant name OFF.
     */
    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumHighResolutionSSSetting valueOf(final long value) {
        for (final EnumHighResolutionSSSetting mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumHighResolutionSSSetting valueOf(final int value) {
        return valueOf((long) value);
    }
}
