/*
 * Maps the red-eye reduction code to a constant with a label: 1 is OFF and 2 is ON. valueOf gives
 * Undefined for 0 or any other code.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Red-eye reduction (u8, vendor codes).
 */
public enum EnumRedEyeReduction implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    OFF(0x1, "Off"),
    ON(0x2, "On");

    public final long mValue;
    public final String mString;

    EnumRedEyeReduction(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumRedEyeReduction valueOf(final long value) {
        for (final EnumRedEyeReduction mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        // Unknown codes land here rather than on null, so callers need no null check.
        return Undefined;
    }

    public static EnumRedEyeReduction valueOf(final int value) {
        return valueOf((long) value);
    }
}
