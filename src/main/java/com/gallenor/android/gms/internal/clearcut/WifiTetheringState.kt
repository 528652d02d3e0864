/*
 * Reports whether the Wi-Fi hotspot is on by reflectively calling isWifiApEnabled on mWifiManager;
 * callers must assign mWifiManager and set mIsDestroyed to false first, or the getter returns
 * false.
 */
package com.gallenor.android.gms.internal.clearcut

import android.net.wifi.WifiManager
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import java.lang.reflect.Method

object WifiTetheringState {

    @JvmField
    var mIsDestroyed = true
    lateinit var mWifiManager: WifiManager

    @JvmStatic
    val isTetheringEnabled: Boolean
        get() {
            if (mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                return false
            } else {
                // An unassigned mWifiManager throws inside this try, so that case is also logged
                // and yields false.
                return try {
                    val wifiManagerClass = mWifiManager.javaClass
                    val method: Method = wifiManagerClass.getDeclaredMethod("isWifiApEnabled")
                    method.invoke(mWifiManager) as Boolean
                } catch (e: Exception) {
                    AdbWifiLog.error("isWifiApEnabled() invoke error: " + e.message)
                    false
                }
            }
        }
}
