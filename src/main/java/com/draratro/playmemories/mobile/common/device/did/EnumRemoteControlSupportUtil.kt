/*
 * Maps integer codes 1 to 3 to two label sets, getString and name, and parses either label back to
 * its code, returning 1 on no match. Any other code makes both getters throw NullPointerException.
 */
package com.draratro.playmemories.mobile.common.device.did

import android.text.TextUtils
import com.adobe.mobile.`Config$ApplicationType$EnumUnboxingSharedUtility` as EnumUnboxingSharedUtility

object EnumRemoteControlSupportUtil {
    @JvmStatic
    fun _parse(strValue: String): Int {
        if (!TextUtils.isEmpty(strValue)) {
            for (i in EnumUnboxingSharedUtility.values(3)) {
                if (getString(i) == strValue) {
                    return i
                }
            }
        }
        return 1
    }

    /**
     * Unlike _parse there is no empty check, but name never returns an empty string, so "" cannot
     * match a code.
     */
    @JvmStatic
    fun parseName(text: String): Int {
        for (i in EnumUnboxingSharedUtility.values(3)) {
            if (name(i) == text) {
                return i
            }
        }
        return 1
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

    @JvmStatic
    fun name(i: Int): String {
        return when (i) {
            1 -> "Undefined"
            2 -> "High"
            3 -> "Low"
            else -> throw NullPointerException()
        }
    }
}
