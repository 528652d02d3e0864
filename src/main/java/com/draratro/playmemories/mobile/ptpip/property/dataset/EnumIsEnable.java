package com.draratro.playmemories.mobile.ptpip.property.dataset;

/**
 * Whether a property is usable now: False, True, or shown but not settable (DispOnly).
 */
public enum EnumIsEnable {
    Undefined(-1),
    False(0),
    True(1),
    DispOnly(2);

    public final int mValue;

    EnumIsEnable(final int value) {
        mValue = value;
    }

    public static EnumIsEnable valueOf(final int value) {
        for (final EnumIsEnable isEnable : values()) {
            if (isEnable.mValue == value) {
                return isEnable;
            }
        }
        return Undefined;
    }
}
