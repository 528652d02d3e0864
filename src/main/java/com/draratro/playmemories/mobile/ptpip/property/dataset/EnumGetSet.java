package com.draratro.playmemories.mobile.ptpip.property.dataset;

/**
 * Whether a property can only be read (Get) or also written (GetSet).
 */
public enum EnumGetSet {
    Get(0),
    GetSet(1);

    public final int mValue;

    EnumGetSet(final int value) {
        mValue = value;
    }

    public static EnumGetSet valueOf(final int value) {
        return value == GetSet.mValue ? GetSet : Get;
    }

    public static EnumGetSet valueOf(final byte value) {
        return valueOf(value & 0xFF);
    }
}
