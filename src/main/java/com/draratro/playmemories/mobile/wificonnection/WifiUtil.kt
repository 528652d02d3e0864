/*
 * Reads the current Wi-Fi state (SSID, BSSID, gateway, RSSI, link speed, MAC address and saved
 * network configurations) through one shared singleton, and picks a different query path for each
 * API level. mWifiManager and mConnectivityManager must be assigned before any query, and setting
 * mIsDestroyed makes most getters return "", 0, -1 or false without touching either manager. On
 * API 28 and below, physical connection is judged from NetworkInfo.DetailedState, via
 * getCurrentNetworkDetailedStatePieOrEarlier and then isPhysicallyConnectedPieOrEarlier. On 29–30
 * it is judged from the supplicant state, and on 31+ SSIDs come from ConnectionObserver's
 * network-to-SSID map, locked on the map itself. Saved configurations are looked up through
 * getLatestWifiConfigurationFromSsidPieOrEarlier, which filters
 * getWifiConfigurationsFromSsidPieOrEarlier.
 */
package com.draratro.playmemories.mobile.wificonnection

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiAssert
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import com.dalbelia.basemodule.BaseApplication

object WifiUtil {
    // 接続中のカメラのSSID。未設定の場合は空文字
    var mConnectingCameraSSID = ""
    /**
     * Both lateinit managers must be assigned before the first query, because no method here
     * checks whether they are initialized.
     */
    lateinit var mConnectivityManager: ConnectivityManager
    /**
     * Only the getters that test this flag short-circuit.
     * getCurrentNetworkDetailedStatePieOrEarlier, isConnected on API 31+, isValidBssid and
     * getWifiConfigurationsFromSsidPieOrEarlier still run when it is true.
     */
    var mIsDestroyed: Boolean = false
    lateinit var mWifiManager: WifiManager

    /**
     * Converts the SSID to unquoted string.
     *
     * @param ssid unquoting target.
     * @return Returns the possible quote marks removed SSID.
     */
    internal fun convertToUnquotedString(ssid: String): String {
        // An empty input is logged and returned as "".
        if (ssid.isEmpty()) {
            AdbWifiLog.debug("ssid is empty")
            return ""
        }
        // Strips one pair of quotes only when both ends are quoted, so "\"Cam\"" becomes "Cam"
        // while "Cam" and "\"Cam" come back unchanged.
        return if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid.substring(1, ssid.length - 1)
        } else ssid
    }

    /**
     * Gets the BSSID of the access point that is currently connected.
     *
     * @return Returns the BSSID of the access point that is currently connected.
     * If the BSSID is not available, returns an empty string.
     */
    fun getBssid(): String {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return ""
        }
        // The platform BSSID may be null when there is no association, and that case is mapped to
        // "".
        return mWifiManager.connectionInfo.bssid ?: ""
    }

    /**
     * フレームワークのライフサイクルにおける最新の[NetworkInfo.DetailedState]を取得する。
     *
     * @return フレームワークのライフサイクルにおける最新のWi-Fiの状態。 この関数の実行中にエラーが発生した場合は [NetworkInfo.DetailedState.FAILED] を返す。
     */
    fun getCurrentNetworkDetailedStatePieOrEarlier(): NetworkInfo.DetailedState {

        // FAILED is returned here so that isPhysicallyConnectedPieOrEarlier treats newer devices
        // as not connected.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // Pieより後のバージョンでは使用しない
            AdbWifiLog.error("later than Pie")
            return NetworkInfo.DetailedState.FAILED
        }
        // Wi-Fiが有効でない場合は、取得しない
        if (!mWifiManager.isWifiEnabled) {
            AdbWifiLog.error("wifi is disable")
            return NetworkInfo.DetailedState.FAILED
        }

        // Stays null until a matching Wi-Fi network yields a state.
        var state: NetworkInfo.DetailedState? = null
        // ConnectivityManagerが提供するネットワークのリストを取得
        val networks: Array<Network> = mConnectivityManager.getAllNetworks()

        // The first network with Wi-Fi transport and without the P2P capability wins, and the
        // break ignores any later ones. If that network's NetworkInfo is null, state stays null
        // and DISCONNECTED is returned.
        for (network in networks) {
            // NetworkCapabilitiesが取得できないネットワークはスキップする
            val capabilities: NetworkCapabilities =
                mConnectivityManager.getNetworkCapabilities(network) ?: continue
            // ConnectivityManagerからWifiに対応するネットワークの情報(NetworkInfo)を取得し、DetailedStateの格納をトライ
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) // Wi-fi networkであること
                && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_WIFI_P2P) // Wi-Fi P2Pでないこと
            ) {
                val networkInfo: NetworkInfo? = mConnectivityManager.getNetworkInfo(network)
                state = networkInfo?.detailedState
                break
            }
        }

        // ConnectivityManagerが提供する値が見つからない場合DISCONNECTEDを返す
        return state ?: NetworkInfo.DetailedState.DISCONNECTED
    }

    /**
     * 現在Wi-Fiにより接続されているアクセスポイントのゲートウェイのアドレスを取得する。
     *
     * @return 現在Wi-Fiにより接続されているアクセスポイントのゲートウェイのアドレス。 接続しているゲートウェイがない場合は、空文字が返る
     */
    @JvmStatic
    fun getCurrentlyConnectedDefaultGateway(): String {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return ""
        }
        // API 28 and below use the detailed-state check, while newer versions require the
        // supplicant state to be COMPLETED.
        if (Build.VERSION.SDK_INT <= 28) {
            if (!isPhysicallyConnectedPieOrEarlier(
                    getCurrentNetworkDetailedStatePieOrEarlier()
                )
            ) {
                AdbWifiLog.debug("wifi is not physically connected")
                return ""
            }
        } else {
            if (mWifiManager.connectionInfo.supplicantState != SupplicantState.COMPLETED) {
                AdbWifiLog.debug("wifi is not physically connected")
                return ""
            }
        }
        val gateway = mWifiManager.dhcpInfo.gateway
        return "${gateway and 0xff}.${gateway ushr 8 and 0xff}.${gateway ushr 16 and 0xff}.${gateway ushr 24 and 0xff}"
    }

    /**
     * 現在接続されているSSIDを取得する。
     *
     * @param checkPhysicalConnection TRUEの場合、物理的に接続している状態かを確認する。
     * @return 現在接続されているSSID。 物理的に接続している状態ではない / SSIDが0x... / 何かしらのエラー などの場合は空文字が返ってくる。
     */
    @JvmStatic
    fun getCurrentlyConnectedSsid(checkPhysicalConnection: Boolean): String {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return ""
        }

        // API 28 and below, and 29–30, apply the optional physical check and then fall through to
        // connectionInfo.ssid. API 31+ never reads connectionInfo and ignores
        // checkPhysicalConnection.
        if (Build.VERSION.SDK_INT <= 28) {
            if (checkPhysicalConnection && !isPhysicallyConnectedPieOrEarlier(
                    getCurrentNetworkDetailedStatePieOrEarlier()
                )
            ) {
                AdbWifiLog.debug("wifi is not physically connected")
                return ""
            }
        } else if (Build.VERSION.SDK_INT >= 31) {
            // 接続中のカメラのSSIDが設定されており、そのSSIDで接続済みの場合はそれを返す
            if (!TextUtils.isEmpty(mConnectingCameraSSID) && isConnected(mConnectingCameraSSID)) {
                return mConnectingCameraSSID
            }
            // wlan0を使用しているネットワークのSSIDを返す
            synchronized(ConnectionObserver.mNetwork2SsidMap) {
                for (network in ConnectionObserver.mNetwork2SsidMap.keys) {
                    val lp: LinkProperties = ConnectionObserver.mConnectivityManager.getLinkProperties(network) ?: continue
                    // Only the interface named "wlan0" counts. A network whose map value is null
                    // is skipped, and the first non-null SSID found is returned.
                    if (lp.interfaceName == "wlan0") {
                        ConnectionObserver.mNetwork2SsidMap[network]?.let { return it }
                    }
                }
            }
            return ""
        } else {
            if (checkPhysicalConnection && mWifiManager.connectionInfo.supplicantState != SupplicantState.COMPLETED) {
                AdbWifiLog.debug("wifi is not physically connected")
                return ""
            }
        }

        val ssid = mWifiManager.connectionInfo.ssid
        val unquotedSsid: String =
            convertToUnquotedString(ssid)
        // An SSID of exactly "0x" is treated as not connected, as the doc comment states, and
        // gives "".
        if ("0x" == unquotedSsid) {
            AdbWifiLog.debug("wifi is not physically connected. ssid=$unquotedSsid")
            return ""
        }
        return unquotedSsid
    }

    /**
     * 指定されたSSIDのネットワーク設定のうち、networkIdに基づいて1つを取得する。
     *
     * @param ssid 対象SSID。
     * @return 選択されたネットワーク設定。 存在しない場合はnull。
     */
    internal fun getLatestWifiConfigurationFromSsidPieOrEarlier(ssid: String): WifiConfiguration? {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // Pieより後のバージョンでは使用しない
            AdbWifiLog.error("later than Pie")
            return null
        }
        // The list is fetched before the branch, and both branches only select from it.
        val list: List<WifiConfiguration> = getWifiConfigurationsFromSsidPieOrEarlier(ssid)
        if (shouldUseOldWifiConfigurationPieOrEarlier()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // Pieより後のバージョンでは使用しない
                AdbWifiLog.error("later than Pie")
                return null
            }
            if (!list.isEmpty()) {
                var latest = list[0]
                // The comparison is strict, so among equal networkIds the earliest entry in the
                // list is kept.
                for (config in list) {
                    // networkIdが最も小さい設定を選ぶ
                    if (latest.networkId > config.networkId) {
                        latest = config
                    }
                }
                return latest
            }
            AdbWifiLog.error("WifiConfiguration list is empty")
            return null
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // Pieより後のバージョンでは使用しない
                AdbWifiLog.error("later than Pie")
                return null
            }
            if (!list.isEmpty()) {
                var oldest = list[0]
                for (config in list) {
                    // networkIdが最も大きい設定を選ぶ
                    if (oldest.networkId < config.networkId) {
                        oldest = config
                    }
                }
                return oldest
            }
            AdbWifiLog.error("WifiConfiguration list is empty")
            return null
        }
    }

    /**
     * Gets MAC address.
     *
     * @return Wi-Fi MAC address
     * If the location permission has not been granted,
     * returns an empty string.
     */
    fun getMacAddress(): String {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return ""
        }
        val wifiManager = mWifiManager
        // The permission is checked against the application context, and without fine location ""
        // is returned instead of the platform value.
        return if (ActivityCompat.checkSelfPermission(
                BaseApplication.getApp(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ""
        } else wifiManager.connectionInfo.macAddress

    }

    /**
     * Gets RSSI.
     *
     * @return The RSSI
     */
    fun getRssi(): Int {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return 0
        }
        // The raw platform RSSI is returned, and 0 is reserved for the destroyed case.
        return mWifiManager.connectionInfo.rssi
    }

    /**
     * Gets the SSID of the Wi-Fi connection info.
     *
     * @return Returns the SSID without quote marks.
     * <br></br>
     * Returns an empty string if this is destroyed or the SSID is not available.
     */
    fun getSsid(): String {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return ""
        }
        val ssid = mWifiManager.connectionInfo.ssid
        // A null platform SSID is turned into "", which convertToUnquotedString then logs and
        // returns.
        return convertToUnquotedString(ssid ?: "")
    }

    /**
     * 指定されたSSIDのすべてのネットワーク設定を取得する。
     *
     * @param ssid 対象SSID
     * @return すべてのネットワーク設定。 存在しない場合は空のArrayList。 位置情報の権限がない場合も空のArrayList。
     */
    internal fun getWifiConfigurationsFromSsidPieOrEarlier(ssid: String): ArrayList<WifiConfiguration> {
        // The parameter is copied into a var so it can be rewritten into its quoted form.
        var ssid = ssid
        val retval = ArrayList<WifiConfiguration>()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // Pieより後のバージョンでは使用しない
            AdbWifiLog.error("later than Pie")
            return retval
        }
        if (ssid.isEmpty()) {
            AdbWifiLog.error("SSID is empty")
            return retval
        }
        val wifiManager = mWifiManager
        if (ActivityCompat.checkSelfPermission(
                BaseApplication.getApp(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without fine location the empty list is returned, just as when there are no matches.
            return retval
        }
        // A null configuredNetworks result also gives the empty list.
        val list = wifiManager.configuredNetworks ?: // 存在しないなら空のリストを返す
        return retval
        // ダブルクォーテーションで囲む
        if (!ssid.startsWith("\"") || !ssid.endsWith("\"")) {
            // config.SSID is compared verbatim with the quoted form, so "Cam" becomes "\"Cam\""
            // while an already quoted value is left as is.
            ssid = "\"$ssid\""
        }
        // Every matching entry is collected in configuredNetworks order, and duplicates are kept.
        for (config in list) {
            if (config.SSID != null
                && config.SSID == ssid
            ) {
                retval.add(config)
                continue
            }
        }
        return retval
    }

    /**
     * Gets link speed in Mbps.
     *
     * @return The link speed
     */
    fun getlinkSpeed(): Int {
        if (mIsDestroyed) {
            AdbWifiLog.debug("getlinkSpeed(): WifiUtil is destroyed")
            // -1 marks the destroyed case, unlike getRssi, which uses 0.
            return -1
        }
        return mWifiManager.connectionInfo.linkSpeed
    }

    /**
     * 指定SSIDにより接続済みか。
     *
     * @param ssid 対象SSID
     * @return TRUEは指定SSIDにより接続済み。
     */
    fun isConnected(ssid: String?): Boolean {
        // A null or empty SSID is never considered connected.
        if (ssid.isNullOrEmpty()) {
            return false
        }
        // On API 31+, the answer is membership among all tracked networks' SSIDs, not only
        // wlan0's, and mIsDestroyed is not consulted. Older versions compare against the SSID read
        // with the physical check enabled.
        if (Build.VERSION.SDK_INT >= 31) {
            synchronized(ConnectionObserver.mNetwork2SsidMap) {
                return ConnectionObserver.mNetwork2SsidMap.containsValue(ssid)
            }
        } else {
            return ssid == getCurrentlyConnectedSsid(true)
        }
    }

    /**
     * Wi-FiのAPに対して物理的に接続されているか否かを取得する。
     *
     * @param state フレームワークのライフサイクルが提供する最新のWi-Fiの状態。
     * @return TRUEはWi-FiのAPに対して物理的に接続されている場合。 それ以外はFALSE。
     */
    internal fun isPhysicallyConnectedPieOrEarlier(state: NetworkInfo.DetailedState): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // Pieより後のバージョンでは使用しない
            AdbWifiLog.error("later than Pie")
            return false
        }
        // CONNECTED, VERIFYING_POOR_LINK and CAPTIVE_PORTAL_CHECK count as associated, and every
        // other state, such as OBTAINING_IPADDRESS, gives false.
        when (state) {
            NetworkInfo.DetailedState.CONNECTED, NetworkInfo.DetailedState.VERIFYING_POOR_LINK, NetworkInfo
                .DetailedState.CAPTIVE_PORTAL_CHECK -> return true
            else -> return false
        }
    }

    /**
     * Checks whether a bssid is valid.
     *
     * @param bssid
     *
     * @return true if the bssid is a valid address.
     * false if it is null, malformed, the broadcast address (FF:FF:FF:FF:FF:FF)
     * or the default address (02:00:00:00:00:00).
     */
    fun isValidBssid(bssid: String?): Boolean {
        // MacAddress is not available at API 27 and below, so those versions hit the assertion
        // hook and get false.
        if (Build.VERSION.SDK_INT <= 27) {
            AdbWifiAssert.shouldNeverReachHere("The class MacAddress is not supported.")
            return false
        }
        if (bssid == null) {
            return false
        }
        val macAddress: MacAddress
        try {
            macAddress = MacAddress.fromString(bssid)
            // A broadcast-type address is rejected before the fixed-address comparison.
            if (macAddress.addressType == MacAddress.TYPE_BROADCAST) {
                AdbWifiLog.debug("bssid is broadcast address: $bssid")
                return false
            }
            // The comparison is by MacAddress value, so any letter case of the input string
            // matches.
            if (macAddress == MacAddress.fromString("02:00:00:00:00:00")) {
                AdbWifiLog.debug("bssid is default address: $bssid")
                return false
            }
            AdbWifiLog.debug("bssid is valid address: $bssid")
            return true
        } catch (e: IllegalArgumentException) {
            AdbWifiAssert.shouldNeverReachHere(e)
        }
        return false
    }

    /**
     * Uses the supplicant COMPLETED check at every API level, unlike getCurrentlyConnectedSsid,
     * and returns false when destroyed.
     */
    val isWifiConnected: Boolean get() {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return false
        }
        return mWifiManager.connectionInfo.supplicantState == SupplicantState.COMPLETED
    }

    /**
     * Determines whether old [WifiConfiguration]s should be used.
     *
     * @return Pie以前の場合のみTRUE。 破棄済みの場合やPieより後の場合はFALSE。
     */
    fun shouldUseOldWifiConfigurationPieOrEarlier(): Boolean {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return false
        }
        // Returns true only when not destroyed and the API is 28 or below.
        // getLatestWifiConfigurationFromSsidPieOrEarlier uses this result to choose between the
        // smallest and the largest networkId.
        if (Build.VERSION.SDK_INT <= 28) {
            return true
        }
        AdbWifiLog.error("later than Pie")
        return false
    }
}
