/*
 * Records diagnostics for one Wi-Fi connection attempt in a single shared ConnectLogData, and
 * keeps a short history of these records as a JSON array in shared preferences. The expected order
 * is: writeLogBeforeWiFiConnection starts a new record with the target network and the current
 * network state; writeLogAfterWiFiConnection adds device, radio and post-connection details;
 * writeErrorInfo marks a failure; addSaveLog appends the record to the stored history and resets
 * the error. connectLogData, connectType and dhcpInfo are mutable state on this singleton that
 * every method reads or replaces, so calls from different threads share and can overwrite the same
 * record.
 */
package com.draratro.playmemories.mobile.analytics.connectlog

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.DateFormat
import com.gallenor.android.gms.internal.clearcut.ClassNameUtil
import com.gallenor.android.gms.internal.clearcut.WifiTetheringState
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.utility.BuildImage
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.wificonnection.WifiUtil
import com.dalbelia.basemodule.BaseApplication
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

/**
 * このクラスではカメラ接続エラーログを取得/保存する
 */
@SuppressLint("StaticFieldLeak")
object WiFiConnectErrorLogUtil {
    /**
     * 各項目の保存先オブジェクト
     */
    lateinit var connectLogData: ConnectLogData

    /**
     * 接続方式
     */
    lateinit var connectType: EnumConnectType

    /**
     * WifiManagerから取得したDHCP情報
     */
    lateinit var dhcpInfo: DhcpInfo

    /**
     * Runs on first access to the object. If getSystemService returns null, none of the three
     * lateinit fields is assigned, and any later read of connectLogData or dhcpInfo throws
     * UninitializedPropertyAccessException. connectType starts as Default and stays so until a
     * caller assigns it.
     */
    init {
        val wifi: WifiManager? =
            BaseApplication.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        wifi?.let {
            // The DhcpInfo is first read here. writeLogBeforeWiFiConnection and
            // writeLogAfterWiFiConnection read it again from WifiManager.
            dhcpInfo = it.dhcpInfo
            connectLogData = ConnectLogData()
            connectType = EnumConnectType.Default
        }
    }

    /**
     * ログをデータに追加するときに使用する
     */
    fun addSaveLog() {
        // Preference key that holds the whole history as one JSON array string; clearLog writes to
        // the same key.
        val enum = EnumSharedPreference.CameraConnectErrorLog
        AdbLog.trace()

        // Any exception here is printed and swallowed, such as malformed stored JSON or an
        // unassigned lateinit field. In that case nothing is saved and errorInfo is not reset to
        // Default.
        try {
            // Stored keys are camelCase, unlike the before_/after_ labels in getConnectLogContent,
            // so code that reads the saved history must use these names.
            val addLog = JSONObject().apply {
                put("guid", connectLogData.guid)
                put("date", connectLogData.date)
                put("region", connectLogData.region)
                put("lang", connectLogData.lang)
                put("model", connectLogData.model)
                put("os", connectLogData.os)
                put("build", connectLogData.build)
                put("isMobile", connectLogData.isMobile)
                put("appName", connectLogData.appName)
                put("appVersion", connectLogData.appVersion)
                put("buildScheme", connectLogData.buildScheme)
                put("logVersion", connectLogData.logVersion)
                put("networkInterface", connectLogData.networkInterface)
                put("beforeSsid", connectLogData.beforeSsid)
                put("beforeBssid", connectLogData.beforeBssid)
                put("beforeChannel", connectLogData.beforeChannel)
                put("beforeMacAddress", connectLogData.beforeMacAddress)
                put("beforeLinkSpeed", connectLogData.beforeLinkSpeed)
                put("beforeRssi", connectLogData.beforeRssi)
                put("afterSsid", connectLogData.afterSsid)
                put("afterBssid", connectLogData.afterBssid)
                put("afterChannel", connectLogData.afterChannel)
                put("afterMacAddress", connectLogData.afterMacAddress)
                put("afterLinkSpeed", connectLogData.afterLinkSpeed)
                put("afterRssi", connectLogData.afterRssi)
                put("beforeIpAddress", connectLogData.beforeIpAddress)
                put("beforeNetmask", connectLogData.beforeNetmask)
                put("beforeGateway", connectLogData.beforeGateway)
                put("beforeDns1", connectLogData.beforeDns1)
                put("beforeDns2", connectLogData.beforeDns2)
                put("afterIpAddress", connectLogData.afterIpAddress)
                put("afterNetmask", connectLogData.afterNetmask)
                put("afterGateway", connectLogData.afterGateway)
                put("afterDns1", connectLogData.afterDns1)
                put("afterDns2", connectLogData.afterDns2)
                put("connectToSsid", connectLogData.connectToSsid)
                put("connectToBssid", connectLogData.connectToBssid)
                put("connectType", connectLogData.connectType)
                put("errorInfo", connectLogData.errorInfo)
                put("isApMultiEnabled", connectLogData.isApMultiEnabled)
                put("isWifiTethering", connectLogData.isWifiTethering)
                put("isLocationEnabled", connectLogData.isLocationEnabled)
                put("simCarrierName1", connectLogData.simCarrierName1)
                put("simMccMnc1", connectLogData.simMccMnc1)
                put("simCarrierName2", connectLogData.simCarrierName2)
                put("simMccMnc2", connectLogData.simMccMnc2)
                put("simCarrierName3", connectLogData.simCarrierName3)
                put("simMccMnc3", connectLogData.simMccMnc3)
                put("mobileDataState", connectLogData.mobileDataState)
            }

            // An empty default means no history yet; clearLog also writes an empty string, so both
            // cases start a new array.
            val str = SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp()).getString(enum, "")
            val jsonArray = JSONArray()
            if (!TextUtils.isEmpty(str)) {
                // Only one oldest entry is dropped per call. With 5 stored entries, index 0 is
                // removed, leaving 4, and the new entry makes 5 again, so a history built only by
                // this method never exceeds five entries.
                val previousJsonArray = JSONArray(str)
                //既存のデータがあり長さが5以上の場合は先頭の古いログを削除
                if (previousJsonArray.length() >= 5) {
                    previousJsonArray.remove(0)
                }
                // Copies the surviving entries oldest first. getJSONObject throws if an element is
                // not an object, which sends control to the catch below.
                for (i in 0 until previousJsonArray.length()) {
                    jsonArray.put(previousJsonArray.getJSONObject(i))
                }
                // The string result is not used.
                previousJsonArray.toString()
                AdbLog.debug()
            }
            // The newest record is always the last element of the array.
            jsonArray.put(addLog)
            SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp()).putString(enum, jsonArray.toString())

            jsonArray.toString()
            // Reads the stack frame at index 3 and trims the caller's class name; the result is
            // discarded and has no effect on the stored data.
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
            //エラーログデータ初期化
            writeErrorInfo(EnumErrorInfo.Default)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ログデータを削除したいときに使用する
     */
    fun clearLog() {
        // After this, the next addSaveLog finds an empty string and starts a fresh array
        // containing only its own record.
        SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp()).putString(
            EnumSharedPreference.CameraConnectErrorLog, ""
        )
    }

    /**
     * ログの中身を取得
     */
    fun getConnectLogContent(): String {
        // Formats only the in-memory record, not the stored history, as one "key : value" line per
        // field. Before and after fields use snake_case labels such as before_ssid. Throws if
        // connectLogData was never assigned.
        val sb = StringBuilder()
        sb.append("guid").append(" : ").append(connectLogData.guid).append("\n")
        sb.append("date").append(" : ").append(connectLogData.date).append("\n")
        sb.append("region").append(" : ").append(connectLogData.region).append("\n")
        sb.append("lang").append(" : ").append(connectLogData.lang).append("\n")
        sb.append("model").append(" : ").append(connectLogData.model).append("\n")
        sb.append("os").append(" : ").append(connectLogData.os).append("\n")
        sb.append("build").append(" : ").append(connectLogData.build).append("\n")
        sb.append("isMobile").append(" : ").append(connectLogData.isMobile).append("\n")

        sb.append("appName").append(" : ").append(connectLogData.appName).append("\n")
        sb.append("appVersion").append(" : ").append(connectLogData.appVersion).append("\n")
        sb.append("buildScheme").append(" : ").append(connectLogData.buildScheme).append("\n")
        sb.append("logVersion").append(" : ").append(connectLogData.logVersion).append("\n")
        sb.append("networkInterface").append(" : ").append(connectLogData.networkInterface).append("\n")
        sb.append("before_ssid").append(" : ").append(connectLogData.beforeSsid).append("\n")
        sb.append("before_bssid").append(" : ").append(connectLogData.beforeBssid).append("\n")
        sb.append("before_channel").append(" : ").append(connectLogData.beforeChannel).append("\n")
        sb.append("before_macAddress").append(" : ").append(connectLogData.beforeMacAddress).append("\n")
        sb.append("before_linkSpeed").append(" : ").append(connectLogData.beforeLinkSpeed).append("\n")
        sb.append("before_rssi").append(" : ").append(connectLogData.beforeRssi).append("\n")
        //接続先のSSID
        sb.append("after_ssid").append(" : ").append(connectLogData.afterSsid).append("\n")
        //接続先のBSSID
        sb.append("after_bssid").append(" : ").append(connectLogData.afterBssid).append("\n")
        //接続先のチャンネル。現時点では未使用
        sb.append("after_channel").append(" : ").append(connectLogData.afterChannel).append("\n")
        sb.append("after_macAddress").append(" : ").append(connectLogData.afterMacAddress).append("\n")
        //接続先のリンク速度
        sb.append("after_linkSpeed").append(" : ").append(connectLogData.afterLinkSpeed).append("\n")
        //接続先のRSSI
        sb.append("after_rssi").append(" : ").append(connectLogData.afterRssi).append("\n")
        sb.append("before_ipAddress").append(" : ").append(connectLogData.beforeIpAddress).append("\n")
        sb.append("before_netmask").append(" : ").append(connectLogData.beforeNetmask).append("\n")
        sb.append("before_gateway").append(" : ").append(connectLogData.beforeGateway).append("\n")
        sb.append("before_dns1").append(" : ").append(connectLogData.beforeDns1).append("\n")
        sb.append("before_dns2").append(" : ").append(connectLogData.beforeDns2).append("\n")
        sb.append("after_ipAddress").append(" : ").append(connectLogData.afterIpAddress).append("\n")
        sb.append("after_netmask").append(" : ").append(connectLogData.afterNetmask).append("\n")
        sb.append("after_gateway").append(" : ").append(connectLogData.afterGateway).append("\n")
        sb.append("after_dns1").append(" : ").append(connectLogData.afterDns1).append("\n")
        sb.append("after_dns2").append(" : ").append(connectLogData.afterDns2).append("\n")
        //接続しようとしたwifi網のSSID
        sb.append("connectToSsid").append(" : ").append(connectLogData.connectToSsid).append("\n")
        //接続しようとしたwifi網のBSSID
        sb.append("connectToBssid").append(" : ").append(connectLogData.connectToBssid).append("\n")
        sb.append("connectType").append(" : ").append(connectLogData.connectType).append("\n")
        // String concatenation gives the same "key : value" line format as the appends above.
        sb.append("errorInfo : " + connectLogData.errorInfo + "\n")
        sb.append("isApMultiEnabled : " + connectLogData.isApMultiEnabled + "\n")
        sb.append("isWifiTethering : " + connectLogData.isWifiTethering + "\n")
        sb.append("isLocationEnabled : " + connectLogData.isLocationEnabled + "\n")
        sb.append("simCarrierName1").append(" : ").append(connectLogData.simCarrierName1).append("\n")
        sb.append("simMccMnc1").append(" : ").append(connectLogData.simMccMnc1).append("\n")
        sb.append("simCarrierName2").append(" : ").append(connectLogData.simCarrierName2).append("\n")
        sb.append("simMccMnc2").append(" : ").append(connectLogData.simMccMnc2).append("\n")
        sb.append("simCarrierName3").append(" : ").append(connectLogData.simCarrierName3).append("\n")
        sb.append("simMccMnc3").append(" : ").append(connectLogData.simMccMnc3).append("\n")
        sb.append("mobileDataState").append(" : ").append(connectLogData.mobileDataState).append("\n")

        // The result ends with a newline after the last field.
        return sb.toString()
    }

    /**
     * 12345～を123.123.123.～に変換する関数
     */
    fun intToIp(hostAddress: Int): String =
        "${hostAddress.and(0xff)}.${hostAddress.shr(8).and(0xff)}.${
            hostAddress.shr(16).and(0xff)
        }.${
            hostAddress.shr(24).and(0xff)
        }"

    /**
     * エラーがあるとき
     */
    fun isConnectError() = connectLogData.errorInfo != EnumErrorInfo.Default

    /**
     * エラーログを記載するときに使用
     */
    fun writeErrorInfo(errorInfo: EnumErrorInfo) {
        // Reads the caller's class name from stack frame 3; the value is discarded.
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        // This value persists until addSaveLog resets it to Default or
        // writeLogBeforeWiFiConnection replaces the whole record. isConnectError reports true for
        // any value other than Default.
        connectLogData.errorInfo = errorInfo
    }

    /**
     * wifi接続後にログを保存する関数。
     */
    fun writeLogAfterWiFiConnection() {
        AdbLog.trace()

        // guid and lang are always set to this fixed placeholder here, whatever they held before.
        connectLogData.guid = "<null>"
        // Local time in 24-hour form with a time zone name, taken when this method runs, not when
        // the connection attempt started.
        connectLogData.date = DateFormat.format(
            "yyyy/MM/dd HH:mm:ss z", Calendar.getInstance()
        ).toString()
        connectLogData.lang = "<null>"
        connectLogData.model = Build.MODEL ?: "<null>"
        connectLogData.os = DeviceUtil.getOsInfo() ?: "<null>"
        connectLogData.build = Build.ID ?: "<null>"
        //モバイルネットワークで接続しているかどうか
        val cm =
            BaseApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On Android 10 or later, the capabilities of the active network are checked for cellular
        // transport. On older versions, the legacy network type is compared with TYPE_MOBILE. If
        // there is no active network, the result is false on both paths.
        connectLogData.isMobile =
            if (BuildImage.isAndroid10OrLater()) cm.getNetworkCapabilities(cm.activeNetwork)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            else cm.getNetworkInfo(cm.activeNetwork)?.type == ConnectivityManager.TYPE_MOBILE
        // Fixed format version for the record, written into every saved entry.
        connectLogData.logVersion = "1.1"
        val networkInterfaceList = arrayListOf<String>()
        // Records the names of all interfaces in ArrayList.toString form, for example "[lo,
        // wlan0]". If enumeration throws, for example Collections.list on a null enumeration,
        // whatever names were collected so far are recorded, possibly "[]".
        connectLogData.networkInterface = try {
            for (networkInterface: NetworkInterface in Collections.list(
                NetworkInterface.getNetworkInterfaces()
            )) {
                networkInterfaceList.add(networkInterface.name)
            }
            networkInterfaceList.toString()
        } catch (e: Exception) {
            e.message
            ClassNameUtil.trimTag("NetworkInterfaceUtil")
            networkInterfaceList.toString()
        }
        connectLogData.afterSsid = WifiUtil.getCurrentlyConnectedSsid(false)
        connectLogData.afterBssid = WifiUtil.getBssid()
        // The after channel is always recorded as empty.
        connectLogData.afterChannel = ""
        connectLogData.afterMacAddress = WifiUtil.getMacAddress()
        // Link speed and RSSI are kept as strings so the record stores every field in the same
        // form.
        connectLogData.afterLinkSpeed = WifiUtil.getlinkSpeed().toString()
        connectLogData.afterRssi = WifiUtil.getRssi().toString()
        // The after address values come from a dhcpInfo read again from WifiManager here.
        (BaseApplication.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
            ?.let { dhcpInfo = it.dhcpInfo }
        // DhcpInfo addresses put the first octet in the low byte, so intToIp reads the low byte
        // first: 0x0101A8C0 gives 192.168.1.1. If WifiManager is null, the dhcpInfo read earlier
        // is reused here.
        connectLogData.afterIpAddress = intToIp(dhcpInfo.ipAddress)
        connectLogData.afterNetmask = intToIp(dhcpInfo.netmask)
        connectLogData.afterGateway = intToIp(dhcpInfo.gateway)
        connectLogData.afterDns1 = intToIp(dhcpInfo.dns1)
        connectLogData.afterDns2 = intToIp(dhcpInfo.dns2)
        // Copies the connection type the caller set on this object; if it was never set, Default
        // is recorded.
        connectLogData.connectType = connectType
        // Reads the stored flag; false is recorded when the preference has never been written.
        connectLogData.isApMultiEnabled = SharedPreferenceReaderWriter.getInstance(
            BaseApplication.getApp()
        ).getBoolean(
            EnumSharedPreference.ApMultiEnabled,
            false
        )
        // Read from a shared static flag at the moment of logging.
        connectLogData.isWifiTethering = WifiTetheringState.isTetheringEnabled
        // The location setting is captured because it is stored alongside the network state for
        // each attempt.
        connectLogData.isLocationEnabled = DeviceUtil.isGpsEnabled()

        val tm =
            BaseApplication.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only the default TelephonyManager is queried, so slot 1 holds its operator name and
        // MCC+MNC string, and slots 2 and 3 are always placeholders.
        connectLogData.simCarrierName1 = tm.networkOperatorName
        connectLogData.simMccMnc1 = tm.networkOperator
        connectLogData.simCarrierName2 = "<null>"
        connectLogData.simMccMnc2 = "<null>"
        connectLogData.simCarrierName3 = "<null>"
        connectLogData.simMccMnc3 = "<null>"
        // Stores the raw TelephonyManager data state constant as an integer.
        connectLogData.mobileDataState = tm.dataState
        // The string result is not used.
        connectLogData.toString()
        AdbLog.debug()
    }

    /**
     * wifi接続前にログを保存する関数。
     */
    fun writeLogBeforeWiFiConnection(ssid: String, bssid: String?) {
        AdbLog.trace()
        // A fresh record discards every earlier field, including errorInfo and all after values.
        // For this reason, this method must run before writeLogAfterWiFiConnection and
        // writeErrorInfo for the same attempt.
        connectLogData = ConnectLogData()
        connectLogData.connectToSsid = ssid
        // A null BSSID is stored as the literal placeholder, so the record never holds null for
        // this field.
        connectLogData.connectToBssid = bssid ?: "<null>"
        // These values describe the network the phone is on before switching, read at the time of
        // this call.
        connectLogData.beforeSsid = WifiUtil.getCurrentlyConnectedSsid(false)
        connectLogData.beforeBssid = WifiUtil.getBssid()
        connectLogData.beforeChannel = ""
        connectLogData.beforeMacAddress = WifiUtil.getMacAddress()
        connectLogData.beforeLinkSpeed = WifiUtil.getlinkSpeed().toString()
        connectLogData.beforeRssi = WifiUtil.getRssi().toString()
        // The before address values come from a dhcpInfo read again from WifiManager here.
        (BaseApplication.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
            ?.let { dhcpInfo = it.dhcpInfo }
        // Same byte order as the after values. If WifiManager is null, the dhcpInfo left by init
        // or by the previous call is reused, which can describe an older connection.
        connectLogData.beforeIpAddress = intToIp(dhcpInfo.ipAddress)
        connectLogData.beforeNetmask = intToIp(dhcpInfo.netmask)
        connectLogData.beforeGateway = intToIp(dhcpInfo.gateway)
        connectLogData.beforeDns1 = intToIp(dhcpInfo.dns1)
        connectLogData.beforeDns2 = intToIp(dhcpInfo.dns2)
        connectLogData.toString()
        AdbLog.debug()
    }
}
