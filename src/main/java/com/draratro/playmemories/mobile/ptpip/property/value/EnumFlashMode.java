package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Flash mode (u16). Codes 1-4 are the PTP standard ones; the others are vendor codes (0x80xx).
 */
public enum EnumFlashMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    AutoFlash(1, "Auto"),
    FlashOff(2, "Flash Off"),
    FillFlash(3, "Fill-flash"),
    RedEyeAuto(4, "Red Eye Auto"),
    SlowSync(0x8001, "Slow Sync."),
    RearSync(0x8002, "Rear Sync."),
    Wireless(0x8003, "Wireless");

    public final long mValue;
    public final String mString;

    EnumFlashMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumFlashMode valueOf(final long value) {
        for (final EnumFlashMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumFlashMode valueOf(final int value) {
        return valueOf((long) value);
    }
}
