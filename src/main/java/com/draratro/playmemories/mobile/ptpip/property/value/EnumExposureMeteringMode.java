package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Metering mode (u16). Codes 1-4 are the PTP standard ones; the others are vendor codes (0x80xx).
 */
public enum EnumExposureMeteringMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Average(1, "Average"),
    CenterWeightedAverage(2, "Center Weighted Average"),
    MultiSpot(3, "Multi Spot"),
    CenterSpot(4, "Center Spot"),
    Multi(0x8001, "Multi"),
    CenterWeighted(0x8002, "Center"),
    EntireScreenAvg(0x8003, "Entire Screen Avg."),
    SpotStandard(0x8004, "Spot: Standard"),
    SpotLarge(0x8005, "Spot: Large"),
    Highlight(0x8006, "Highlight");

    public final long mValue;
    public final String mString;

    EnumExposureMeteringMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumExposureMeteringMode valueOf(final long value) {
        for (final EnumExposureMeteringMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumExposureMeteringMode valueOf(final int value) {
        return valueOf((long) value);
    }
}
