/*
 * Starts a Wi-Fi connection to the camera. connect hands the ConnectionInfo to mCurrentConnection
 * on a pool thread and, below Android Q, arms a main-thread timer that calls onTimeout. mCallback
 * cancels that timer on Connected or Disconnected and forwards every status change to mCallbacks.
 * mCurrentConnection must be assigned before connect or the timer runs.
 */
package com.draratro.playmemories.mobile.wificonnection

import android.os.Build
import android.os.Handler
import android.os.Looper

import com.draratro.playmemories.mobile.wificonnection.connection.AbstractWifiConnection
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiAssert
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object CameraConnection {
    @JvmField
    val mHandler = Handler(Looper.getMainLooper())
    lateinit var mCurrentConnection: AbstractWifiConnection
    @JvmField
    val mCallbacks = LinkedHashSet<ICameraConnectionCallback>()
    @JvmField
    val mExecutorService: ExecutorService = Executors.newCachedThreadPool()
    @JvmField
    val mTimeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            AdbWifiLog.error("connection timeout")
            mCurrentConnection.onTimeout()
        }
    }
    @JvmField
    val mCallback: ICameraConnectionCallback = object : ICameraConnectionCallback {
        override fun onStatusChanged(status: EnumCameraConnectionStatus, reason: EnumErrorReason) {
            // Once mIsDestroyed is true, status changes are dropped here and connect does nothing.
            if (mIsDestroyed) {
                AdbWifiLog.debug("This is destroyed")
                return
            }
            // Other statuses leave the timer running, so it can still fire during an attempt.
            if (status == EnumCameraConnectionStatus.Connected || status == EnumCameraConnectionStatus.Disconnected) {
                mHandler.removeCallbacks(mTimeoutRunnable)
            }
            synchronized(mCallbacks){
                for (callback in mCallbacks) {
                    callback.onStatusChanged(status, reason)
                }
            }
        }
    }
    @JvmField
    var mIsDestroyed = false
    /**
     * カメラと接続開始、接続情報を設定します。
     * @param connectionInfo 生成されたConnectionInfo
     */
    @JvmStatic
    fun connect(timeoutMillis: Long, connectionInfo: ConnectionInfo) {
        if (mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            return
        }
        AdbWifiLog.trace(connectionInfo, timeoutMillis)
        mExecutorService.execute {
            // toInt truncates a value outside the Int range; for example, 3000000000 becomes
            // -1294967296, so the assertion flags this before the truncated value is used.
            if (timeoutMillis.toInt().toLong() != timeoutMillis) {
                val timeout = timeoutMillis.toInt()
                AdbWifiAssert.shouldNeverReachHere("timeoutMillis overflows an Int. The representation will be $timeout")
            }
            mCurrentConnection.connect(connectionInfo, timeoutMillis.toInt())
        }
        // Cancelling first stops a timer left from an earlier connect. From Android Q on, or when
        // the timeout is zero or less, no new timer is set.
        mHandler.removeCallbacks(mTimeoutRunnable)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && timeoutMillis > 0) {
            mHandler.postDelayed(mTimeoutRunnable, timeoutMillis)
        }
    }
}
