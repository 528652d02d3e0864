/*
 * Base for a camera Wi-Fi connection that keeps the callback, the current ConnectionInfo, a
 * destroyed flag and the last reported status. Subclasses implement connect, disconnect and
 * waitForDisconnection. Status changes go through changeStatus, which logs and then notifies the
 * callback. onTimeout is routed into disconnect with TimeoutError.
 */
package com.draratro.playmemories.mobile.wificonnection.connection

import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo
import com.draratro.playmemories.mobile.wificonnection.EnumCameraConnectionStatus
import com.draratro.playmemories.mobile.wificonnection.EnumErrorReason
import com.draratro.playmemories.mobile.wificonnection.ICameraConnectionCallback
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog

abstract class AbstractWifiConnection(callback: ICameraConnectionCallback) {
    @JvmField
    var mCallback: ICameraConnectionCallback
    @JvmField
    var mConnectionInfo: ConnectionInfo

    @JvmField
    var mIsDestroyed = false

    @JvmField
    var wifiState: EnumCameraConnectionStatus
    abstract fun connect(connectionInfo: ConnectionInfo, connectModeId: Int)

    fun changeStatus(status: EnumCameraConnectionStatus, reason: EnumErrorReason?) {
        // The trace is taken before the assignment below, so it still sees the previous wifiState
        // and logs the transition from old to new.
        AdbWifiLog.trace(wifiState, status, reason)

        wifiState = status
        // The callback runs after wifiState is updated, so a callback that reads wifiState sees
        // the new status.
        mCallback.onStatusChanged(status, reason)
    }

    abstract fun disconnect(reason: EnumErrorReason?)
    abstract fun waitForDisconnection()
    /**
     * Resets the same fields as initialize. The only difference is that it sets mIsDestroyed to
     * true instead of false.
     */
    open fun destroy() {
        mIsDestroyed = true
        mConnectionInfo = ConnectionInfo.emptyInfo
        wifiState = EnumCameraConnectionStatus.Disconnected
    }

    open fun initialize() {
        mIsDestroyed = false
        mConnectionInfo = ConnectionInfo.emptyInfo
        wifiState = EnumCameraConnectionStatus.Disconnected
    }

    open fun onTimeout() {
        disconnect(EnumErrorReason.TimeoutError)
    }

    init {
        mConnectionInfo = ConnectionInfo.emptyInfo
        wifiState = EnumCameraConnectionStatus.Disconnected
        mCallback = callback
    }
}
