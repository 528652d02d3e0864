/*
 * Maps the camera's still file format codes, from Standard through RAW+JPEG, to constants whose
 * toString gives the display label. valueOf returns the first constant with a matching code. Code
 * 0 is Undefined's own code, so a zero reading and an unknown code look the same.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Still file format with compression (u8, vendor codes).
 */
public enum EnumCompressionFileFormatMode implements AbstractEnumMode {
    Undefined(0, "Undefined"),
    Standard(0x1, "Standard"),
    Fine(0x2, "Fine"),
    ExtraFine(0x3, "Extra fine"),
    RAW(0x4, "RAW"),
    RAW_JPEG(0x5, "RAW+JPEG");

    public final long mValue;
    public final String mString;

    EnumCompressionFileFormatMode(final long value, final String string) {
        mValue = value;
        mString = string;
    }

    @Override
    public String toString() {
        return mString;
    }

    /** The constant with this code; Undefined for a code not listed. */
    public static EnumCompressionFileFormatMode valueOf(final long value) {
        for (final EnumCompressionFileFormatMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Undefined;
    }

    public static EnumCompressionFileFormatMode valueOf(final int value) {
        // A negative int stays negative when widened, so it matches nothing and yields Undefined.
        return valueOf((long) value);
    }
}
