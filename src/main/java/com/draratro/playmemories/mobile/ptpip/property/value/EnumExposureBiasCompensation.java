/*
 * Maps exposure compensation from -3.0 to +3.0 EV, in thirds, to constants labelled with one
 * decimal. Each code is the step count times 1000/3, rounded to the nearest integer, so EvMinus2
 * is -667 and EvPlus4 is 1333. Undefined uses Integer.MIN_VALUE rather than 0, because 0 is
 * EvPlus0.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Exposure compensation (s16 in 1/1000 EV, as PTP defines it).
 */
public enum EnumExposureBiasCompensation implements AbstractEnumMode {
    Undefined(Integer.MIN_VALUE, "Undefined"),
    EvMinus9(-3000, "-3.0"),
    EvMinus8(-2667, "-2.7"),
    EvMinus7(-2333, "-2.3"),
    EvMinus6(-2000, "-2.0"),
    EvMinus5(-1667, "-1.7"),
    EvMinus4(-1333, "-1.3"),
    EvMinus3(-1000, "-1.0"),
    EvMinus2(-667, "-0.7"),
    EvMinus1(-333, "-0.3"),
    EvPlus0(0, "0.0"),
    EvPlus1(333, "+0.3"),
    EvPlus2(667, "+0.7"),
    EvPlus3(1000, "+1.0"),
    EvPlus4(1333, "+1.3"),
    EvPlus5(1667, "+1.7"),
    EvPlus6(2000, "+2.0"),
    EvPlus7(2333, "+2.3"),
    EvPlus8(2667, "+2.7"),
    EvPlus9(3000, "+3.0");

    public final long mValue;
    public final String mString;

    EnumExposureBiasCompensation(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumExposureBiasCompensation valueOf(final long value) {
        for (final EnumExposureBiasCompensation mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumExposureBiasCompensation valueOf(final int value) {
        // Only exact codes match, so 666 or 670 gives Undefined rather than the nearest step; a
        // value must equal a listed code exactly.
        return valueOf((long) value);
    }
}
