package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Aperture (u16): the f-number times 100, as PTP defines it (280 is F2.8).
 */
public enum EnumFNumber implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    F1_4(140, "F1.4"),
    F1_8(180, "F1.8"),
    F2_0(200, "F2.0"),
    F2_8(280, "F2.8"),
    F3_5(350, "F3.5"),
    F4_0(400, "F4.0"),
    F5_6(560, "F5.6"),
    F8_0(800, "F8.0"),
    F11_0(1100, "F11.0"),
    F16_0(1600, "F16.0"),
    F22_0(2200, "F22.0");

    public final long mValue;
    public final String mString;

    EnumFNumber(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumFNumber valueOf(final long value) {
        for (final EnumFNumber mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumFNumber valueOf(final int value) {
        return valueOf((long) value);
    }

    /** The display string for any f-number code, listed or not: 280 gives "F2.8". */
    public static String getString(final int value) {
        final EnumFNumber listed = valueOf(value);
        if (listed != Undefined) {
            return listed.mString;
        }
        return String.format(java.util.Locale.US, "F%.1f", value / 100.0);
    }
}
