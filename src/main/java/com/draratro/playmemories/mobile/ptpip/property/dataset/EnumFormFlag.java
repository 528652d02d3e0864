package com.draratro.playmemories.mobile.ptpip.property.dataset;

/**
 * Form flag of a property description (PTP/MTP values). The order counts: DevicePropertyGetter
 * and ObjectPropInitializer branch on the ordinals (0 None, 1 Range, 2 Enumeration, 3 DateTime,
 * 4 FixedLengthArray, 5 RegularExpression, 6 ByteArray, 8 LongString; 7 is an unknown flag).
 */
public enum EnumFormFlag {
    None(0),
    Range(1),
    Enumeration(2),
    DateTime(3),
    FixedLengthArray(4),
    RegularExpression(5),
    ByteArray(6),
    Undefined(-1),
    LongString(0xFF);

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
        return Undefined;
    }

    public static EnumFormFlag valueOf(final byte value) {
        return valueOf(value & 0xFF);
    }
}
