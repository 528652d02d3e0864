package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Object format codes: PTP/MTP standard codes, plus this SDK's vendor codes for RAW and HEIF, each
 * with the format name shown for a file.
 * The order counts: MtpItem takes ordinals 2, 4 and 8 as stills and 5 and 6 as movies.
 */
enum class EnumObjectFormatCode(val code: Int, @JvmField val string: String) {
    UNDEFINED(0x3000, ""),
    PTP_OFC_ASSOCIATION(0x3001, "FOLDER"),
    PTP_OFC_EXIF_JPEG(0x3801, "JPEG"),
    PTP_OFC_TEXT(0x3004, "TEXT"),
    PTP_OFC_SONY_RAW(0xB101, "RAW"),
    PTP_OFC_MPEG(0x300B, "MPEG"),
    MTP_OFC_MP4CONTAINER(0xB982, "MP4"),
    PTP_OFC_WAV(0x3008, "WAV"),
    PTP_OFC_SONY_HEIF(0xB110, "HEIF");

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
