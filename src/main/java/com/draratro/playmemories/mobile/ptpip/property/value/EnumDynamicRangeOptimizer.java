/*
 * Maps the camera's dynamic range codes to constants labelled for display. Code 1 is off, 2 and 3
 * are DRO and DRO+, 4 to 8 are DRO Lv1 to Lv5, 9 is DRO Auto, 0xa is HDR Auto, and 0xb to 0x10
 * step through HDR 1.0 to 6.0 EV. Code 0 is Undefined's own code, the same constant an unlisted
 * code resolves to.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * D-Range Optimizer / auto HDR (u8, vendor codes).
 */
public enum EnumDynamicRangeOptimizer implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    DRO_OFF(0x1, "Off"),
    DRO(0x2, "DRO"),
    DRO_plus(0x3, "DRO+"),
    DROManual1(0x4, "DRO Lv1"),
    DROManual2(0x5, "DRO Lv2"),
    DROManual3(0x6, "DRO Lv3"),
    DROManual4(0x7, "DRO Lv4"),
    DROManual5(0x8, "DRO Lv5"),
    DRO_AUTO(0x9, "DRO Auto"),
    HDR_AUTO(0xa, "HDR Auto"),
    HDR_1Ev(0xb, "HDR 1.0EV"),
    HDR_2Ev(0xc, "HDR 2.0EV"),
    HDR_3Ev(0xd, "HDR 3.0EV"),
    HDR_4Ev(0xe, "HDR 4.0EV"),
    HDR_5Ev(0xf, "HDR 5.0EV"),
    HDR_6Ev(0x10, "HDR 6.0EV");

    public final long mValue;
    public final String mString;

    EnumDynamicRangeOptimizer(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumDynamicRangeOptimizer valueOf(final long value) {
        for (final EnumDynamicRangeOptimizer mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumDynamicRangeOptimizer valueOf(final int value) {
        // The int overload widens with sign, so a negative code resolves to Undefined.
        return valueOf((long) value);
    }
}
