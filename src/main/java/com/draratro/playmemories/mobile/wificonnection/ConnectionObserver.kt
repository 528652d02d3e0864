/*
 * Tracks Wi‑Fi, airplane-mode, scan-result and network-connectivity state, and passes each change
 * on to registered IConnectionObserverCallback listeners. System broadcasts arrive through
 * mBroadcastReceiver, which stores the new state in the m-prefixed fields before notifying.
 * Network events arrive through mNetworkCallback or, on API 31 and later, mNetworkCallback12,
 * which also records each network's SSID. New listeners are immediately replayed the stored state.
 * All of this is gated by mIsDestroyed, which starts true; destroy unregisters both sources,
 * re-enables entries from mWifiConfigurationMap on API 28 and earlier, and then tears down the
 * sibling connection objects.
 */
package com.draratro.playmemories.mobile.wificonnection

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gallenor.android.gms.internal.clearcut.WifiTetheringState
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import com.dalbelia.basemodule.BaseApplication

/**
 * The implementation class for observing some kinds of changes of connecting state.
 */
object ConnectionObserver {

    const val WLAN0 = "wlan0"

    lateinit var mApplication: Application

    /**
     * Plain ArrayList, so adding the same callback twice makes it receive every event twice.
     */
    val mCallbacks = ArrayList<IConnectionObserverCallback>()

    lateinit var mConnectivityManager: ConnectivityManager

    /**
     * These stored states are what addConnectionObserverListener replays to a new listener, so the
     * receiver updates them before notifying anyone.
     */
    var mIsAirplaneModeEnabled = false

    var mIsBroadcastReceiverRegistered = false

    /**
     * Starts true; while it is true the receiver, the listener methods and the two query methods
     * return early, and destroy sets it back to true.
     */
    var mIsDestroyed = true

    var mIsNetworkCallbackRegistered = false

    var mIsScanResultAvailable = false

    var mIsWifiEnabled = false

    /**
     * Filled only by mNetworkCallback12 on API 31+, keyed by Network with SSIDs stored without
     * surrounding quotes; the callbacks touch it only under its own lock.
     */
    val mNetwork2SsidMap = mutableMapOf<Network, String>()

    /**
     * Deduplicated SSIDs from the latest scan; this same list instance is handed to callbacks, so
     * they see later clears and refills rather than a snapshot.
     */
    val mScanResultSsidList = ArrayList<String>()

    lateinit var mWifiManager: WifiManager

    lateinit var mWifiRestoreAction: IWifiRestoreAction

    /**
     * SSID-to-status entries read by the restore pass in destroy; entries with status Disable are
     * skipped there.
     */
    val mWifiConfigurationMap = mutableMapOf<String, EnumWifiStatus>()

    val mBroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            // Broadcasts that arrive while the flag is true are dropped without touching any
            // stored state.
            if (mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                return
            }
            when (intent?.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // Only WIFI_STATE_ENABLED counts as on; ENABLING, DISABLING, UNKNOWN or a
                    // missing extra all lead to onWifiDisabled.
                    mIsWifiEnabled = intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED
                    for (callback in mCallbacks) {
                        if (mIsWifiEnabled) {
                            callback.onWifiEnabled()
                        } else {
                            callback.onWifiDisabled()
                        }
                    }
                }
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                    val permission = Manifest.permission.ACCESS_FINE_LOCATION
                    // Without fine-location permission the event is ignored, and the previous list
                    // and flag stay unchanged.
                    if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(mApplication, permission)) {
                        return
                    }
                    mScanResultSsidList.clear()
                    for (scanResult in mWifiManager.scanResults) {
                        // Several access points can share an SSID; scan results A, B, A give the
                        // list A, B, ordered by first appearance.
                        if (!mScanResultSsidList.contains(scanResult.SSID)) {
                            mScanResultSsidList.add(scanResult.SSID)
                        }
                    }
                    // Set before notifying, so a listener added later is replayed these results.
                    mIsScanResultAvailable = true
                    for (callback in mCallbacks) {
                        callback.onScanResultsAvailable(mScanResultSsidList)
                    }
                }
                Intent.ACTION_AIRPLANE_MODE_CHANGED -> {
                    // Reads the global setting through isAirplaneModeEnabled rather than taking a
                    // value from the intent.
                    mIsAirplaneModeEnabled = isAirplaneModeEnabled()
                    for (callback in mCallbacks) {
                        if (mIsAirplaneModeEnabled) {
                            callback.onAirplaneModeEnabled()
                        } else {
                            callback.onAirplaneModeDisabled()
                        }
                    }
                }
            }
        }
    }

    /**
     * Used directly below API 31; onLost and onUnavailable both become onDisconnected, and no SSID
     * is recorded here.
     */
    val mNetworkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            AdbWifiLog.trace(network)
            for (callback in mCallbacks) {
                callback.onConnected()
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            AdbWifiLog.trace(network)
            for (callback in mCallbacks) {
                callback.onDisconnected()
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            AdbWifiLog.trace()
            for (callback in mCallbacks) {
                callback.onDisconnected()
            }
        }
    }

    /**
     * On API 31+ this is a separate callback that also records SSIDs; below that it is the same
     * object as mNetworkCallback.
     */
    val mNetworkCallback12: ConnectivityManager.NetworkCallback = if (Build.VERSION.SDK_INT >= 31) {
        object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                AdbWifiLog.trace(network)
                for (callback in mCallbacks) {
                    callback.onConnected()
                }
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                AdbWifiLog.trace(network, networkCapabilities)
                if (Build.VERSION.SDK_INT < 29) {
                    return
                }
                // When the transport info is null, the SSID step is skipped and the map keeps any
                // earlier entry for this network.
                val wifiInfo = networkCapabilities.transportInfo as WifiInfo?
                wifiInfo?.getSSID()?.let { ssid ->
                    synchronized(mNetwork2SsidMap) {
                        // An empty SSID is stored as an empty string, so the network still gets an
                        // entry.
                        var fixedSsid = when {
                            ssid.isNullOrEmpty() -> {
                                AdbWifiLog.debug("ssid is empty")
                                ""
                            }
                            // WifiInfo returns UTF-8 SSIDs wrapped in double quotes; a quoted Home
                            // is stored as Home, and an unquoted value is stored as is.
                            ssid.startsWith("\"") && ssid.endsWith("\"") -> {
                                ssid.substring(1, ssid.length - 1)
                            }
                            else -> ssid
                        }
                        mNetwork2SsidMap[network] = fixedSsid
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                AdbWifiLog.trace(network)
                // Listeners are told before the map entry is removed, so during onDisconnected
                // they can still read the lost network's SSID.
                for (callback in mCallbacks) {
                    callback.onDisconnected()
                }
                synchronized(mNetwork2SsidMap) {
                    mNetwork2SsidMap.remove(network)
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                AdbWifiLog.trace()
                for (callback in mCallbacks) {
                    callback.onDisconnected()
                }
                synchronized(mNetwork2SsidMap) {
                    // Every stored SSID mapping is dropped, not just one network's.
                    mNetwork2SsidMap.clear()
                }
            }
        }
    } else {
        mNetworkCallback
    }

    /**
     * Adds the observing callback of the change of connection status.
     */
    @JvmStatic
    fun addConnectionObserverListener(callback: IConnectionObserverCallback) {
        // A listener passed in while destroyed is not stored, so it never receives events.
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return
        }
        mCallbacks.add(callback)
        // Replays airplane and Wi‑Fi state at once, so a new listener gets one call from each pair
        // before any broadcast.
        if (mIsAirplaneModeEnabled) {
            callback.onAirplaneModeEnabled()
        } else {
            callback.onAirplaneModeDisabled()
        }
        if (mIsWifiEnabled) {
            callback.onWifiEnabled()
        } else {
            callback.onWifiDisabled()
        }
        // Scan results are replayed only after at least one permitted scan broadcast; otherwise
        // the listener waits for the next one.
        if (mIsScanResultAvailable) {
            callback.onScanResultsAvailable(mScanResultSsidList)
        }
    }

    /**
     * Clear the resources
     */
    @JvmStatic
    fun destroy() {
        // Set first so broadcasts delivered during teardown are ignored.
        mIsDestroyed = true

        // Cleared before unregistering, so no listener hears about this shutdown.
        mCallbacks.clear()

        if (mIsBroadcastReceiverRegistered) {
            mApplication.unregisterReceiver(mBroadcastReceiver)
            mIsBroadcastReceiverRegistered = false
        }

        // This version check mirrors the one in mNetworkCallback12's initializer, so each API
        // level unregisters the same object that initializer selects.
        if (mIsNetworkCallbackRegistered) {
            if (Build.VERSION.SDK_INT >= 31) {
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback12)
            } else {
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback)
            }
            mIsNetworkCallbackRegistered = false
        }

        if (mIsScanResultAvailable) {
            mScanResultSsidList.clear()
            mIsScanResultAvailable = false
        }

        // The restore pass runs only on API 28 and earlier; on later versions
        // mWifiConfigurationMap is left as it is.
        if (Build.VERSION.SDK_INT <= 28) {
            val isWifiEnabled: Boolean
            // The Wi‑Fi state comes from WifiTetheringState, and its destroyed flag counts as
            // Wi‑Fi off; in that case the map is not cleared.
            if (WifiTetheringState.mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                isWifiEnabled = false
            } else {
                isWifiEnabled = WifiTetheringState.mWifiManager.isWifiEnabled
            }
            if (!isWifiEnabled) {
                AdbWifiLog.error("wifi is disable")
            } else {
                for (entry in mWifiConfigurationMap) {
                    val ssid = entry.key

                    // Camera access points and disabled networks are not restored
                    if (ssid.startsWith("BloggieLive") || ssid.startsWith("DIRECT") || entry.value == EnumWifiStatus.Disable) {
                        continue
                    }

                    // showToast is passed as the attemptConnect argument of enableNetwork, so only
                    // the entry marked Current asks the system to connect.
                    var showToast = false
                    if (entry.value == EnumWifiStatus.Current) {
                        if (!TextUtils.isEmpty(ssid)) {
                            // The toast is posted to the UI thread, and any exception from
                            // building or showing it is swallowed so the restore continues.
                            ThreadUtil.runOnUiThread {
                                val names = "连接中  $ssid"

                                try {
                                    val toast = Toast.makeText(BaseApplication.getApp().applicationContext, names, Toast.LENGTH_LONG)
                                    if (toast != null) {
                                        toast.show()
                                    }
                                } catch (e :Exception) {}
                            }
                        }
                        showToast = true
                    }
                    val wifiConfiguration = WifiUtil.getLatestWifiConfigurationFromSsidPieOrEarlier(ssid)
                    // A Current entry is re-enabled whenever its configuration is found; any other
                    // entry only when its saved configuration is DISABLED. An SSID with no
                    // matching configuration is skipped.
                    if (wifiConfiguration != null && (entry.value == EnumWifiStatus.Current ||
                                    wifiConfiguration.status == WifiConfiguration.Status.DISABLED)) {
                        mWifiManager.enableNetwork(wifiConfiguration.networkId, showToast)
                        mWifiManager.updateNetwork(wifiConfiguration)
                        // Update and save follow the enable so the change is written to the stored
                        // configuration list.
                        mWifiManager.saveConfiguration()
                    }
                }
                // Cleared after the pass, so a second destroy does not restore the same entries
                // again.
                mWifiConfigurationMap.clear()
            }
        } else {
            AdbWifiLog.error("later than Pie")
        }

        // The sibling objects are marked destroyed only after the restore loop, because that loop
        // still reads WifiTetheringState.mIsDestroyed and WifiTetheringState.mWifiManager.
        WifiTetheringState.mIsDestroyed = true
        WifiUtil.mIsDestroyed = true
        NetworkUtil.destroy()
        CameraConnection.mIsDestroyed = true
        synchronized(CameraConnection.mCallbacks) {
            CameraConnection.mCallbacks.clear()
        }
        CameraConnection.mCurrentConnection.destroy()
        // Cleared on every API level, though only the API 31+ callback fills it.
        mNetwork2SsidMap.clear()
    }

    @JvmStatic
    fun isAirplaneModeEnabled(): Boolean {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return false
        }
        // A missing setting reads as 0, meaning off; any nonzero value counts as enabled.
        return Settings.Global.getInt(mApplication.applicationContext.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    @JvmStatic
    fun isWifiOn(): Boolean {
        // A false result can mean either that Wi‑Fi is off or that this object is destroyed.
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return false
        }
        return mWifiManager.isWifiEnabled
    }

    /**
     * Removes the observing callback of the change of connection status.
     */
    @JvmStatic
    fun removeConnectionObserverListener(callback: IConnectionObserverCallback) {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return
        }
        // Removes only the first matching occurrence; removing a callback that was never added
        // does nothing.
        mCallbacks.remove(callback)
    }
}
