package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * High-resolution shutter speed (u32): the denominator N of 1/N s.
 */
public enum EnumHighResolutionShutterSpeed implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Ss1_8000(8000, "1/8000"),
    Ss1_4000(4000, "1/4000"),
    Ss1_2000(2000, "1/2000"),
    Ss1_1000(1000, "1/1000"),
    Ss1_500(500, "1/500"),
    Ss1_250(250, "1/250"),
    Ss1_125(125, "1/125"),
    Ss1_60(60, "1/60");

    public final long mValue;
    public final String mString;

    EnumHighResolutionShutterSpeed(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumHighResolutionShutterSpeed valueOf(final long value) {
        for (final EnumHighResolutionShutterSpeed mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumHighResolutionShutterSpeed valueOf(final int value) {
        return valueOf((long) value);
    }

    /** The number a value stands for, as text (the seek bar parses it): 250 gives "250". */
    public static String getString(final long value) {
        return Long.toString(value);
    }
}
