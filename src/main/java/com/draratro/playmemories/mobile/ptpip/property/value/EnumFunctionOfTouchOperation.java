/*
 * Maps touch-operation codes 1 to 4 to constants with display labels. valueOf walks values() and
 * returns the first constant whose mValue equals the code, or Undefined if none does; toString
 * returns mString.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Function of touch operation (u8, vendor codes).
 */
public enum EnumFunctionOfTouchOperation implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Off(0x1, "Off"),
    TouchShutter(0x2, "Touch Shutter"),
    TouchFocus(0x3, "Touch Focus"),
    TouchTracking(0x4, "Touch Tracking");

    /**
     * The wire code. Undefined holds 0, so reading 0 and reading an unknown code give the same
     * constant.
     */
    public final long mValue;
    public final String mString;

    EnumFunctionOfTouchOperation(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumFunctionOfTouchOperation valueOf(final long value) {
        for (final EnumFunctionOfTouchOperation mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumFunctionOfTouchOperation valueOf(final int value) {
        return valueOf((long) value);
    }
}
