/*
 * Decodes an eight-digit hex time code word into six flags and into hours, minutes, seconds and
 * frame, each number read as a tens field and a units field. Parsing happens once in init, and
 * wrong-length or non-hex input raises IllegalArgumentException. The frame is doubled when
 * needSizeBigHalf is true.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models

class LtcChange(
    val frameCount: Int,
    val value: String,
    val status: String,
    needSizeBigHalf: Boolean,
) {
    var colorFrameFlag = false
    var dropFrameFlag = false
    var fieldPhaseFlag = false
    var binaryGroup0Flag = false
    var binaryGroup1Flag = false
    var binaryGroup2Flag = false
    var hours = 0
    var minutes = 0
    var seconds = 0
    var frame = 0

    override fun toString(): String =
        "frameCount=$frameCount dropFrame=$dropFrameFlag hours=$hours minutes=$minutes seconds=$seconds frame=$frame status=$status"

    /**
     * This block follows the field declarations, so its assignments replace their defaults; moved
     * above them, the initializers would reset every value.
     */
    init {
        if (value.length != 8) {
            throw IllegalArgumentException()
        } else {
            try {
                val value = this.value.toLong(16)
                // COLOR_FRAME_FLAG_BIT is a negative Int that toLong sign-extends, but the parsed
                // value fits in 32 bits, so only bit 31 is tested.
                colorFrameFlag = (value and COLOR_FRAME_FLAG_BIT.toLong()) != 0L
                dropFrameFlag = (value and DROP_FRAME_FLAG_BIT.toLong()) != 0L
                fieldPhaseFlag = (value and FIELD_PHASE_FLAG_BIT.toLong()) != 0L
                binaryGroup0Flag = (value and BINARY_GROUP0_FLAG_BIT.toLong()) != 0L
                binaryGroup1Flag = (value and BINARY_GROUP1_FLAG_BIT.toLong()) != 0L
                binaryGroup2Flag = (value and BINARY_GROUP2_FLAG_BIT.toLong()) != 0L
                // For "25301512", hours read 1 and 2 from 0x12, giving 12; minutes give 15 from
                // 0x15; seconds give 30 from 0x30; frame gives 25 from 0x25, or 50 when doubled.
                hours = ((value.shr(4) and HOURS_TENS_MASK_BIT.toLong()) * 10L + (value and HOURS_UNITS_MASK_BIT.toLong())).toInt()
                minutes = ((value.shr(12) and MINUTES_TENS_MASK_BIT.toLong()) * 10L + (value.shr(8) and MINUTES_UNITS_MASK_BIT.toLong())).toInt()
                seconds = ((value.shr(20) and SECONDS_TENS_MASK_BIT.toLong()) * 10L + (value.shr(16) and SECONDS_UNITS_MASK_BIT.toLong())).toInt()
                frame = ((value.shr(28) and FRAME_TENS_MASK_BIT.toLong()) * 10L + (value.shr(24) and FRAME_UNITS_MASK_BIT.toLong())).toInt() * (if (needSizeBigHalf) 2 else 1)
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException(e)
            }
        }
    }

    companion object {
        private const val BINARY_GROUP0_FLAG_BIT = 0x00008000 // 15
        private const val BINARY_GROUP1_FLAG_BIT = 0x00000040 // 6
        private const val BINARY_GROUP2_FLAG_BIT = 0x00000080 // 7
        private const val COLOR_FRAME_FLAG_BIT = 0x80000000.toInt() // 31
        private const val DROP_FRAME_FLAG_BIT = 0x40000000 // 30
        private const val FIELD_PHASE_FLAG_BIT = 0x00800000 // 23
        /**
         * Tens masks are narrow so flag bits sharing a byte, such as bits 6 and 7 beside the hours
         * tens, stay out of the digits.
         */
        private const val FRAME_TENS_MASK_BIT = 3
        private const val FRAME_UNITS_MASK_BIT = 15
        private const val HOURS_TENS_MASK_BIT = 3
        private const val HOURS_UNITS_MASK_BIT = 15
        const val LTC_CHANGE_STATUS_DECREASE = "decrease"
        const val LTC_CHANGE_STATUS_END = "end"
        const val LTC_CHANGE_STATUS_INCREASE = "increase"
        const val LTC_CHANGE_STATUS_INCREMENT = "increment"
        const val LTC_CHANGE_STATUS_OVER = "over"
        const val LTC_CHANGE_STATUS_STILL = "still"
        private const val MINUTES_TENS_MASK_BIT = 7
        private const val MINUTES_UNITS_MASK_BIT = 15
        private const val SECONDS_TENS_MASK_BIT = 7
        private const val SECONDS_UNITS_MASK_BIT = 15
    }
}
