/*
 * Decodes a length-prefixed UTF-16LE string starting at the buffer's current position and advances
 * the position past it. Any type other than STR returns an empty string without reading.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

object MtpUtils {
    fun getStringValue(type: EnumDataType, buffer: ByteBuffer): String {
        return when (type) {
            EnumDataType.STR -> {
                // The first byte is read unsigned and counts two-byte code units, so 3 means 6
                // bytes follow and 255 means 510.
                val length = (buffer.get().toInt() and 0xFF) * 2
                val rawData = ByteArray(length)
                for (i in 0 until length) {
                    rawData[i] = buffer.get()
                }
                // 末尾のゼロバイトを取り除く
                var actualLength = length
                // Drops a trailing zero terminator: for a length of 6 with bytes 4 and 5 both
                // zero, actualLength becomes 4. Strings of 2 bytes or fewer are decoded as read.
                if (2 < length) {
                    val lastIndex = length - 1
                    if (0.toByte() == rawData[lastIndex - 1]) {
                        actualLength = lastIndex
                    }
                    if (0.toByte() == rawData[lastIndex]) {
                        actualLength--
                    }
                }
                String(rawData, 0, actualLength, StandardCharsets.UTF_16LE)
            }
            else -> ""
        }
    }
}
