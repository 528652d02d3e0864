package com.draratro.playmemories.mobile.ptpip.property.dataset;

/**
 * Form flag of a property description. The order counts: DevicePropertyGetter branches on the
 * ordinals 0 (None), 1 (Range) and 2 (Enumeration).
 */
public enum EnumFormFlag {
    None(0),
    Range(1),
    Enumeration(2);

    public final int mValue;

    EnumFormFlag(final int value) {
        mValue = value;
    }

    public static EnumFormFlag valueOf(final int value) {
        for (final EnumFormFlag flag : values()) {
            if (flag.mValue == value) {
                return flag;
            }
        }
        return None;
    }

    public static EnumFormFlag valueOf(final byte value) {
        return valueOf(value & 0xFF);
    }
}
