/*
 * Maps PTP data type codes to constants. Each array type is 0x4000 plus its element type's code,
 * so AUINT16 is 0x4004 from UINT16's 0x0004. A code not listed maps to Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.property.dataset;

/**
 * PTP data type codes.
 */
public enum EnumDataType {
    Undefined(0x0000),
    INT8(0x0001),
    UINT8(0x0002),
    INT16(0x0003),
    UINT16(0x0004),
    INT32(0x0005),
    UINT32(0x0006),
    INT64(0x0007),
    UINT64(0x0008),
    INT128(0x0009),
    UINT128(0x000A),
    AINT8(0x4001),
    AUINT8(0x4002),
    AINT16(0x4003),
    AUINT16(0x4004),
    AINT32(0x4005),
    AUINT32(0x4006),
    AINT64(0x4007),
    AUINT64(0x4008),
    AINT128(0x4009),
    AUINT128(0x400A),
    STR(0xFFFF);

    public final int mCode;

    EnumDataType(final int code) {
        mCode = code;
    }

    public static EnumDataType valueOf(final int code) {
        for (final EnumDataType value : values()) {
            if (value.mCode == code) {
                return value;
            }
        }
        return Undefined;
    }

    public static EnumDataType valueOf(final short code) {
        // Masking with 0xFFFF reads the short as unsigned, so (short) 0xFFFF, which is -1, finds
        // STR rather than falling to Undefined.
        return valueOf(code & 0xFFFF);
    }
}
