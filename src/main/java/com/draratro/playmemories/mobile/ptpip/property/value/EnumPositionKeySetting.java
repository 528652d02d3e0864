/*
 * Maps the position key setting code to a constant: 1 is DefaultPosition and 2 is MoveToPosition,
 * and valueOf returns Undefined for any other code. EnumCameraProperty sends MoveToPosition's code
 * through integerValue().
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Position key setting (u8, vendor codes).
 */
public enum EnumPositionKeySetting implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    DefaultPosition(0x1, "Default"),
    MoveToPosition(0x2, "Move");

    public final long mValue;
    public final String mString;

    /**
     * Each constant keeps its code as a long. EnumCameraProperty casts it back to int, which for 2
     * gives 2.
     */
    EnumPositionKeySetting(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumPositionKeySetting valueOf(final long value) {
        for (final EnumPositionKeySetting mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumPositionKeySetting valueOf(final int value) {
        return valueOf((long) value);
    }
}
