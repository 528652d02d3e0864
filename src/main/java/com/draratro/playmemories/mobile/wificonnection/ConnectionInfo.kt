package com.draratro.playmemories.mobile.wificonnection

/**
 * The primary constructor is private, so the public constructors always set isSavedCredential to
 * false.
 */
data class ConnectionInfo private constructor(@JvmField val ssid: String, val password: String, val bssid: String?, val isSavedCredential: Boolean) {

    constructor(ssid: String, password: String, bssid: String?): this(ssid, password, bssid, false)

    constructor(ssid: String, password: String): this(ssid, password, null)

    // The password is masked so that it does not end up in logs
    override fun toString(): String =
        "ConnectionInfo(ssid=$ssid, password=***, bssid=$bssid, isSavedCredential=$isSavedCredential)"

    companion object {
        @JvmField
        val emptyInfo = ConnectionInfo("", "", null)
    }
}
