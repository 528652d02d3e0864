/*
 * Converts between codes 1 to 3 and their labels. When authentication info is updated, it stores
 * the new info through the data-share library's auth accessor for the library's app info.
 */
package com.draratro.playmemories.mobile.common.dataShare

import jp.co.draratro.imagingedgemobile.library.datashare.pojo.AuthInfoHolder

class AuthChangeListener : AuthUtil.OnAuthChangeListener {
    companion object {
        // 1: Undefined, 2: P/A/S/M Mode, 3: Flexible Exposure Mode
        @JvmStatic fun _parse(value: String): Int {
            // The loop compares the value against each label in turn. An unknown string falls back
            // to 1; for example, "P/A/S/M Mode" gives 2 and "Manual" gives 1.
            for (type in 1..3) {
                if (getString(type) == value) {
                    return type
                }
            }
            return 1
        }
        @JvmStatic fun getString(type: Int): String {
            return when (type) {
                1 -> {
                    "Undefined"
                }
                2 -> {
                    "P/A/S/M Mode"
                }
                3 -> {
                    "Flexible Exposure Mode"
                }
                else -> {
                    // Codes outside 1 to 3 throw, so callers must pass only codes in that range,
                    // such as those from _parse.
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Does nothing when sLibrary or its mAppInfo is null. A null authInfo throws, as updateAuthInfo
     * needs one.
     */
    override fun onAuthUpdate(authInfo: AuthInfoHolder?) {
        val library = DataShareLibraryUtil.sLibrary ?: return

        val appInfo = library.mAppInfo
        appInfo?.takeIf { _ -> true }?.run {
            library.mAuthInfoAccessor.updateAuthInfo(this, authInfo!!)
        }
    }
}
