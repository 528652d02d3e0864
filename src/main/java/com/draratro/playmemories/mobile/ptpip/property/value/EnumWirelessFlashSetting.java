/*
 * Maps the wireless flash code to a constant: 1 is OFF, 2 is ON, and any other code gives
 * Undefined. toString gives "Off" or "On" for display.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Wireless flash (u8, vendor codes).
 */
public enum EnumWirelessFlashSetting implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    OFF(0x1, "Off"),
    ON(0x2, "On");

    public final long mValue;
    public final String mString;

    EnumWirelessFlashSetting(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumWirelessFlashSetting valueOf(final long value) {
        for (final EnumWirelessFlashSetting mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        // Reached when no constant carries the code, for instance 3, so a lookup never yields
        // null.
        return Undefined;
    }

    public static EnumWirelessFlashSetting valueOf(final int value) {
        return valueOf((long) value);
    }
}
