/*
 * Connects locally stored privacy-policy consent with the server. createOptInParam turns the three
 * stored opt-in flags into a JSON request body. updateLocalPpAgreedStatus writes a fetched
 * GetPrivacyPolicyResult back into shared preferences, including the same three flags, so a later
 * createOptInParam call reflects the server's answer. The two listener interfaces give callers a
 * success/failure pair, and one of them carries the fetched result.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.dalbelia.basemodule.BaseApplication

import org.json.JSONException
import org.json.JSONObject

object PrivacyPolicyRequestUtil {
    @JvmStatic
    fun createOptInParam(): JSONObject {
        val jsonObject = JSONObject()
        val app: BaseApplication = BaseApplication.getApp()
        try {
            val localSharedPref: SharedPreferenceReaderWriter? = SharedPreferenceReaderWriter.getInstance(app)
            val agreedDevelop: EnumSharedPreference? = EnumSharedPreference.agreedDevelop
            // Each flag is added only if its key has been stored, so an unset flag is left out
            // instead of being sent as false; with only agreedDevelop stored as true, the result
            // is {"optin_service_improvement_develop":true}.
            if (localSharedPref!!.contains(agreedDevelop)) {
                jsonObject.put("optin_service_improvement_develop", SharedPreferenceReaderWriter.getInstance(app)!!.getBoolean(agreedDevelop, false))
            }
            val localSharedPref2: SharedPreferenceReaderWriter? = SharedPreferenceReaderWriter.getInstance(app)
            val agreedCustomize: EnumSharedPreference? = EnumSharedPreference.agreedCustomize
            if (localSharedPref2!!.contains(agreedCustomize)) {
                jsonObject.put("optin_service_improvement_customize", SharedPreferenceReaderWriter.getInstance(app)!!.getBoolean(agreedCustomize, false))
            }
            val localSharedPref3: SharedPreferenceReaderWriter? = SharedPreferenceReaderWriter.getInstance(app)
            val agreedDelivery: EnumSharedPreference? = EnumSharedPreference.agreedDelivery
            if (localSharedPref3!!.contains(agreedDelivery)) {
                jsonObject.put("optin_notification_delivery", SharedPreferenceReaderWriter.getInstance(app)!!.getBoolean(agreedDelivery, false))
            }
        } catch (e: JSONException) {
            e.toString()
        }
        return jsonObject
    }

    @JvmStatic
    fun updateLocalPpAgreedStatus(result: GetPrivacyPolicyResult) {
        val sb = StringBuilder()
        sb.append("updateLocalPpAgreedInfo = ")
        sb.append(result)

        var agreedOptIn: GetPrivacyPolicyResult.OptInInfo? = result.agreedOptIn
        // An opt-in block that is not initialized is treated the same as a missing one.
        if (agreedOptIn == null || !agreedOptIn.isInitialized) {
            agreedOptIn = null
        }

        // Without opt-in data nothing is written, not even the version, region group or date, so
        // local state stays as it was.
        if (agreedOptIn == null) {
            return
        }
        val sb2 = StringBuilder()
        sb2.append("updateLocalOptInInfo = ")
        sb2.append(agreedOptIn)

        val app = BaseApplication.getApp()
        // Version, region group and date come from the top-level result; the three booleans below
        // come from the opt-in block and are the keys createOptInParam reads.
        SharedPreferenceReaderWriter.getInstance(app)!!.putInt(result.agreedVersion, EnumSharedPreference.agreedPpVersion)
        SharedPreferenceReaderWriter.getInstance(app)!!.putString(EnumSharedPreference.agreedPpRegionGroup, result.lastAgreedRegionGroup)
        SharedPreferenceReaderWriter.getInstance(app)!!.putString(EnumSharedPreference.agreedPpDate, result.agreedDate)
        SharedPreferenceReaderWriter.getInstance(app)!!.putBoolean(EnumSharedPreference.agreedDevelop, agreedOptIn.isAgreedServiceImprovementDevelop)
        SharedPreferenceReaderWriter.getInstance(app)!!.putBoolean(EnumSharedPreference.agreedCustomize, agreedOptIn.isAgreedServiceImprovementCustomize)
        SharedPreferenceReaderWriter.getInstance(app)!!.putBoolean(EnumSharedPreference.agreedDelivery, agreedOptIn.isAgreedNotificationDelivery)
    }

    /**
     * Result callback for a privacy-policy fetch: succeed hands over the parsed result, and failed
     * carries no detail.
     */
    interface GetPpUrlListener {
        fun failed()

        fun succeed(getPrivacyPolicyResult: GetPrivacyPolicyResult)
    }

    /**
     * Completion callback with no payload on either path.
     */
    interface UpdatePpDataListener {
        fun failed()

        fun succeed()
    }
}
