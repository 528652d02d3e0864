/*
 * Maps the camera's packed u32 shutter speed to a constant with a label. valueOf needs an exact
 * match of the whole packed value, so a speed not in the table, such as 1/6400, gives Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Shutter speed (u32): numerator << 16 | denominator, so 0x0001_00FA is 1/250 s.
 */
public enum EnumShutterSpeed implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    /**
     * 0x11f40 is 1 << 16 | 8000, which is one over 8000 seconds. Every fraction keeps numerator 1
     * in the high half.
     */
    Ss1_8000(0x11f40, "1/8000"),
    Ss1_4000(0x10fa0, "1/4000"),
    Ss1_2000(0x107d0, "1/2000"),
    Ss1_1000(0x103e8, "1/1000"),
    Ss1_500(0x101f4, "1/500"),
    Ss1_250(0x100fa, "1/250"),
    Ss1_125(0x1007d, "1/125"),
    Ss1_60(0x1003c, "1/60"),
    Ss1_30(0x1001e, "1/30"),
    Ss1_15(0x1000f, "1/15"),
    Ss1_8(0x10008, "1/8"),
    Ss1_4(0x10004, "1/4"),
    Ss1_2(0x10002, "1/2"),
    Ss1(0x10001, "1\""),
    /**
     * From here the high half grows: 0x20001 is 2 << 16 | 1, which is two seconds, and the label
     * carries a seconds mark. 0x1e0001 is 30/1.
     */
    Ss2(0x20001, "2\""),
    Ss4(0x40001, "4\""),
    Ss8(0x80001, "8\""),
    Ss15(0xf0001, "15\""),
    Ss30(0x1e0001, "30\"");

    public final long mValue;
    public final String mString;

    EnumShutterSpeed(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumShutterSpeed valueOf(final long value) {
        for (final EnumShutterSpeed mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumShutterSpeed valueOf(final int value) {
        return valueOf((long) value);
    }
}
