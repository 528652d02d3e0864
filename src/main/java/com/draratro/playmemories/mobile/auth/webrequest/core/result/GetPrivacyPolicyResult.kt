/*
 * Holds the parsed reply to a privacy policy request: the policy URL, region group, version,
 * server date and whether the user must agree again, plus the user's last agreement when the reply
 * has one. The init block reads the required keys first and reads the agreement keys only when
 * "agreed_date" is present. An exception stops parsing where it happens, so later fields keep
 * their defaults. The nested OptInInfo carries three opt-in flags and is built either from a JSON
 * object or from the values stored in shared preferences.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.result

import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.dalbelia.basemodule.BaseApplication
import org.json.JSONException
import org.json.JSONObject

class GetPrivacyPolicyResult(jsonObject: JSONObject) {
    var agreedDate = ""

    /**
     * PP バージョン<br></br>
     * 最後にオプトインを同意した際の PP バージョンを取得します。<br></br>
     * -1 を返した場合は未同意です。
     */
    var agreedVersion = -1
    /**
     * Null when the reply has no agreed_date or its agreed_optin is null.
     */
    var agreedOptIn: OptInInfo? = null
    var lastAgreedRegionGroup = ""
    var isUpdateNeeded = false
    var serverDate: String? = null
    var url: String? = null
    var regionGroup: String? = null
    var ppVersion = 0

    /**
     * An OptInInfo with isInitialized false prints as null, whether it came from a failed parse or
     * from the no-argument constructor.
     */
    override fun toString(): String {
        return "URL: " + url +
                ", RegionGroup: " + regionGroup +
                ", PP Version: " + ppVersion +
                ", ServerDate: " + serverDate +
                ", IsUpdateNeeded: " + isUpdateNeeded +
                ", mAgreeDate: " + agreedDate +
                ", mAgreedVersion: " + agreedVersion +
                ", LastAgreedRegionGroup" + lastAgreedRegionGroup +
                ", mAgreedOptIn: " + agreedOptIn.run { if (this != null && !this.isInitialized) { null } else this }
    }

    class OptInInfo {
        var isAgreedNotificationDelivery = false
        var isAgreedServiceImprovementCustomize = false
        var isAgreedServiceImprovementDevelop = false
        var isInitialized = false

        /**
         * Flags are assigned one at a time, so a missing key keeps the flags read before it; e.g.
         * a missing optin_service_improvement_customize leaves develop set and the other two
         * false.
         */
        constructor(jsonObject: JSONObject) {
            try {
                isAgreedServiceImprovementDevelop =
                    jsonObject.getBoolean("optin_service_improvement_develop")
                isAgreedServiceImprovementCustomize =
                    jsonObject.getBoolean("optin_service_improvement_customize")
                isAgreedNotificationDelivery = jsonObject.getBoolean("optin_notification_delivery")

                // jsonObject が問題なければ初期化済み
                isInitialized = true
            } catch (e: JSONException) {
                // 呼び出し元に例外を伝播させるとアプリがクラッシュします
                // 値を入れなかった場合は isInitialized が false になって返されるので
                // 呼び出し元は isInitialized をもとにデータが正しく受け取れたかを判断する必要があります
                e.toString()
            }
        }

        /**
         * 保存されているオプトイン情報から作成する。未設定の項目は拒否として扱う。
         */
        constructor() {
            val sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp())
            isAgreedServiceImprovementDevelop =
                sharedPreferenceReaderWriter.getBoolean(EnumSharedPreference.agreedDevelop, false)
            isAgreedServiceImprovementCustomize =
                sharedPreferenceReaderWriter.getBoolean(EnumSharedPreference.agreedCustomize, false)
            isAgreedNotificationDelivery =
                sharedPreferenceReaderWriter.getBoolean(EnumSharedPreference.agreedDelivery, false)
            isInitialized = false
        }

        override fun toString(): String {
            return ("{ ServiceImprovementDevelop: " + isAgreedServiceImprovementDevelop
                    + ", ServiceImprovementCustomize: " + isAgreedServiceImprovementCustomize
                    + ", NotificationDelivery: " + isAgreedNotificationDelivery + " }")
        }

        /**
         * Compares only the three flags and ignores isInitialized, so a parsed instance equals one
         * loaded from preferences with the same flags.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is OptInInfo) {
                return false
            }

            return (other.isAgreedServiceImprovementDevelop == isAgreedServiceImprovementDevelop
                    && other.isAgreedServiceImprovementCustomize == isAgreedServiceImprovementCustomize
                    && other.isAgreedNotificationDelivery == isAgreedNotificationDelivery)
        }

        /**
         * Hashes the toString() text, which holds exactly the three flags that equals compares, so
         * equal objects get equal hashes.
         */
        override fun hashCode(): Int = toString().hashCode()
    }

    init {
        try {
            url = jsonObject.getString("url")
            regionGroup = jsonObject.getString("region_group")
            // A missing or unconvertible key throws JSONException, which the catch below absorbs;
            // e.g. a missing version leaves ppVersion 0 and every later field at its default.
            ppVersion = jsonObject.getInt("version")
            serverDate = jsonObject.getString("server_date")
            isUpdateNeeded = jsonObject.getBoolean("is_update_needed")
            if (jsonObject.has("agreed_date")) {
                agreedDate = jsonObject.getString("agreed_date")
                // isNull is also true for a missing key, so an absent agreed_version keeps -1.
                if (!jsonObject.isNull("agreed_version")) {
                    agreedVersion = jsonObject.getInt("agreed_version")
                }
                if (!jsonObject.isNull("agreed_optin")) {
                    agreedOptIn = OptInInfo(jsonObject.getJSONObject("agreed_optin"))
                }
                // A missing key here throws after the fields above were set, leaving
                // lastAgreedRegionGroup empty.
                lastAgreedRegionGroup = jsonObject.getString("last_agreed_region_group")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
