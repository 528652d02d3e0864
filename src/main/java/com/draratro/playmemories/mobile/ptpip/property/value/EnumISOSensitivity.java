package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * ISO sensitivity (u32): the ISO number; 0xFFFFFF is AUTO.
 */
public enum EnumISOSensitivity implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    IsoAuto(0xFFFFFF, "AUTO"),
    Iso100(100, "ISO 100"),
    Iso200(200, "ISO 200"),
    Iso400(400, "ISO 400"),
    Iso800(800, "ISO 800"),
    Iso1600(1600, "ISO 1600"),
    Iso3200(3200, "ISO 3200"),
    Iso6400(6400, "ISO 6400"),
    Iso12800(12800, "ISO 12800"),
    Iso25600(25600, "ISO 25600");

    public final long mValue;
    public final String mString;

    EnumISOSensitivity(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumISOSensitivity valueOf(final long value) {
        for (final EnumISOSensitivity mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumISOSensitivity valueOf(final int value) {
        return valueOf((long) value);
    }

    /** The label shown for this sensitivity: "ISO 100", or "ISO AUTO". */
    public String getISOValue() {
        return this == IsoAuto ? "ISO AUTO" : mString;
    }
}
