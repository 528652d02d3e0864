/*
 * Formats dates as ISO 8601 local time in the default time zone, with seconds and a
 * colon-separated offset.
 */
package jp.co.draratro.playmemoriesmobile.library.common.utilities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtility {
    val currentTimeString: String
        get() = getTimeString(Date())

    fun getTimeString(date: Date): String {
        val time = getTimeString(date, "yyyy-MM-dd'T'HH:mm:ss")
        val timeZone = getTimeString(date, "Z")
        // A +0000 offset becomes Z; other offsets are split, e.g. +0900 becomes +09:00.
        return if (timeZone == "+0000") {
            "${time}Z"
        } else "$time${timeZone.substring(0, 3)}:${timeZone.substring(3, timeZone.length)}"
    }

    fun getTimeString(date: Date, format: String): String {
        return SimpleDateFormat(format, Locale.ENGLISH).format(date)
    }
}
