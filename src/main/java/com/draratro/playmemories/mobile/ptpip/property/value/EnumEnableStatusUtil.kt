/*
 * Each lookup is a fixed switch over the three codes. _parse goes the other way, comparing a
 * string with each getString result in turn.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

/**
 * Maps codes 1 to 3 to a name, a display string and a numeric value. Any other code throws.
 */
object EnumEnableStatusUtil {

    @JvmStatic
    fun name(code: Int): String {
        when (code) {
            1 -> return "UNDEFINED"
            2 -> return "DISABLE"
            3 -> return "ENABLE"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun _parse(value: String): Int {
        val codes = arrayOf(1, 2, 3)
        for (code in codes) {
            if (value == getString(code)) {
                return code
            }
        }
        return 1
    }

    @JvmStatic
    fun getValue(code: Int): Int {
        when (code) {
            // Code 1 maps to 255, not 0.
            1 -> return 255
            2 -> return 0
            3 -> return 1

            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getString(code: Int): String {
        when (code) {
            1 -> return "Undefined"
            2 -> return "Disable"
            3 -> return "Enable"
            else -> throw NullPointerException()
        }
    }
}
