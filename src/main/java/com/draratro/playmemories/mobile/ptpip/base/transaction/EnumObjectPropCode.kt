/*
 * Maps 16-bit object property codes to named constants, falling back to UNDEFINED for any code not
 * in the table.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

enum class EnumObjectPropCode {
    UNDEFINED(0x0000),
    EF1(0xDC01),
    OBJECT_FORMAT(0xDC02),
    PROTECTION_STATUS(0xDC03),
    OBJECT_SIZE(0xDC04),
    EF9(0xDC05),
    OBJECT_FILE_NAME(0xDC07),
    DATE_CREATED(0xDC08),
    EF12(0xDC0B),
    EF10(0xDC0D),
    EF8(0xDC41),
    EF6(0xDC44),
    EF4(0xDC81),
    EF2(0xDC82),
    WIDTH(0xDC87),
    HEIGHT(0xDC88),
    DURATION(0xDC89),
    VIDEO_FOURCC_CODEC(0xDE9B),
    SONY_IS_MOVIE_PROXY(0xD8AD),
    SONY_CAMERA_SELECTED_TRANSFER_SIZE(0xD8AF),
    SONY_VIDEO_SHOT_MARK(0xD8B2);

    val code: Int

    private constructor(code: Int) {
        this.code = code
    }

    companion object {
        /**
         * Compares only the low 16 bits of code, so 0x1DC07 resolves to OBJECT_FILE_NAME. A code
         * that matches no entry returns UNDEFINED.
         */
        fun valueOf(code: Int): EnumObjectPropCode {
            for (propCode in values()) {
                if (propCode.code == (code and 0xFFFF)) {
                    return propCode
                }
            }
            String.format("0x%08X", code)
            return UNDEFINED
        }

        /**
         * A Short holding 0xDC02 is -9214, which widens to 0xFFFFDC02. The mask in the Int
         * overload turns it back into 0xDC02, giving OBJECT_FORMAT.
         */
        fun valueOf(code: Short): EnumObjectPropCode = valueOf(code.toInt())
    }
}
