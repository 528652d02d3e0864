package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Object format codes: PTP/MTP standard codes, plus this SDK's vendor codes for RAW and HEIF.
 * The order counts: MtpItem takes ordinals 2, 4 and 8 as stills and 5 and 6 as movies.
 */
enum class EnumObjectFormatCode(val code: Int) {
    UNDEFINED(0x3000),
    PTP_OFC_ASSOCIATION(0x3001),
    PTP_OFC_EXIF_JPEG(0x3801),
    PTP_OFC_TEXT(0x3004),
    PTP_OFC_SONY_RAW(0xB101),
    PTP_OFC_MPEG(0x300B),
    MTP_OFC_MP4CONTAINER(0xB982),
    PTP_OFC_WAV(0x3008),
    PTP_OFC_SONY_HEIF(0xB110);

    companion object {
        @JvmStatic
        fun valueOf(code: Int): EnumObjectFormatCode {
            for (formatCode in values()) {
                if (formatCode.code == (code and 0xFFFF)) {
                    return formatCode
                }
            }
            return UNDEFINED
        }
    }
}
