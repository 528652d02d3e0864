/*
 * Static helpers around the shared library held in sLibrary: region lists, the device region and
 * the user-selected region, a stored UUID, and the AuthUtil singleton. Most methods return an
 * empty map or null until sLibrary is assigned. getAuthInfo still returns AuthUtil in that case,
 * but without attaching auth info or a listener. Stored values are read from the DATA_SHARE
 * preferences through the contexts held by the library's accessors.
 */
package com.draratro.playmemories.mobile.common.dataShare

import android.text.TextUtils
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import jp.co.draratro.imagingedgemobile.library.datashare.ImagingEdgeAppsLibrary

object DataShareLibraryUtil {
    @JvmField var sLibrary: ImagingEdgeAppsLibrary? = null

    /**
     * Maps each country code to its name in the default locale. Locales sharing a country collapse
     * into one entry.
     */
    @JvmStatic fun getAvailableOsRegionList(): LinkedHashMap<String, String> {
        if (sLibrary == null) {
            return LinkedHashMap()
        }

        val localeList = Locale.getAvailableLocales()
        val availableRegionEnSet = mutableMapOf<String, String>()

        for (locale in localeList) {
            val displayCountry = Locale("", locale.country).getDisplayCountry(Locale.getDefault())
            // A locale is skipped when either its country code or its display name is empty.
            if ((!TextUtils.isEmpty(locale.country) && !TextUtils.isEmpty(displayCountry)).not()) {
                continue
            }
            availableRegionEnSet[locale.country] = displayCountry
        }

        val sortedMap = LinkedHashMap<String, String>()
        // The entries are sorted by display name through a list, and the LinkedHashMap then keeps
        // that order for callers.
        val entryList: MutableList<MutableMap.MutableEntry<String, String>> = LinkedList(availableRegionEnSet.entries)

        Collections.sort(entryList, object : Comparator<MutableMap.MutableEntry<String, String>> {
            override fun compare(o1: MutableMap.MutableEntry<String, String>?, o2: MutableMap.MutableEntry<String, String>?): Int {
                return o1!!.value.compareTo(o2!!.value)
            }
        })
        for (entry in entryList) {
            sortedMap[entry.key] = entry.value
        }
        return sortedMap
    }

    /**
     * 端末のデフォルトロケールの国/地域コードを返す。
     */
    @JvmStatic fun getOsRegion(): String? {
        if (sLibrary == null) {
            return null
        }
        return Locale.getDefault().country
    }

    /**
     * ユーザーが選択した地域を共有設定から返す。
     * @return 選択された地域 (未設定なら null)
     */
    @JvmStatic fun getUserSelectedRegion(): String? {
        if (sLibrary == null) {
            return null
        }
        return sLibrary!!.mUserSelectedRegionAccessor.mAppContext
            .getSharedPreferences("DATA_SHARE", 0)
            .getString("SELECTED_REGION", null)
    }

    @JvmStatic fun getUuid(): String? {
        // This returns null, and creates nothing, when sLibrary is null. Once a UUID is stored,
        // every later call returns that same value.
        val uuidAccessor = sLibrary?.mUuidAccessor ?: return null
        var uuid = uuidAccessor.mAppContext.getSharedPreferences("DATA_SHARE", 0).getString("UUID", null)
        // 未保存なら新しく生成して保存する
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
            uuidAccessor.mAppContext.getSharedPreferences("DATA_SHARE", 0).edit().putString("UUID", uuid).apply()
        }
        return uuid
    }

    @JvmStatic fun getAuthInfo(): AuthUtil {
        val authUtil = AuthUtil.sAuthUtil
        val webRequestManager = authUtil.mWebRequestManager
        val mRequestExecutor = webRequestManager.mRequestExecutor

        // 実行中のリクエストが無ければ WebRequestManager を作り直す
        if ((mRequestExecutor?.run { activeCount > 0 } == true).not()) {
            authUtil.mWebRequestManager = WebRequestManager()
        }

        if (sLibrary == null) {
            return authUtil
        }
        // authInfo is null when mAppInfo is null, and that null replaces any earlier mAuthInfo.
        val authInfo = sLibrary?.mAppInfo?.run {
            sLibrary?.mAuthInfoAccessor?.getAuthInfo(this)
        }
        // A new listener is attached on every call, so later auth updates flow back into the
        // library through onAuthUpdate.
        val listener = AuthChangeListener()

        authUtil.mAuthInfo = authInfo
        authUtil.mListener = listener
        return authUtil
    }
}
