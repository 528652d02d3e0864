/*
 * Converts between integer codes and their labels or raw values: _parse matches a string against
 * getString, _valueOf matches a byte against getMValue, and both return code 1 when nothing
 * matches. Codes outside 1 to 7, or outside 1 to 3 for getString, make the getters throw
 * NullPointerException.
 */
package com.draratro.playmemories.mobile.common.device.did

import android.text.TextUtils
import com.adobe.mobile.`Config$ApplicationType$EnumUnboxingSharedUtility` as EnumUnboxingSharedUtility

object EnumMediaServerSupportUtil {
    @JvmStatic
    fun _parse(strValue: String): Int {
        // Empty text skips the search; matching is exact and case-sensitive, so "enable" finds
        // nothing and falls back to 1.
        if (!TextUtils.isEmpty(strValue)) {
            for (i in EnumUnboxingSharedUtility.values(3)) {
                if (getString(i) == strValue) {
                    return i
                }
            }
        }
        return 1
    }

    @JvmStatic
    fun _valueOf(value: Int): Int {
        for (code in EnumUnboxingSharedUtility.values(7)) {
            // Only the low byte counts: 0x105 masks to 5, which getMValue(5) yields. A raw 4 has
            // no code, so it falls back to 1.
            if (getMValue(code) == (value and 0xff)) {
                return code
            }
        }
        return 1
    }

    @JvmStatic
    fun getMString(i: Int): String {
        return when (i) {
            1 -> "Undefined"
            2 -> "Unlock"
            3 -> "[AF-S]Focussed, and AF Locked State"
            4 -> "[AF-S]Not focussed, and Low Contrast State"
            5 -> "[AF-C]Tracking Subject motion"
            6 -> "[AF-C]Focussed State"
            7 -> "[AF-C]Not focussed, and Low Contrast State"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getMValue(i: Int): Int {
        return when (i) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 5
            6 -> 6
            7 -> 7
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getString(i: Int): String {
        return when (i) {
            1 -> "Unknown"
            2 -> "Enable"
            3 -> "Disable"
            else -> throw NullPointerException()
        }
    }
}
