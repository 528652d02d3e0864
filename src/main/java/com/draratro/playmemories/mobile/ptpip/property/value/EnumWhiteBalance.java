/*
 * Maps white balance codes to constants with menu labels. valueOf resolves a code by scanning
 * values() for an exact match and otherwise returns Undefined, so a standard code left out here,
 * such as 1 or 3, also comes back as Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * White balance (u16). Codes 2, 4, 6 and 7 are the PTP standard ones; the others are vendor codes (0x80xx).
 */
public enum EnumWhiteBalance implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Auto(2, "AWB"),
    Daylight(4, "Daylight"),
    Incandescent(6, "Incandescent"),
    Flash(7, "Flash"),
    /**
     * The vendor codes run from 0x8001 to 0x800b without gaps, Shade through Custom3. Custom and
     * Custom 1 to 3 are separate codes.
     */
    Shade(0x8001, "Shade"),
    Cloudy(0x8002, "Cloudy"),
    FluorescentWarmWhite(0x8003, "Fluor.: Warm White"),
    FluorescentCoolWhite(0x8004, "Fluor.: Cool White"),
    FluorescentDayWhite(0x8005, "Fluor.: Day White"),
    FluorescentDaylight(0x8006, "Fluor.: Daylight"),
    ColorTemperature(0x8007, "C.Temp./Filter"),
    Custom(0x8008, "Custom"),
    Custom1(0x8009, "Custom 1"),
    Custom2(0x800a, "Custom 2"),
    Custom3(0x800b, "Custom 3");

    public final long mValue;
    public final String mString;

    EnumWhiteBalance(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumWhiteBalance valueOf(final long value) {
        for (final EnumWhiteBalance mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumWhiteBalance valueOf(final int value) {
        return valueOf((long) value);
    }
}
