/*
 * Builds and sends an unauthenticated GET request for the app's privacy policy, then turns the
 * JSON reply into a GetPrivacyPolicyResult for the listener. request() builds the query from the
 * selected region, the device locale and the setting-mode flag. When an agreed policy version is
 * stored in shared preferences, it also adds the last agreed version, region and opt-in state. It
 * returns the HTTP status, or -1 on an HttpException. result() then parses the body held by
 * mHttpWebRequest, and onResponse passes the status and result to the listener.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request

import android.net.Uri
import android.text.TextUtils
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetPrivacyPolicyNotAuthContext
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyListener
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpException
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest
import com.draratro.playmemories.mobile.common.Consts
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.settings.privacypolicy.PrivacyPolicyRequestUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import java.util.Locale
import org.json.JSONException

class GetPrivacyPolicyNotAuthRequest(
    context: GetPrivacyPolicyNotAuthContext?,
    listener: GetPrivacyPolicyListener
) : WebRequestTask<GetPrivacyPolicyNotAuthContext, GetPrivacyPolicyListener, GetPrivacyPolicyResult>(
    null,
    context,
    listener,
    false
) {
    override fun onResponse(
        context: GetPrivacyPolicyNotAuthContext,
        status: WebRequestManager.ResponseStatus?,
        result: GetPrivacyPolicyResult?
    ) {
        StringBuilder("Result: ").append(result)
        mListener.onPrivacyPolicyResponse(status, result)
    }

    @Throws(InterruptedException::class)
    override fun request(): Int {
        var responseCode: Int
        // The path segment is filled with the fixed app id, so the URL ends in
        // /api/v1/terms/apps/iemobile/privacy_policy.
        val url: String = Consts.WEB_API_URL + String.format("/api/v1/terms/apps/%1\$s/privacy_policy", "iemobile")
        val request: HttpWebRequest = mHttpWebRequest
        val context = mContext
        // A Uri.Builder with no scheme or path serves only to percent-encode the parameters into a
        // query string.
        val builder: Uri.Builder = Uri.Builder()
            .appendQueryParameter("country", DataShareLibraryUtil.getUserSelectedRegion())
            .appendQueryParameter("lang", Locale.getDefault().toLanguageTag())
            .appendQueryParameter("is_setting_mode", context.isSettingMode.toString())
        // -1 is the default when no version has been stored, and it is the value checked below.
        val acceptedPpVersion = SharedPreferenceReaderWriter.getInstance(context.context)
            .getInt(-1, EnumSharedPreference.agreedPpVersion)
        val lastPpRegionGroup = SharedPreferenceReaderWriter.getInstance(context.context)
            .getString(EnumSharedPreference.agreedPpRegion, null)
        if (acceptedPpVersion != -1) {
            // 同意済みの PP バージョンが保存されていれば、前回の同意情報とオプトイン状態もあわせて送信する。
            builder.appendQueryParameter("last_version", acceptedPpVersion.toString())
                .appendQueryParameter("last_agree_country", lastPpRegionGroup)
            val optInParamJson = PrivacyPolicyRequestUtil.createOptInParam()
            // JSONObject.length() counts keys, so an opt-in object with no keys gives an empty
            // string and last_optin is left out.
            val postData =
                if (optInParamJson.length() != 0) optInParamJson.toString() else ""
            if (!TextUtils.isEmpty(postData)) {
                builder.appendQueryParameter("last_optin", postData)
            }
        }
        // 先頭の '?' を取り除いたクエリ文字列
        val httpParam = builder.toString().substring(1)
        try {
            responseCode = request.sendRequest("GET", url, httpParam)
        } catch (e: HttpException) {
            e.printStackTrace()
            // -1 marks a transport failure, which no HTTP status can equal.
            responseCode = -1
        }
        return responseCode
    }

    override fun result(): GetPrivacyPolicyResult? {
        var result: GetPrivacyPolicyResult? = null
        try {
            // Any parse failure leaves result null, so the listener can receive a null result
            // together with the status.
            result = GetPrivacyPolicyResult(mHttpWebRequest.bodyJson)
        } catch (e: JSONException) {
            e.toString()
        } catch (e: Exception) {
        }
        return result
    }
}
