/*
 * Shares sign-in credentials among a set of cooperating apps by picking whichever copy was updated
 * most recently. getAuthInfo asks each account-capable partner's content provider for its last
 * update time through getTimeData. It then reads the full credential row from the newest partner
 * through query, or falls back to this app's own preferences through getMyAuthInfo. When the
 * result carries a real update time, updateAuthInfo stores it locally and pushes it to every
 * partner provider that answers a query, unless some partner reports a later access-token validity
 * time. Missing or unreadable times are represented by -1 throughout.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.accessor

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import jp.co.draratro.imagingedgemobile.library.datashare.EnumImagingEdgeApps
import jp.co.draratro.imagingedgemobile.library.datashare.PartnerChecker
import jp.co.draratro.imagingedgemobile.library.datashare.pojo.AuthInfoHolder
import jp.co.draratro.imagingedgemobile.library.datashare.util.Consts
import jp.co.draratro.imagingedgemobile.library.datashare.util.SharedPreferenceUtil

/**
 * Reads and writes credential rows through the query helper and mAppContext inherited from
 * AbstractContentProviderAccessor.
 */
class AuthInfoAccessor(appContext: Context) : AbstractContentProviderAccessor(appContext) {

    fun getAuthInfo(appInfo: EnumImagingEdgeApps): AuthInfoHolder {
        // 最終更新時刻が最も新しい連携アプリを探す
        var targetProviderApp = appInfo
        // Starting at -1 means a partner whose getTimeData returns -1 can never be chosen, while
        // any real time wins. Example: partners reporting 100 and 250 select the one reporting
        // 250.
        var maxLastUpdateTime: Long = -1
        for (enumApp in EnumImagingEdgeApps.values()) {
            if (enumApp.isAccountAvailable() && PartnerChecker.isPartner(mAppContext, enumApp.packageName)) {
                val providerUri = enumApp.contentProviderUri
                val currentLastUpdateTime = getTimeData(providerUri, "last_update_time")
                // Strict less-than keeps the app that comes first in values() order when two
                // partners report the same time.
                if (maxLastUpdateTime < currentLastUpdateTime) {
                    targetProviderApp = enumApp
                    maxLastUpdateTime = currentLastUpdateTime
                }
            }
        }

        var authInfo = AuthInfoHolder()
        // Reached when no partner reported a usable time or the newest entry is the caller's own,
        // so local preferences become the source.
        if (targetProviderApp == appInfo) {
            authInfo = getMyAuthInfo()
        } else {
            val providerUri = targetProviderApp.contentProviderUri
            // The map's keys are the provider column names, and its values are the field tags
            // matched in the when block below.
            val projection = Consts.AUTH_INFO_CURSOR_MAP.keys.toTypedArray()

            val cursor = query(providerUri, projection)
            if (cursor != null) {
                var hasError = false
                try {
                for ((key, value) in Consts.AUTH_INFO_CURSOR_MAP) {
                    val index = cursor.getColumnIndex(key)
                    // One missing column makes the whole row unusable, so the partly filled holder
                    // is thrown away below in favour of local data.
                    if (index < 0) {
                        hasError = true
                        break
                    }
                    // Numeric columns may come back null, and those are stored as -1 in the
                    // branches below.
                    val data = cursor.getString(index)
                    when (value) {
                        "ACCESS_TOKEN" -> {
                            authInfo.accessToken = data
                        }
                        "ACCESS_TOKEN_TTL" -> {
                            authInfo.accessTokenTTL = data
                        }
                        "REFRESH_TOKEN" -> {
                            authInfo.refreshToken = data
                        }
                        "REFRESH_TOKEN_TTL" -> {
                            authInfo.refreshTokenTTL = data
                        }
                        "ACCESS_TOKEN_LAST_VALIDITY_TIME" -> {
                            authInfo.accessTokenLastValidityTime = data?.toLong() ?: -1
                        }
                        "SIGN_IN_LAST_SKIP_TIME" -> {
                            authInfo.signInLastSkipTime = data?.toLong() ?: -1
                        }
                        "LAST_UPDATE_TIME" -> {
                            authInfo.lastUpdateTime = data?.toLong() ?: -1
                        }
                        "USER_ID" -> {
                            authInfo.userId = data
                        }
                        "USER_ACCOUNT" -> {
                            authInfo.userAccount = data
                        }
                    }
                }
                } finally {
                    // Closed in finally so the cursor is released even when reading a column
                    // throws.
                    cursor.close()
                }
                if (hasError) {
                    authInfo = getMyAuthInfo()
                }
            } else {
                authInfo = getMyAuthInfo()
            }
        }
        // Only holders with a real update time are propagated; an empty local store yields -1, and
        // then nothing is written anywhere.
        if (authInfo.lastUpdateTime > -1) {
            updateAuthInfo(appInfo, authInfo)
        }
        return authInfo
    }

    /**
     * Absent strings become empty and absent times become -1, so every string field of the
     * returned holder is non-null.
     */
    fun getMyAuthInfo(): AuthInfoHolder {
        val authInfo = AuthInfoHolder()
        val shared = SharedPreferenceUtil(mAppContext)
        authInfo.accessToken = shared.get("ACCESS_TOKEN") ?: ""
        authInfo.accessTokenTTL = shared.get("ACCESS_TOKEN_TTL") ?: ""
        authInfo.refreshToken = shared.get("REFRESH_TOKEN") ?: ""
        authInfo.refreshTokenTTL = shared.get("REFRESH_TOKEN_TTL") ?: ""
        authInfo.accessTokenLastValidityTime = shared.get("ACCESS_TOKEN_LAST_VALIDITY_TIME")?.toLong() ?: -1
        authInfo.signInLastSkipTime = shared.get("SIGN_IN_LAST_SKIP_TIME")?.toLong() ?: -1
        authInfo.lastUpdateTime = shared.get("LAST_UPDATE_TIME")?.toLong() ?: -1
        authInfo.userId = shared.get("USER_ID") ?: ""
        authInfo.userAccount = shared.get("USER_ACCOUNT") ?: ""
        return authInfo
    }

    /**
     * Returns the named column's value as a Long. It returns -1 when the query gives no cursor,
     * when the column is absent, or when the value is null or not numeric.
     */
    fun getTimeData(uri: Uri, columnTitle: String): Long {
        var lastUpdateTime: Long = -1

        val cursor = query(uri, arrayOf(columnTitle))
        if (cursor != null) {
            val index = cursor.getColumnIndex(columnTitle)
            // Closed here because this early return skips the close at the end of the method.
            if (index < 0) {
                cursor.close()
                return lastUpdateTime
            }

            try {
                val data = cursor.getString(index)
                if (data != null) {
                    lastUpdateTime = data.toLong()
                }
            } catch (e: NumberFormatException) {
                // 数値に変換できない場合は -1 のまま
            }
        } else{
            return lastUpdateTime
        }
        cursor.close()
        return lastUpdateTime
    }

    /**
     * Writes the holder to this app's preferences when the caller's entry comes up in the loop
     * below, and to every other partner provider that answers a query. It first stamps the
     * holder's lastUpdateTime with the current time.
     */
    fun updateAuthInfo(appInfo: EnumImagingEdgeApps, holder: AuthInfoHolder) {
        var latestAccessTokenLastValidityTime: Long = -1
        for (enumApp in EnumImagingEdgeApps.values()) {
            if (enumApp.isAccountAvailable() && PartnerChecker.isPartner(mAppContext, enumApp.packageName)) {
                val providerUri = enumApp.contentProviderUri
                val currentAccessTokenLastValidityTime = getTimeData(providerUri, "access_token_last_validity_time")
                if (latestAccessTokenLastValidityTime < currentAccessTokenLastValidityTime) {
                    latestAccessTokenLastValidityTime = currentAccessTokenLastValidityTime
                }
            }
        }
        // 他のアプリがより新しいアクセストークンを持っている場合は更新しない
        if (latestAccessTokenLastValidityTime > holder.accessTokenLastValidityTime) {
            return
        }

        // One timestamp is shared by every write, so all copies carry the same lastUpdateTime,
        // which getAuthInfo later compares.
        val currentTimeMillis = System.currentTimeMillis()
        for (enumApp in EnumImagingEdgeApps.values()) {
            if (enumApp.isAccountAvailable()) {
                val providerUri = enumApp.contentProviderUri
                // Entries are matched by appName. The caller's own entry goes to preferences
                // rather than to a provider, and the partner check is not applied to it.
                if (enumApp.appName == appInfo.appName) {
                    holder.lastUpdateTime = currentTimeMillis
                    val shared = SharedPreferenceUtil(mAppContext)
                    // Null string fields are skipped, which leaves any earlier stored value in
                    // place, while the three time fields are always written as decimal text.
                    holder.accessToken?.let {
                        shared.put("ACCESS_TOKEN", it)
                    }
                    holder.accessTokenTTL?.let {
                        shared.put("ACCESS_TOKEN_TTL", it)
                    }
                    holder.refreshToken?.let {
                        shared.put("REFRESH_TOKEN", it)
                    }
                    holder.refreshTokenTTL?.let {
                        shared.put("REFRESH_TOKEN_TTL", it)
                    }
                    shared.put("ACCESS_TOKEN_LAST_VALIDITY_TIME", holder.accessTokenLastValidityTime.toString())
                    shared.put("SIGN_IN_LAST_SKIP_TIME", holder.signInLastSkipTime.toString())
                    shared.put("LAST_UPDATE_TIME", holder.lastUpdateTime.toString())
                    holder.userId?.let {
                        shared.put("USER_ID", it)
                    }
                    holder.userAccount?.let {
                        shared.put("USER_ACCOUNT", it)
                    }
                } else {
                    if (PartnerChecker.isPartner(mAppContext, enumApp.packageName)) {
                        val columnTitleArray: Array<String> = Consts.AUTH_INFO_CURSOR_MAP.keys.toTypedArray()

                        // The query only probes whether the provider answers. The cursor is closed
                        // at once and its contents are not read.
                        val cursor = query(providerUri, columnTitleArray)
                        if (cursor != null) {
                            cursor.close()
                            // The stamp is set on the holder itself, so the object getAuthInfo
                            // returns carries the new time.
                            holder.lastUpdateTime = currentTimeMillis
                            val resolver = mAppContext.contentResolver
                            val values = ContentValues()
                            holder.accessToken?.let {
                                values.put("access_token", it)
                            }
                            holder.accessTokenTTL?.let {
                                values.put("access_token_ttl", it)
                            }
                            holder.refreshToken?.let {
                                values.put("refresh_token", it)
                            }
                            holder.refreshTokenTTL?.let {
                                values.put("refresh_token_ttl", it)
                            }
                            values.put("access_token_last_validity_time", holder.accessTokenLastValidityTime.toString())
                            values.put("sign_in_last_skip_time", holder.signInLastSkipTime.toString())
                            values.put("last_update_time", holder.lastUpdateTime.toString())
                            holder.userId?.let {
                                values.put("user_id", it)
                            }
                            holder.userAccount?.let {
                                values.put("user_account", it)
                            }
                            // Uses the lower-case provider column names; passing no selection
                            // leaves the choice of rows to update to the provider.
                            resolver.update(providerUri, values, null, null)
                        }
                    }
                }
            }
        }
    }
}
