/*
 * Models one key-length-value mark at a frame, whose value is held as hex text: two digits of byte
 * count, then two digits per byte. The companion encodes text into that form for the ASCII and
 * UTF-16BE keys, and getValue decodes it with the charset the key selects. The in, out and
 * shot-mark checks compare the decoded text with fixed mark names.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class KlvPacket(
    val frameCount: Int,
    val key: String,
    val lengthValue: String,
    val status: String,
) {
    constructor(frameCount: String, key: String, lengthValue: String, status: String) : this(frameCount.toInt(), key, lengthValue, status)

    /**
     * Encodes plain text into the length-value form, and this constructor always sets the status
     * to "spot".
     */
    constructor(frameCount: Int, key: String, value: String?) : this(frameCount, key, getLengthValueByKey(key, value), "spot")

    fun getFrameCountString(): String {
        return frameCount.toString()
    }

    /**
     * Other keys give null; a malformed length-value gives an empty string.
     */
    fun getValue(): String? {
        when (key) {
            KEY_ESSENCE_MARK_ASCII -> return getValueByLengthValue(lengthValue, StandardCharsets.US_ASCII)
            KEY_ESSENCE_MARK_UTF16 -> return getValueByLengthValue(lengthValue, StandardCharsets.UTF_16BE)
        }
        return null
    }

    fun isShotMark1(): Boolean {
        return getValue() == ESSENCE_MARK_SHOT_MARK_1
    }

    fun isShotMark2(): Boolean {
        return getValue() == ESSENCE_MARK_SHOT_MARK_2
    }

    val isIn: Boolean
        get() = getValue() == ESSENCE_MARK_IN

    val isOut: Boolean
        get() = getValue() == ESSENCE_MARK_OUT

    // The first two hex digits hold the value length in bytes.
    private fun getLengthByLengthValue(lengthValue: String?): Int {
        // Fewer than two characters give 0, which the caller treats as no value; a non-hex prefix
        // makes toInt throw NumberFormatException.
        return if (lengthValue != null && lengthValue.length >= DATA_LENGTH_SIZE) {
            lengthValue.substring(0, DATA_LENGTH_SIZE).toInt(16)
        } else {
            0
        }
    }

    private fun getValueByLengthValue(
        lengthValue: String,
        encoding: Charset,
    ): String {
        val length = getLengthByLengthValue(lengthValue)

        // The declared count must equal the bytes that follow: "024142" declares 2 and carries (6
        // - 2) / 2 = 2 bytes, decoding to "AB" in US-ASCII, while "0341" yields an empty string.
        if (length == 0 || length != (lengthValue.length - DATA_LENGTH_SIZE) / 2) {
            return ""
        }

        val value = lengthValue.substring(DATA_LENGTH_SIZE, DATA_LENGTH_SIZE + (length * 2))
        val buffer = ByteArray(length) {
            value.substring(it * 2, (it * 2) + 2).toInt(16).toByte()
        }
        return String(buffer, encoding)
    }

    companion object {
        const val KEY_ESSENCE_MARK_ASCII = "060E2B34010101050301020A02000000"
        const val KEY_ESSENCE_MARK_UTF16 = "060E2B34010101050301020A02010000"
        private const val STATUS_SPOT = "spot"
        private const val TAG = "KlvPacket"
        private const val VALUE_MAX_LENGTH = 0xec
        private const val ESSENCE_MARK_IN = "_In-000"
        private const val ESSENCE_MARK_OUT = "_Out-000"
        private const val ESSENCE_MARK_SHOT_MARK_1 = "_ShotMark1"
        private const val ESSENCE_MARK_SHOT_MARK_2 = "_ShotMark2"
        private const val DATA_LENGTH_SIZE = 2

        fun getLengthValueByKey(
            key: String,
            value: String?,
        ): String {
            return when (key) {
                KEY_ESSENCE_MARK_ASCII -> getLengthValueByAsciiValue(value)
                KEY_ESSENCE_MARK_UTF16 -> getLengthValueByUtf16Value(value)
                else -> ""
            }
        }

        private fun getLengthValueByAsciiValue(value: String?): String {
            // A null value leaves the builder empty, so the result is an empty string.
            val stringBuilder = StringBuilder()
            value?.let {
                // Text is cut to VALUE_MAX_LENGTH characters, one byte each: "AB" gives "02", then
                // "41" and "42".
                val length = ((if (it.length < 0xec) it.length else VALUE_MAX_LENGTH))
                stringBuilder.append("%1\$02X".format(length))
                it.substring(0, length).toByteArray(StandardCharsets.US_ASCII).forEach { byte ->
                    stringBuilder.append("%1\$02X".format(byte))
                }
            }
            return stringBuilder.toString()
        }

        private fun getLengthValueByUtf16Value(value: String?): String {
            val stringBuilder = StringBuilder()
            value?.let {
                // Here the count is bytes, two per character, capped at VALUE_MAX_LENGTH, and half
                // that many characters are encoded: "Hi" gives "04" then "00480069".
                val length = (if ((it.length * 2) < 0xec) it.length * 2 else VALUE_MAX_LENGTH)
                stringBuilder.append("%1\$02X".format(length))
                it.substring(0, length / 2).toByteArray(StandardCharsets.UTF_16BE).forEach { byte ->
                    stringBuilder.append("%1\$02X".format(byte))
                }
            }
            return stringBuilder.toString()
        }
    }
}
