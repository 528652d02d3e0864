package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Focus mode (u16). Codes 1-3 are the PTP standard ones; the others are vendor codes (0x80xx).
 */
public enum EnumFocusMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    MF(1, "MF"),
    AF_S(2, "AF-S"),
    AutomaticMacro(3, "Macro"),
    AF_C(0x8001, "AF-C"),
    AF_A(0x8002, "AF-A"),
    DMF(0x8003, "DMF"),
    AF_D(0x8004, "AF-D"),
    MF_R(0x8005, "MF-R"),
    PF(0x8006, "PF");

    public final long mValue;
    public final String mString;

    EnumFocusMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumFocusMode valueOf(final long value) {
        for (final EnumFocusMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumFocusMode valueOf(final int value) {
        return valueOf((long) value);
    }
}
