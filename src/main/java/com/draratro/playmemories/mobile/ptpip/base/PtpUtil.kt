/*
 * Extracts QR text fields, builds and parses connection strings, checks a stored agreement version
 * and decodes PTP strings from ByteBuffers. getData finds a field by its marker from
 * EnumQrDataComponentUtil.getMTag and hands the cut text to removeEscapeCharacter. Both string
 * readers advance the buffer's position, so callers must invoke them in the order the fields
 * appear.
 */
package com.draratro.playmemories.mobile.ptpip.base

import android.text.TextUtils
import com.adobe.mobile.`Config$ApplicationType$EnumUnboxingSharedUtility`
import com.draratro.playmemories.mobile.qr.data.EnumQrDataComponentUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.dalbelia.basemodule.BaseApplication
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object PtpUtil {
    /**
     * Returns one tag's field text, or an empty string when tag is 1, when its marker is absent or
     * when any index goes out of range, such as an empty remainder making substring(0, -1) throw.
     */
    @JvmStatic
    fun getData(qrData: String, tag: Int): String {
        return if (tag != 1 && qrData.contains(EnumQrDataComponentUtil.getMTag(tag))) try {
            // Starts two characters past the marker's start, then the loop cuts at the first
            // occurrence of any other tag's marker (tag 1 excluded), used as a regex, and the last
            // character is dropped before unescaping.
            var data = qrData.substring(qrData.indexOf(EnumQrDataComponentUtil.getMTag(tag)) + 2)
            for (i in `Config$ApplicationType$EnumUnboxingSharedUtility`.values(5)) {
                if (i != 1) {
                    data = data.split(EnumQrDataComponentUtil.getMTag(i).toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                }
            }
            removeEscapeCharacter(data.substring(0, data.length - 1))
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
        else
            ""
    }

    @JvmField
    val sEscapedCharacters = arrayOf(";", ",", ":")

    /**
     * @return the string with backslash escapes removed.
     */
    @JvmStatic
    fun removeEscapeCharacter(data: String): String {
        var data = data
        if (TextUtils.isEmpty(data)) {
            return ""
        }
        // Escaped semicolons, commas and colons are restored first and doubled backslashes
        // collapse last, so a\,b\\c becomes a,b\c.
        for (character in sEscapedCharacters) {
            val escapedCharacter = "\\$character"
            if (data.contains(escapedCharacter)) {
                data = data.replace(escapedCharacter, character)
            }
        }
        return if (data.contains("\\\\")) {
            data.replace("\\\\", "\\")
        } else data
    }


    /**
     * For example, model AB and information 12 give DIRECT-AB:12.
     */
    @JvmStatic
    fun getSsid(model: String, information: String): String {
        return "DIRECT-$model:$information"
    }

    /**
     * W12:xyz gives 12, while text with no colon, no leading W before the first colon, or a
     * non-numeric rest gives -1; every W in that part is stripped before parsing.
     */
    @JvmStatic
    fun getVersion(data: String): Int {
        if (data.indexOf(":") == -1) {
            return -1
        }
        val version = data.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]

        if (!version.startsWith("W")) {
            return -1
        }

        var versionWithoutPrefix = -1
        try {
            versionWithoutPrefix = Integer.parseInt(version.replace("W", ""))
        } catch (e: NumberFormatException) {
            return versionWithoutPrefix
        }

        return versionWithoutPrefix

    }

    /**
     * Digits 0 to 4 are checked in that order and the first found picks the tag, so 31 picks tag 2
     * through digit 1; without any of them the result is false.
     */
    @JvmStatic
    fun isAgreedMinimumVersion(regionGroup: String): Boolean {
        if (regionGroup.contains("0")) {
            return isAgreed(1)
        } else if (regionGroup.contains("1")) {
            return isAgreed(2)
        } else if (regionGroup.contains("2")) {
            return isAgreed(3)
        } else if (regionGroup.contains("3")) {
            return isAgreed(4)
        } else if (regionGroup.contains("4")) {
            return isAgreed(5)
        }
        return false
    }

    /**
     * True when the agreed version read from shared preferences is at least the tag's minimum.
     */
    private fun isAgreed(tag: Int): Boolean {
        val pp = SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp())
            .getInt(-1, EnumSharedPreference.agreedPpVersion)
        return getMMinimumAgreedVersion(tag) <= pp
    }

    /**
     * Tags 1 to 5 all have minimum 1; any other tag throws.
     */
    @JvmStatic
    fun getMMinimumAgreedVersion(tag: Int): Int {
        when (tag) {
            1, 2, 3, 4, 5 -> return 1
            else -> throw NullPointerException()
        }

    }

    /**
     * PTP String
     */
    @JvmStatic
    fun readPtpStringData(buffer: ByteBuffer): String {
        // The count byte includes a trailing null that is not part of the text. For example, a
        // count of 3 reads 4 bytes, which is two UTF-16LE characters, then skips the 2-byte null.
        val number = Integer.valueOf(buffer.get().toInt() and 0xFF)
        // A zero count means no text and no terminator, so nothing more is consumed.
        if (number.toInt() == 0) {
            return ""
        }
        val data = ByteArray(2 * (number.toInt() - 1))
        buffer.get(data, 0, data.size)
        buffer.position(buffer.position() + 2)
        return String(data, 0, data.size, Charset.forName("UTF-16LE"))
    }

    /**
     * UTF-8 String
     */
    @JvmStatic
    fun readUTF8StringData(buffer: ByteBuffer): String {
        // Reads up to and consumes the first zero byte, which is left out of the text; with no
        // zero byte left, buffer.get throws BufferUnderflowException.
        val byteArray = ArrayList<Byte>()
        while (true) {
            val data = buffer.get()
            if (data.toInt() == 0x00) {
                break
            }
            byteArray.add(data)
        }

        if (byteArray.isEmpty()) {
            return ""
        }
        val array = ByteArray(byteArray.size)
        for (i in byteArray.indices) {
            array[i] = byteArray[i]
        }
        return String(array, 0, array.size, StandardCharsets.UTF_8)
    }

    @JvmField
    val defaultInstance = PtpUtil

    @JvmField
    val instance = PtpUtil

}
