/*
 * Tracks the device's networks process-wide and routes URL connections through a chosen Wi-Fi
 * network. initialize registers mNetworkCallback, whose callbacks keep mAvailableNetworkList
 * current and pass connect and disconnect events to the listeners in mCallbacks.
 * initializeForOpenConnection picks mWifiNetwork, which openConnection binds P2P requests to.
 * destroy unregisters and clears the lists, and mIsDestroyed makes the connection methods return
 * early until initialize runs again.
 */
package com.draratro.playmemories.mobile.wificonnection

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiAssert
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import java.net.URL
import java.net.URLConnection

/**
 * ConnectivityManager utility.
 *
 */
object NetworkUtil {
    /**
     * Interface is designed to receive the connected/disconnected.
     */
    interface INetworkCallback {
        /**
         * Indicates that the connection is established.
         */
        fun onConnected()
        /**
         * Indicates the connection is disconnected.
         */
        fun onDisconnected()
    }

    /**
     * Listeners notified by mNetworkCallback; destroy empties the list, so listeners must add
     * themselves again after a later initialize.
     */
    @JvmField
    val mCallbacks = ArrayList<INetworkCallback>()

    @JvmField
    var mInternetCallbacks = ArrayList<Any?>()

    @JvmField
    val mNetworkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // onConnected fires for every network that becomes available, not just the first, so
        // listeners can hear it twice when two networks come up; the contains check keeps the list
        // free of duplicates.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (!mAvailableNetworkList.contains(network)) {
                mAvailableNetworkList.add(network)
            }
            for (callback in mCallbacks) {
                callback.onConnected()
            }
            checkInternetConnection()
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            checkInternetConnection()
        }

        // onDisconnected fires only when the last tracked network goes; with Wi-Fi and mobile both
        // listed, losing Wi-Fi leaves one entry and no listener is told.
        override fun onLost(network: Network) {
            super.onLost(network)
            mAvailableNetworkList.remove(network)
            if (mAvailableNetworkList.isEmpty()) {
                for (callback in mCallbacks) {
                    callback.onDisconnected()
                }
            }
            checkInternetConnection()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            // Unlike onLost, this drops every tracked network and always notifies all listeners.
            mAvailableNetworkList.clear()
            for (callback in mCallbacks) {
                callback.onDisconnected()
            }
            checkInternetConnection()
        }
    }

    @JvmField
    val mAvailableNetworkList = ArrayList<Network>()

    @JvmField
    var mIsInternetConnected = false

    @JvmField
    var mIsNetworkCallbackRegistered = false

    @JvmField
    var mIsDestroyed = false

    @JvmField
    var mWifiNetwork: Network? = null

    @JvmField
    var mNetworkInterface: String? = "wlan0"

    private fun checkInternetConnection() {
        for (network in mAvailableNetworkList) {
            val networkCapabilities = mConnectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                break
            }
        }
    }

    @JvmStatic
    fun destroy() {
        // Set before anything is cleared, so initializeForOpenConnection and openConnection stop
        // early from this point on.
        mIsDestroyed = true

        // ConnectivityManager throws on unregistering a callback that is not registered, so the
        // flag guards the call.
        if (mIsNetworkCallbackRegistered) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback)
            mIsNetworkCallbackRegistered = false
        }
        mAvailableNetworkList.clear()
        mCallbacks.clear()
        mInternetCallbacks.clear()
    }

    lateinit var mConnectivityManager: ConnectivityManager
    /**
     * Initializes this utility.
     */
    @JvmStatic
    fun initialize(application: Application) {
        mIsDestroyed = false
        mIsInternetConnected = false
        val manager = application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
        // If the service is missing, mConnectivityManager stays uninitialized and any later method
        // that reads it throws.
        if (manager != null) {
            mConnectivityManager = manager as ConnectivityManager
            val request = NetworkRequest.Builder().build()
            mConnectivityManager.registerNetworkCallback(request, mNetworkCallback)
            mIsNetworkCallbackRegistered = true
        }
    }

    @JvmStatic
    fun initializeForOpenConnection() {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return
        }
        // Cleared first, so every early return below leaves openConnection on default routing.
        mWifiNetwork = null
        // Samsung devices with Wi-Fi off are skipped
        if (!ConnectionObserver.isWifiOn() && Build.MANUFACTURER?.contains("samsung") == true) {
            return
        }
        val allNetwork = mConnectivityManager.allNetworks
        if (AdbWifiAssert.isNotNull(allNetwork, "allNetwork")) {
            val list = ArrayList<Network>()
            for (network in allNetwork) {
                val networkCapabilities = mConnectivityManager.getNetworkCapabilities(network)
                AdbWifiLog.debug("$network, $networkCapabilities, ${mConnectivityManager.getLinkProperties(network)}")
                // Only Wi-Fi transport counts; mobile or Ethernet networks are ignored.
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    list.add(network)
                }
            }
            // One Wi-Fi network is taken as is; with several, the first whose interface name
            // equals mNetworkInterface wins, so wlan0 is picked over a network on another
            // interface, and if none match mWifiNetwork stays null.
            if (list.size == 1) {
                mWifiNetwork = list[0]
            } else if (list.size > 1) {
                // Several Wi-Fi networks: pick the one on the expected interface
                for (network in list) {
                    val linkProperties = mConnectivityManager.getLinkProperties(network)
                    if (linkProperties != null && mNetworkInterface == linkProperties.interfaceName) {
                        AdbWifiLog.debug("Found $mNetworkInterface: $network, $linkProperties")
                        mWifiNetwork = network
                        break
                    }
                }
            }
        }
    }

    @JvmStatic
    fun isWifiAvailable(): Boolean {
        // True as soon as any tracked network has Wi-Fi transport; an empty list, as after
        // destroy, gives false.
        for (network in mAvailableNetworkList) {
            val networkCapabilities = mConnectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            }
        }
        return false
    }

    /**
     * Opens a connection to the specified URL. <BR></BR>
     */
    @JvmStatic
    fun openConnection(type: EnumNetwork, url: URL): URLConnection? {
        AdbWifiLog.trace(type, url, mWifiNetwork.toString())
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return null
        }
        try {
            // Only P2P requests bind to mWifiNetwork; any other type, or a null mWifiNetwork,
            // falls back to url.openConnection on the default network.
            return (if (type == EnumNetwork.P2P) {
                mWifiNetwork?.openConnection(url)
            } else {
                null
            }) ?: url.openConnection()
        } catch (e: java.lang.Exception) {
            // Any exception while opening is reported here and the caller gets null, the same as
            // in the destroyed case.
            AdbWifiAssert.shouldNeverReachHere(e)
        }
        return null
    }
}
