/*
 * Drives a single Wi-Fi connection flow to a camera as a state machine whose current state lives
 * in mState and changes only through setWifiControlState. Callers first call init to hook into
 * CameraConnection status events and ConnectionObserver scan events, then call start, then connect
 * or startSearchTouchedCamera to begin a connection. Each state change notifies the registered
 * IWifiControlUtilCallback listeners, records analytics timing in addLog, and may set off further
 * work such as a camera connection attempt or another state change. Scan results and connection
 * status events feed back into the same state machine, and disconnectFromCamera tears it down to
 * Idle.
 */
package com.draratro.playmemories.mobile.wifi.control

import android.text.TextUtils
import com.gallenor.android.gms.internal.clearcut.SvrConnectionUtil
import com.gallenor.android.gms.internal.clearcut.ClassNameUtil
import com.kotlin.reflect.CameraDeviceUtils
import com.draratro.playmemories.mobile.analytics.app.EnumConnectionMethodType
import com.draratro.playmemories.mobile.analytics.app.SvrConnection
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter
import com.draratro.playmemories.mobile.analytics.connectlog.EnumConnectType
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.nfc.NdefDescription
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.utility.BuildImage
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.wificonnection.CameraConnection
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo
import com.draratro.playmemories.mobile.wificonnection.ConnectionObserver
import com.draratro.playmemories.mobile.wificonnection.EnumCameraConnectionStatus
import com.draratro.playmemories.mobile.wificonnection.EnumErrorReason
import com.draratro.playmemories.mobile.wificonnection.ICameraConnectionCallback
import com.draratro.playmemories.mobile.wificonnection.IConnectionObserverCallback
import com.draratro.playmemories.mobile.wificonnection.WifiUtil
import com.draratro.playmemories.mobile.wificonnection.connection.AbstractWifiConnection
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import com.dalbelia.basemodule.BaseApplication
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

class WifiControlUtil {
    companion object {
        @JvmField
        var sWifiControlUtil: WifiControlUtil? = null

        /**
         * Creates the instance on first use; destroy sets the field back to null, so the next call
         * after destroy builds a new instance with fresh state.
         */
        @JvmStatic
        fun getInstance(): WifiControlUtil {
            AdbLog.trace()
            if (sWifiControlUtil == null) {
                sWifiControlUtil = WifiControlUtil()
            }
            return sWifiControlUtil!!
        }

        @JvmStatic
        fun shouldShowWifiCautionDialog(ssid: String?): Boolean {
            if (CameraManagerUtil.isMultiMode()) {
                return false
            }
            if (BuildImage.isAndroid10OrLater()) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
                return false
            }
            // An empty current SSID means the phone is on no network that could be lost, so no
            // caution is needed.
            if (TextUtils.isEmpty(WifiUtil.getCurrentlyConnectedSsid(false))) {
                return false
            }
            if (!WifiUtil.isWifiConnected) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
                return false
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
            // Already joined to the target camera network, so switching would not drop another
            // network.
            if (WifiUtil.isConnected(ssid)) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
                return false
            }
            return true
        }
    }

    /**
     * Backed by a ConcurrentHashMap key set, so listeners may register or unregister while another
     * thread is iterating to notify them, without a ConcurrentModificationException.
     */
    @JvmField
    val mCallbacks: MutableSet<IWifiControlUtilCallback> = Collections.newSetFromMap(ConcurrentHashMap<IWifiControlUtilCallback, Boolean>())

    /**
     * The camera being connected to; setWifiControlState moves it into mLastConnectingCameraInfo
     * and clears it when the state with ordinal 2 is entered.
     */
    @JvmField
    var mConnectingCameraInfo: ConnectionInfo? = null

    @JvmField
    var mLastConnectingCameraInfo: ConnectionInfo? = null

    /**
     * Deduplicated SSIDs from the latest scan that passed the camera filter; every scan rebuilds
     * it except in the TetheringEnabled state, which leaves it as it was.
     */
    @JvmField
    val mFilteredScanResultSsidList: ArrayList<String> = ArrayList()

    /**
     * Only setWifiControlState, init and destroy write this; readers use wifiControlState, which
     * maps null to NotInitialized.
     */
    @JvmField
    var mState: EnumWifiControlState? = EnumWifiControlState.NotInitialized
    /**
     * Every setWifiControlState call resets this to OK, so an error code must be assigned after
     * any state change that belongs to the same event, or it is lost.
     */
    @JvmField
    var mError: EnumWifiControlErrorType? = EnumWifiControlErrorType.OK
    @JvmField
    var mCameraConnectionCallback: ICameraConnectionCallback
    @JvmField
    var mConnectionObserverCallback: IConnectionObserverCallback
    @JvmField
    var mIsNfcOneTouchConnection: Boolean = false
    /**
     * Counts how many scans in a row have missed the target SSID while the state has ordinal 4; it
     * is reset when the camera appears and whenever that state is entered.
     */
    @JvmField
    var mCameraNotFoundCounter = 0

    constructor() {
        mCameraConnectionCallback = object : ICameraConnectionCallback {
            // Routes CameraConnection status events according to the current control state.
            // Timeout and Wi-Fi-off disconnects are handled first and always end in a disconnect;
            // other events are interpreted per state.
            override fun onStatusChanged(
                status: EnumCameraConnectionStatus,
                reason: EnumErrorReason
            ) {
                getInstance().wifiControlState.name
                getInstance().mConnectingCameraInfo
                ClassNameUtil.trimTag("WifiLog")
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
                val ssid: String = mConnectingCameraInfo?.ssid ?: ""
                if (status == EnumCameraConnectionStatus.Disconnected && (reason == EnumErrorReason.TimeoutError || reason == EnumErrorReason.WifiOffError)) {
                    // The error is reported only for the states checked here
                    val wifiState: Int = wifiControlState.ordinal
                    // Captured before disconnectFromCamera, which drives the state to Idle, so the
                    // check still sees the state the error happened in.
                    val shouldShowError = wifiState == 3 || wifiState == 4
                    disconnectFromCamera()
                    if (shouldShowError) {
                        // mError is assigned only after disconnectFromCamera, because its state
                        // changes reset mError to OK.
                        when (reason.ordinal) {
                            3 -> {
                                mError = EnumWifiControlErrorType.ConnectionTimeOut
                            }
                            7 -> {
                                mError = EnumWifiControlErrorType.WifiOff
                            }
                        }
                        for (callback in mCallbacks) {
                            callback.onConnectionError(ssid, mError)
                        }
                    }
                    return
                }
                when (wifiControlState.ordinal) {
                    // A disconnect arriving here reports onCameraDisconnected(true), while the
                    // branch for ordinal 5 below reports false; both then return to Idle.
                    6 -> {
                        if (status == EnumCameraConnectionStatus.Disconnected) {
                            for (callback in mCallbacks) {
                                callback.onCameraDisconnected(true)
                            }
                            setWifiControlState(EnumWifiControlState.Idle)
                        }
                    }
                    5 -> {
                        if (status == EnumCameraConnectionStatus.Disconnected) {
                            for (callback in mCallbacks) {
                                callback.onCameraDisconnected(false)
                            }
                            setWifiControlState(EnumWifiControlState.Idle)
                        }
                    }
                    4 -> {
                        when (status.ordinal) {
                            0 -> {
                                setWifiControlState(EnumWifiControlState.Connected)
                            }
                            1 -> {
                                // A reason with ordinal 1 moves to Unauthenticated and one with
                                // ordinal 2 to AuthenticationError, and both go on to the NFC
                                // retry handling in setWifiControlState. Older devices on the
                                // legacy configuration path get a timeout error instead, with the
                                // state left unchanged.
                                when (reason.ordinal) {
                                    1 -> {
                                        setWifiControlState(EnumWifiControlState.Unauthenticated)
                                    }
                                    2 -> {
                                        if (BuildImage.isAndroid10OrLater() || !WifiUtil.shouldUseOldWifiConfigurationPieOrEarlier()) {
                                            setWifiControlState(EnumWifiControlState.AuthenticationError)
                                        } else {
                                            mError = EnumWifiControlErrorType.ConnectionTimeOut
                                            for (callback in mCallbacks) {
                                                callback.onConnectionError(ssid, EnumWifiControlErrorType.ConnectionTimeOut)
                                            }
                                        }
                                    }
                                    else -> {
                                        disconnectFromCamera()
                                    }
                                }
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                    3 -> {
                        // Status ordinal 0 means connected and ordinal 1 aborts the attempt; other
                        // statuses are ignored in this state.
                        when (status.ordinal) {
                            0 -> {
                                setWifiControlState(EnumWifiControlState.Connected)
                            }
                            1 -> {
                                disconnectFromCamera()
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }

        mConnectionObserverCallback = object : IConnectionObserverCallback {
            // Rebuilds the filtered SSID list, tells listeners a scan is available, and then, only
            // before Android 10, uses the scan to advance or give up on the current connection
            // attempt.
            override fun onScanResultsAvailable(arrayList: ArrayList<String>?) {
                AdbLog.trace()
                AdbLog.trace()

                if (wifiControlState != EnumWifiControlState.TetheringEnabled) {
                    mFilteredScanResultSsidList.clear()
                    if (arrayList != null && arrayList.size != 0) {
                        for (scanResult in arrayList) {
                            if (!mFilteredScanResultSsidList.contains(scanResult)) {
                                // In AP multi mode every SSID is kept unfiltered; otherwise only
                                // SSIDs whose device type is a compatible camera are kept.
                                if (CameraManagerUtil.isApMultiMode()) {
                                    mFilteredScanResultSsidList.add(scanResult)
                                    continue
                                }

                                if (CameraDeviceUtils.isCompatibleCamera(CameraDeviceUtils.deviceTypeIgnoringLsc(scanResult))) {
                                    mFilteredScanResultSsidList.add(scanResult)
                                }
                            }
                        }
                    }
                }

                // Listeners are told even in TetheringEnabled, when the list was not rebuilt.
                for (callback in mCallbacks) {
                    callback.onScanResultAvailable()
                }

                if (BuildImage.isAndroid10OrLater()) return

                val ssid: String = mConnectingCameraInfo?.ssid ?: ""
                when (wifiControlState.ordinal) {
                    // Starts connecting only once the target SSID shows up in a scan; until then
                    // the state stays where it is and waits for the next scan.
                    3 -> {
                        if (mConnectingCameraInfo != null) {
                            if (isFilteredScanResultSsidContained(ssid)) {
                                setWifiControlState(EnumWifiControlState.Connecting)
                            }
                        }
                    }
                    4 -> {
                        // Gives up after the camera is missing from several scans in a row
                        if (ssid.isNotEmpty()) {
                            if (isFilteredScanResultSsidContained(ssid)) {
                                mCameraNotFoundCounter = 0
                            } else {
                                mCameraNotFoundCounter++
                                ClassNameUtil.trimTag("WifiControlUtil")
                                // The error fires on the fourth miss in a row: counts 1, 2 and 3
                                // only wait, and count 4 is over 3, so the connection is dropped
                                // and the counter reset for the next attempt.
                                if (mCameraNotFoundCounter > 3) {
                                    ClassNameUtil.trimTag("WifiControlUtil")
                                    val stateOrdinal: Int = wifiControlState.ordinal
                                    val shouldShowError: Boolean = stateOrdinal == 3 || stateOrdinal == 4
                                    disconnectFromCamera()
                                    if (shouldShowError) {
                                        // Set after disconnectFromCamera, whose state changes
                                        // reset mError to OK.
                                        mError = EnumWifiControlErrorType.ConnectionTimeOut
                                        for (callback in mCallbacks) {
                                            callback.onConnectionError(ssid, EnumWifiControlErrorType.ConnectionTimeOut)
                                        }
                                    }
                                    mCameraNotFoundCounter = 0
                                }
                            }
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }

            override fun onAirplaneModeEnabled() {
            }

            override fun onAirplaneModeDisabled() {
            }

            override fun onWifiEnabled() {
            }

            override fun onWifiDisabled() {
            }

            override fun onConnected() {
            }

            override fun onDisconnected() {
            }
        }
        AdbLog.trace()
    }

    /**
     * Records connection timing for analytics: entering the state with ordinal 4 starts a
     * SvrConnection timer named after the target SSID, and entering ordinal 2 or 5 reports the
     * elapsed time and drops the timer. Repeating the current state does nothing.
     */
    fun addLog(oldState: EnumWifiControlState?, newState: EnumWifiControlState) {
        if (oldState === newState) {
            return
        }
        when (newState.ordinal) {
            2,
            5 -> {
                // Runs on a worker thread, so the timer may be read after later state changes on
                // the calling thread.
                ThreadUtil.postToWorkerThread {
                    if (CameraManagerUtil.isSingleMode()) {
                        AdbLog.trace()

                        if (SvrConnectionUtil.sSvrConnection != null) {
                            // A start time of 0 or less gives an elapsed time of 0, so no time is
                            // recorded and the timer is just discarded.
                            if ((if (SvrConnectionUtil.sSvrConnection.startTime <= 0) 0L else System.currentTimeMillis() - SvrConnectionUtil.sSvrConnection.startTime) > 0) {
                                AdbLog.trace()
                                val map: LinkedHashMap<EnumVariableParameter, String?> = LinkedHashMap<EnumVariableParameter, String?>()
                                val elapsedTime: Long
                                if (SvrConnectionUtil.sSvrConnection.startTime <= 0) {
                                    elapsedTime = 0
                                } else {
                                    elapsedTime = System.currentTimeMillis() - SvrConnectionUtil.sSvrConnection.startTime
                                }
                                val parameter: String?
                                if (0 < elapsedTime && elapsedTime < 5 * 1000) {
                                    parameter = "5"
                                } else if (5 * 1000 <= elapsedTime && elapsedTime < 10 * 1000) {
                                    parameter = "10"
                                } else if (10 * 1000 <= elapsedTime && elapsedTime < 15 * 1000) {
                                    parameter = "15"
                                } else if (15 * 1000 <= elapsedTime && elapsedTime < 20 * 1000) {
                                    parameter = "20"
                                } else if (20 * 1000 <= elapsedTime && elapsedTime < 25 * 1000) {
                                    parameter = "25"
                                } else if (25 * 1000 <= elapsedTime && elapsedTime < 30 * 1000) {
                                    parameter = "30"
                                } else if (30 * 1000 <= elapsedTime) {
                                    parameter = "30+"
                                } else {
                                    parameter = null
                                }
                                map.put(EnumVariableParameter.WifiConnectionTime, parameter)
                                Tracker.Holder.sInstance.count(EnumVariable.SvrConnectionTime, map)
                                SvrConnectionUtil.setSvrNameBySsid(null)
                            }
                            SvrConnectionUtil.sSvrConnection = null
                        }
                    }
                }
            }
            4 -> {
                // Only single mode starts a timer, matching the single-mode check in the reporting
                // branch above.
                val targetSsid: String? = mConnectingCameraInfo?.ssid ?: ""
                if (CameraManagerUtil.isSingleMode()) {
                    AdbLog.trace()
                    SvrConnectionUtil.sSvrConnection = SvrConnection()
                    SvrConnectionUtil.setSvrNameBySsid(targetSsid)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Accepts a request only in the states with ordinal 1 or 2, and returns false for an empty
     * SSID, in AP multi mode, or in any other state. If the phone is already on the camera's SSID
     * it goes straight to Connected; otherwise it goes to Connecting.
     */
    fun connect(connectingCameraInfo: ConnectionInfo?): Boolean {
        if (CameraManagerUtil.isApMultiMode()) {
            return false
        }
        // A null argument is not checked here; the !! throws before any state changes.
        if (connectingCameraInfo!!.ssid.isEmpty()) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
            return false
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        val toState: Int = wifiControlState.ordinal
        if (toState == 1 || toState == 2) {
            setConnectingCameraInfo(connectingCameraInfo)
            if (WifiUtil.isConnected(connectingCameraInfo.ssid)) {
                setWifiControlState(EnumWifiControlState.Connected)
            } else {
                setWifiControlState(EnumWifiControlState.Connecting)
            }
            return true
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        return false
    }

    @Synchronized
    fun destroy() {
        AdbLog.trace()
        mState = EnumWifiControlState.NotInitialized
        mError = EnumWifiControlErrorType.OK
        for (callback in mCallbacks) {
            Objects.toString(callback)
        }
        mCallbacks.clear()
        mConnectingCameraInfo = null
        mFilteredScanResultSsidList.clear()
        sWifiControlUtil = null
    }

    fun disconnectFromCamera() {
        // Treated as a user-started disconnect that does not wait for the link to close.
        disconnectFromCamera(true, false)
    }

    /**
     * Used for NFC touch connections. If the phone is already on the target SSID it moves to
     * Connecting; otherwise it takes the SSID and password read from the NFC tag and starts a
     * 60-second connection attempt directly through CameraConnection.
     */
    fun doSearchTouchedCamera() {
        AdbLog.verbose()
        val ssid: String = mConnectingCameraInfo?.ssid ?: ""
        // When no target is set the SSID is an empty string, which is compared against the SSID
        // currently connected.
        if (ssid.equals(WifiUtil.getCurrentlyConnectedSsid(true))) {
            setWifiControlState(EnumWifiControlState.Connecting)
        } else {
            if (NdefDescription.getInstance().getSSID() != null) {
                // Replaces the connecting info with the tag's credentials; the tracking call below
                // still receives the SSID captured before this replacement.
                setConnectingCameraInfo(ConnectionInfo(NdefDescription.getInstance().getSSID(), NdefDescription.getInstance().getPassword()))
                WiFiConnectErrorLogUtil.writeLogBeforeWiFiConnection(NdefDescription.getInstance().getSSID(), null)
                SvrConnectionUtil.trackSvrConnectionRequest(ssid)
                CameraConnection.connect(60 * 1000L, mConnectingCameraInfo!!)
            }
        }
    }

    val wifiControlState: EnumWifiControlState
        get() {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
            return mState ?: EnumWifiControlState.NotInitialized
        }

    /**
     * Must run before start: in tethering multi mode it sets TetheringEnabled and registers no
     * listeners; otherwise it sets Inactive, which start requires, and subscribes to connection
     * status and scan events.
     */
    fun init() {
        AdbLog.trace()
        if (CameraManagerUtil.isTetheringMultiMode()) {
            mState = EnumWifiControlState.TetheringEnabled
            return
        }
        mState = EnumWifiControlState.Inactive
        if (CameraConnection.mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
        } else {
            // The lock on CameraConnection.mCallbacks keeps this add from overlapping other code
            // that holds the same lock.
            synchronized(CameraConnection.mCallbacks) {
                CameraConnection.mCallbacks.add(mCameraConnectionCallback)
            }
        }
        ConnectionObserver.addConnectionObserverListener(mConnectionObserverCallback)
    }

    /**
     * A new listener immediately gets onConnectionStatusChanged with a null old state, so it
     * learns the current state and SSID without waiting for the next change. Null and duplicate
     * listeners are ignored.
     */
    fun registerCallback(callback: IWifiControlUtilCallback?) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        if (CameraManagerUtil.isTetheringMultiMode()) {
            return
        }
        if (!mCallbacks.contains(callback)) {
            if (callback != null) {
                mCallbacks.add(callback)
                val ssid: String = mConnectingCameraInfo?.ssid ?: ""
                callback.onConnectionStatusChanged(null, wifiControlState, ssid)
            }
        }
    }

    /**
     * Stores the target and mirrors its SSID into WifiUtil.mConnectingCameraSSID so both stay in
     * sync; it does nothing in AP multi mode and throws on null.
     */
    fun setConnectingCameraInfo(info: ConnectionInfo?) {
        if (CameraManagerUtil.isApMultiMode()) {
            return
        }
        val ssid = info!!.ssid

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        mConnectingCameraInfo = info
        AdbWifiLog.trace(ssid)
        WifiUtil.mConnectingCameraSSID = ssid
    }

    @Synchronized
    fun setWifiControlState(newState: EnumWifiControlState) {
        wifiControlState.name
        newState.name
        ClassNameUtil.trimTag("WifiControlUtil")
        run {
            val oldState: EnumWifiControlState? = mState
            addLog(oldState, newState)
            val ssid: String = mConnectingCameraInfo?.ssid ?: ""
            // Listeners are notified before mState is assigned, so during the callback
            // wifiControlState still returns the old state.
            if (wifiControlState != newState) {
                for (callback in mCallbacks) {
                    callback.onConnectionStatusChanged(wifiControlState, newState, ssid)
                }
            }
            mState = newState
            // Runs even when the state did not change, so setting the same state again still
            // clears a pending error.
            mError = EnumWifiControlErrorType.OK

            // The state is read when the worker runs, not when the task is posted, so the SSID is
            // saved only if the state then has ordinal 5.
            ThreadUtil.postToWorkerThread {
                if (!CameraManagerUtil.isApMultiMode() && wifiControlState.ordinal == 5) {
                    SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp()).putString(EnumSharedPreference.LastConnectedCameraSsid, WifiUtil.getCurrentlyConnectedSsid(false))
                }
            }

            val latestSsid: String = mConnectingCameraInfo?.ssid ?: ""
            when (wifiControlState.ordinal) {
                3 -> {
                    mIsNfcOneTouchConnection = true
                    doSearchTouchedCamera()
                }
                // With NFC credentials available the flow retries through SearchingTouchedCamera;
                // otherwise the state stays and an error is reported. mError is set after mState
                // and stays until the next transition.
                7 -> {
                    if (NdefDescription.getInstance().getSSID() != null && NdefDescription.getInstance().getPassword() != null) {
                        setWifiControlState(EnumWifiControlState.SearchingTouchedCamera)
                    } else {
                        mError = EnumWifiControlErrorType.NoWifiConfiguration
                        for (callback in mCallbacks) {
                            callback.onConnectionError(latestSsid, EnumWifiControlErrorType.NoWifiConfiguration)
                        }
                    }
                }
                // Same retry rule as the branch above, reporting ErrorAuthenticating when the tag
                // gave no SSID or password.
                8 -> {
                    if (NdefDescription.getInstance().getSSID() != null && NdefDescription.getInstance().getPassword() != null) {
                        setWifiControlState(EnumWifiControlState.SearchingTouchedCamera)
                    } else {
                        mError = EnumWifiControlErrorType.ErrorAuthenticating
                        for (callback in mCallbacks) {
                            callback.onConnectionError(latestSsid, EnumWifiControlErrorType.ErrorAuthenticating)
                        }
                    }
                }
                // Ends the current attempt: clears the NFC data, keeps the last target in
                // mLastConnectingCameraInfo unless it is already null, and clears the target both
                // here and in WifiUtil.
                2 -> {
                    mIsNfcOneTouchConnection = false
                    AdbLog.trace()
                    NdefDescription.getInstance().destroy()
                    if (mConnectingCameraInfo != null) {
                        mLastConnectingCameraInfo = mConnectingCameraInfo
                    }
                    mConnectingCameraInfo = null
                    AdbWifiLog.trace("")
                    WifiUtil.mConnectingCameraSSID = ""
                }
                // Entering this state resets the scan miss counter and starts a 60-second
                // CameraConnection attempt; without a target nothing starts.
                4 -> {
                    AdbLog.trace()
                    val connectingCameraInfo: ConnectionInfo? = mConnectingCameraInfo
                    if (connectingCameraInfo != null) {
                        mCameraNotFoundCounter = 0
                        WiFiConnectErrorLogUtil.writeLogBeforeWiFiConnection(connectingCameraInfo.ssid, connectingCameraInfo.bssid)
                        CameraConnection.connect(60 * 1000L, connectingCameraInfo)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Moves Inactive to Idle only; any other state, such as TetheringEnabled or a connection in
     * progress, is left alone. It does nothing in AP multi mode.
     */
    fun start() {
        if (CameraManagerUtil.isApMultiMode()) {
            return
        }
        AdbLog.trace()
        if (wifiControlState != EnumWifiControlState.Inactive) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        } else {
            setWifiControlState(EnumWifiControlState.Idle)
        }
    }

    /**
     * Begins an NFC-started connection from the states with ordinal 1, 2, 7 or 8. It marks both
     * the analytics method and the connect log type as NFC before setting the target, so the entry
     * action of SearchingTouchedCamera sees them.
     */
    fun startSearchTouchedCamera(connectingCameraInfo: ConnectionInfo?): Boolean {
        if (CameraManagerUtil.isApMultiMode()) {
            return false
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        val toState: Int = wifiControlState.ordinal
        if (toState != 1 && toState != 2 && toState != 7 && toState != 8) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
            return false
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        SvrConnectionUtil.sConnectionMethod = EnumConnectionMethodType.NFC
        val type: EnumConnectType = EnumConnectType.NFC
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        WiFiConnectErrorLogUtil.connectType = type
        setConnectingCameraInfo(connectingCameraInfo)
        setWifiControlState(EnumWifiControlState.SearchingTouchedCamera)
        return true
    }

    /**
     * Ignored in tethering multi mode, matching registerCallback, which never adds listeners in
     * that mode.
     */
    fun unregisterCallback(callback: IWifiControlUtilCallback?) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        if (CameraManagerUtil.isTetheringMultiMode()) {
            return
        }
        mCallbacks.remove(callback)
    }

    /**
     * Tears down the PTP/IP client of every known camera in every mode. Then, outside AP multi
     * mode and only in the states with ordinal 3, 4, 5, 7 or 8, it asks CameraConnection to
     * disconnect and always ends in Idle, with listeners told through
     * onCameraDisconnected(isUserInitiated).
     */
    fun disconnectFromCamera(isUserInitiated: Boolean, shouldWait: Boolean) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        val baseCameras: LinkedHashMap<String, BaseCamera>? = CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All)
        if (baseCameras != null) {
            for (value in baseCameras.values) {
                val friendlyName: String? = value.mDdXml.mFriendlyName
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
                val ptpIpClient: PtpIpClient? = value.ptpIpClient
                if (ptpIpClient != null) {
                    ptpIpClient.tearDown()
                }
            }
        }
        if (CameraManagerUtil.isApMultiMode()) {
            return
        }
        AdbLog.trace()
        AdbLog.trace()
        // Dropping the NFC data stops the retry branches of setWifiControlState from starting
        // SearchingTouchedCamera again during teardown.
        NdefDescription.getInstance().destroy()
        when (wifiControlState.ordinal) {
            3, 4, 5, 7, 8 -> {
                val connectingCameraInfo: ConnectionInfo? = mConnectingCameraInfo
                var currentWifiSsid: String? = null
                if (!TextUtils.isEmpty(WifiUtil.getCurrentlyConnectedSsid(true))) {
                    currentWifiSsid = WifiUtil.getCurrentlyConnectedSsid(true)
                }
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
                if (connectingCameraInfo == null) {
                    setWifiControlState(EnumWifiControlState.Idle)
                } else {
                    // Disconnecting is shown only while the phone is still on the camera's
                    // network; if it already left, the state goes straight to Idle.
                    if (!TextUtils.isEmpty(currentWifiSsid) && connectingCameraInfo.ssid.equals(currentWifiSsid)) {
                        if (shouldWait) {
                            setWifiControlState(EnumWifiControlState.Disconnecting)
                            if (CameraConnection.mIsDestroyed) {
                                AdbWifiLog.debug("This is destroyed")
                            } else {
                                AdbWifiLog.trace()
                                // The wait task is queued before the disconnect task below, on the
                                // same executor.
                                CameraConnection.mExecutorService.execute {
                                    val currentConnection: AbstractWifiConnection = CameraConnection.mCurrentConnection
                                    currentConnection.waitForDisconnection()
                                }
                            }
                        } else {
                            setWifiControlState(EnumWifiControlState.Disconnecting)
                        }
                    } else {
                        setWifiControlState(EnumWifiControlState.Idle)
                    }
                    if (CameraConnection.mIsDestroyed) {
                        AdbWifiLog.debug("This is destroyed")
                    } else {
                        AdbWifiLog.trace()
                        // The disconnect runs on CameraConnection's executor, so this method
                        // returns without waiting for it to finish.
                        CameraConnection.mExecutorService.execute {
                            val currentConnection: AbstractWifiConnection = CameraConnection.mCurrentConnection
                            currentConnection.disconnect(null)
                        }
                    }
                }
                // Runs in every handled state, so Disconnecting is only passed through, and
                // listeners see it followed by Idle within this call.
                setWifiControlState(EnumWifiControlState.Idle)
                for (callback in mCallbacks) {
                    callback.onCameraDisconnected(isUserInitiated)
                }
            }
            else -> {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
            }
        }
    }

    /**
     * Exact, case-sensitive match against the last filtered scan; a null or empty SSID never
     * matches because the list holds only non-null scan entries.
     */
    private fun isFilteredScanResultSsidContained(ssid: String?): Boolean {
        for (filteredSsid in mFilteredScanResultSsidList) {
            if (filteredSsid == ssid) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
                return true
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        return false
    }
}
