/*
 * Wraps a PtpIpManager so app code sees one camera connection: `connect` starts the manager's
 * initialization on a pool thread, and the manager reports back through the callback methods here.
 * Each callback turns its result into an EnumPtpIpClientStatus, which `notifyStatus` sends to
 * every registered IPtpIpClientListener through `notifyListener`. Requests such as button presses,
 * property writes and listener registration first check the client's and the manager's teardown
 * flags, and most also check the manager's connection flag. They then reach into the manager's
 * executor, updaters or streams. `switchFunctionMode` marks SwitchingSession and terminates the
 * manager; `onTerminated` then builds a new manager and reconnects with the stored mode, so
 * `setUp` must have run before the first `connect`.
 */
package com.draratro.playmemories.mobile.ptpip

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.gallenor.android.gms.measurement.internal.WifiNetworkHolder
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_ControlDevice
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_SetExtDevicePropValue
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton
import com.draratro.playmemories.mobile.ptpip.button.EnumButton
import com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset
import com.draratro.playmemories.mobile.ptpip.liveview.http.ChunkedPermanentEeImageDownloader
import com.draratro.playmemories.mobile.ptpip.liveview.http.EeImageDataPool
import com.draratro.playmemories.mobile.ptpip.liveview.http.LiveViewDownloader
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIDs
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIdUpdater
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.postview.FreeObjectHandleState
import com.draratro.playmemories.mobile.ptpip.postview.PostViewStream
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.dalbelia.basemodule.utils.LogUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Objects
import java.util.UUID

/**
 * Constructor arguments are copied into fields in `init`, which also builds the first PtpIpManager
 * with this client as its callback. That manager exists from construction but is only set up in
 * `setUp`.
 */
class PtpIpClient(
    mContext: Application,
    mUuid: UUID,
    mFriendlyName: String,
    mIpAddress: String?,
    mIsMtpEnabled: Boolean
) : AbstractComponent(),
    PtpIpManager.IPtpIpManagerCallback {
    /**
     * Passed to every PtpIpManager this client builds, including the one built when a session
     * switch finishes in `onTerminated`.
     */
    @JvmField
    val mIsMtpEnabled: Boolean
    /**
     * Replaced in `onTerminated` after a session switch. Methods copy it into a local first, so
     * each call works against a single manager instance.
     */
    @JvmField
    var mPtpIpManager: PtpIpManager
    @JvmField
    val mFriendlyName: String
    @JvmField
    val mIpAddress: String?
    @JvmField
    val mPtpIpClientListeners = LinkedList<IPtpIpClientListener>()
    /**
     * Kept with the other constructor values so `onTerminated` can build an identical replacement
     * manager.
     */
    @JvmField
    val mUuid: UUID
    @JvmField
    val mContext: Context
    /**
     * Last status derived from the manager callbacks. `notifyStatus` sends it to all listeners,
     * and `addListener` replays it to a new listener.
     */
    @JvmField
    var mPtpIpClientStatus = EnumPtpIpClientStatus.Uninitialized
    /**
     * Mode asked for by `connect` or `switchFunctionMode`. When the status is Initialized,
     * `notifyListener` uses it to choose `onMtpInitialized` (CONTENTS_TRANSFER_MODE) or
     * `onPtpInitialized` (any other mode).
     */
    @JvmField
    var mFunctionMode = EnumFunctionMode.UNDEFINED
    /**
     * Set by `onCommandInitialized` and passed as-is to listeners on Initialized; it stays null
     * until that callback runs.
     */
    @JvmField
    var mPtpIpDeviceInfo: PtpIpDeviceInfo? = null
    /**
     * Set by `onInitialized` and handed to both initialized listener callbacks.
     */
    @JvmField
    var mDeviceInfoDataset: SDIExtDeviceInfoDataset? = null
    /**
     * Set together with `mObjectPropDescDatasets` just before the status becomes Initialized in
     * `onObjectPropsInitialized`. Listeners read them only in CONTENTS_TRANSFER_MODE.
     */
    @JvmField
    var mSupportedObjectProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>? =
        null
    @JvmField
    var mObjectPropDescDatasets: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>? = null

    /*
     * (非 Javadoc)
     *
     * @see com.draratro.playmemories.mobile.ptpip.PtpIpManager.IPtpIpManagerCallback#onEventInitialized()
     */
    override fun onEventInitialized() {
    }

    fun pressButton(button: EnumButton?, callback: AbstractButton.IButtonCallback?) {
        // Value 2 is the pressed state.
        controlButton(button, callback, 2)
    }

    fun releaseButton(button: EnumButton?, callback: AbstractButton.IButtonCallback?) {
        // Value 1 is the released state.
        controlButton(button, callback, 1)
    }

    /**
     * SDIO_ControlDevice on the button's control code with the u16 value 2 (down) or 1 (up).
     * Dropped, like the other requests, when not connected.
     */
    private fun controlButton(button: EnumButton?, callback: AbstractButton.IButtonCallback?, value: Int) {
        // A null button or callback drops the request with no report to anyone.
        if (mTearDown || button == null || callback == null) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return
        }
        val executor = ptpIpManager.mTransactionExecutor
        // Two-byte little-endian payload; for example, value 2 becomes bytes 0x02 0x00.
        val data = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value.toShort()).array()
        // The anonymous AbstractButton, built with the same executor, button and callback, is
        // given to the transaction as its third argument.
        executor.add(SDIO_ControlDevice(intArrayOf(button.mControlCode.mCode), data,
            object : AbstractButton(executor, button, callback) {}))
    }

    /**
     * Adds to the storage updater's list only while connected. A call made before the manager
     * reports connected adds nothing and returns no error.
     */
    fun addStoreChangedListener(callback: StorageIdUpdater.IStorageIdUpdaterCallback) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return
        }
        val updater = ptpIpManager.mStorageIdUpdater
        updater.listeners.add(callback)
    }

    /**
     * 获取相机里面的存储
     */
    val storageIds: StorageIDs?
        get() {
            if (mTearDown) {
                return null
            }
            val ptpIpManager = mPtpIpManager
            return if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
                null
            } else ptpIpManager.mStorageIdUpdater.storageIds
        }

    fun cancelPostViewStream() {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return
        }
        val stream = ptpIpManager.mPostViewStream
        var cancel = false
        // All checks run under the stream's lock. If the stream is already canceled or already in
        // FreeObjectHandleState, nothing changes. With no state, a FreeObjectHandleState sharing
        // the stream's cancel flag is installed. With any other state, the flag is set so that
        // state can see it.
        synchronized(stream) {
            if (stream.mIsCanceled.get()) {
                cancel = true
            }
            if (stream.mState != null && stream.mState is FreeObjectHandleState) {
                cancel = true
            }
            if (!cancel) {
                if (stream.mState == null) {
                    stream.mState = FreeObjectHandleState(
                        stream.mTransactionExecutor,
                        stream,
                        stream.mIsCanceled
                    )
                } else {
                    stream.mIsCanceled.set(true)
                }
            }
        }
    }

    /**
     * Does not block: initialization runs on the thread pool, and its outcome arrives later
     * through the callback methods.
     */
    fun connect(functionMode: EnumFunctionMode) {
        LogUtils.showLog("执行 PtpIpClient connect ："+functionMode.name)
        if (mTearDown) {
            return
        }
        // Stored before the task is queued, because the task reads `mFunctionMode` when it runs
        // rather than taking it as an argument.
        mFunctionMode = functionMode
        ThreadUtil.runOnThreadPool(object : Runnable {
            override fun run() {
                mPtpIpManager.initialize(mFunctionMode)
            }
        })
    }

    /**
     * Returns a new empty map once torn down. Unlike the display string getter, it does not check
     * the connection flag and asks the manager directly.
     */
    val allDevicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>
        get() {
            if (mTearDown) {
                return LinkedHashMap()
            }
            return mPtpIpManager.allDevicePropInfoDatasets
        }

    /**
     * Gets all display string list datasets.
     *
     * @return the display string list datasets
     */
    val allDisplayStringListDatasets: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>
        get() {
            if (mTearDown) {
                return LinkedHashMap()
            }
            // An empty map here means torn down or not connected, not that the camera has no
            // lists.
            val ptpIpManager = mPtpIpManager
            if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
                return LinkedHashMap()
            }
            val updater: DisplayStringListUpdater = ptpIpManager.mDisplayStringListUpdater
            // Read under the updater's lock so the returned map is taken while no update holds
            // that lock.
            synchronized(updater) { return updater.allDisplayStringListDatasets }
        }

    /**
     * The status and the listener list are captured on the caller's thread. A listener added, or a
     * status set, after this call does not change this delivery.
     */
    fun notifyStatus() {
        LogUtils.showLog("PtpIpClient notifyStatus")
        val localStatus = mPtpIpClientStatus
        // Copying lets `addListener` and `removeListener` change the live list while delivery
        // iterates over the copy.
        val listeners = LinkedList(mPtpIpClientListeners)
        ThreadUtil.runOnThreadPool(object : Runnable {
            override fun run() {
                for (listener in listeners) {
                    // Checked before each listener, so a teardown during delivery stops the
                    // remaining listeners from being called.
                    if (mTearDown) {
                        return
                    }
                    notifyListener(this@PtpIpClient, localStatus, listener)
                }
            }
        })
    }

    /*
     * (非 Javadoc)
     *
     * @see com.draratro.playmemories.mobile.ptpip.PtpIpManager.IPtpIpManagerCallback#onTerminated()
     */
    @Synchronized
    override fun onTerminated() {
        // SwitchingSession
        if (mPtpIpClientStatus === EnumPtpIpClientStatus.SwitchingSession && !mTearDown) {
            // During a session switch, termination is not reported. The status resets, a new
            // manager is built and set up, and `connect` restarts initialization with the mode
            // stored by `switchFunctionMode`.
            mPtpIpClientStatus = EnumPtpIpClientStatus.Uninitialized
            mPtpIpManager =
                PtpIpManager(mContext, mUuid, mFriendlyName, mIpAddress, mIsMtpEnabled, this)
            mPtpIpManager.setUp()
            connect(mFunctionMode)
            return
        }
        // Any other termination, including one during a switch after teardown, reaches listeners
        // as `onTerminated`.
        mPtpIpClientStatus = EnumPtpIpClientStatus.Terminated
        notifyStatus()
    }

    /*
     * (非 Javadoc)
     *
     * @see com.draratro.playmemories.mobile.ptpip.PtpIpManager.IPtpIpManagerCallback#onTerminationFailed(com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode)
     */

    @Synchronized
    override fun onTerminationFailed(responseCode: EnumResponseCode) {
        // A failed termination is reported the same way as a completed one, and it does not take
        // the switching branch of `onTerminated`.
        mPtpIpClientStatus = EnumPtpIpClientStatus.Terminated
        notifyStatus()
    }

    /*
     * (非 Javadoc)
     *
     * @see com.draratro.playmemories.mobile.ptpip.PtpIpManager.IPtpIpManagerCallback#onConnected()
     */
    override fun onConnected() {
    }

    /*
     * (非 Javadoc)
     *
     * @see com.draratro.playmemories.mobile.ptpip.PtpIpManager.IPtpIpManagerCallback#onCommandInitialized(com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo)
     */
    override fun onCommandInitialized(ptpIpDeivceInfo: PtpIpDeviceInfo) {
        // Only stored; it reaches listeners when the status later becomes Initialized.
        mPtpIpDeviceInfo = ptpIpDeivceInfo
    }

    @Synchronized
    override fun onCommandInitializationFailed(reason: EnumReason?) {
        if (mTearDown) {
            return
        }
        // Only FailRejectedInitiator maps to InitializationRejected, which listeners receive as
        // `onInitializationFailed(FailRejectedInitiator)`. Any other reason, null included,
        // becomes InitializationFailed and is reported with FailBusy.
        mPtpIpClientStatus = if (EnumReason.FailRejectedInitiator.equals(reason)) {
            EnumPtpIpClientStatus.InitializationRejected
        } else {
            EnumPtpIpClientStatus.InitializationFailed
        }
        notifyStatus()
    }

    @Synchronized
    override fun onInitialized(deviceInfoDataset: SDIExtDeviceInfoDataset) {
        if (mTearDown) {
            return
        }
        // Stores the dataset without changing the status. The status changes later, in
        // `onObjectPropsInitialized` or `onDevicePropertyChanged`.
        mDeviceInfoDataset = deviceInfoDataset
    }

    @Synchronized
    override fun onInitializationFailed(responseCode: EnumResponseCode?) {
        if (mTearDown) {
            return
        }
        mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationFailed
        notifyStatus()
    }

    /*
     * (非 Javadoc)
     *
     * @see com.draratro.playmemories.mobile.ptpip.PtpIpManager.IPtpIpManagerCallback#onEventInitializationFailed()
     */
    @Synchronized
    override fun onEventInitializationFailed() {
        if (mTearDown) {
            return
        }
        mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationFailed
        notifyStatus()
    }

    @Synchronized
    override fun onObjectPropsInitialized(
        supportedObjectProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>,
        objectPropDescDatasets: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>
    ) {
        val sb = java.lang.StringBuilder()
        for (objectFormatCode in supportedObjectProps.keys) {
            sb.append("[")
            sb.append(objectFormatCode)
            sb.append("]:")
            sb.append(supportedObjectProps[objectFormatCode])
            sb.append(", ")
        }
        sb.append("\r\n")
        for (objectPropCode in objectPropDescDatasets.keys) {
            sb.append("[")
            sb.append(objectPropCode)
            sb.append("]:")
            sb.append(objectPropDescDatasets[objectPropCode])
            sb.append(", ")
        }
        // These fields must be assigned before the status change below, because the pool thread in
        // `notifyListener` reads them when it delivers Initialized.
        mSupportedObjectProps = supportedObjectProps
        mObjectPropDescDatasets = objectPropDescDatasets

        mPtpIpClientStatus = EnumPtpIpClientStatus.Initialized
        notifyStatus()
    }

    /*
     * (非 Javadoc)
     *
     * @see com.draratro.playmemories.mobile.ptpip.PtpIpManager.IPtpIpManagerCallback#onObjectPropsInitializationFailed(com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode)
     */
    @Synchronized
    override fun onObjectPropsInitializationFailed(responseCode: EnumResponseCode) {
        if (mTearDown) {
            return
        }
        mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationFailed
        notifyStatus()
    }

    /*
     * (非 Javadoc)
     *
     * @see com.draratro.playmemories.mobile.ptpip.PtpIpManager.IPtpIpManagerCallback#onTransportErrorOccurred()
     */
    @Synchronized
    override fun onTransportErrorOccurred() {
        if (mTearDown) {
            return
        }
        // Reported to listeners as `onTransportErrorOccurred`.
        mPtpIpClientStatus = EnumPtpIpClientStatus.TransportErrorOccurred
        notifyStatus()
    }

    @Synchronized
    override fun onConnectionFailed() {
        if (mTearDown) {
            return
        }
        // Reported to listeners as `onConnectionFailed`.
        mPtpIpClientStatus = EnumPtpIpClientStatus.ConnectionFailed
        notifyStatus()
    }

    @Synchronized
    override fun onProbeReceiveFailed(operationCode: EnumOperationCode?) {
        if (mTearDown) {
            return
        }
        // A failed probe becomes TransactionTimedOut, which `notifyListener` delivers through the
        // same `onTransportErrorOccurred` as a transport error.
        mPtpIpClientStatus = EnumPtpIpClientStatus.TransactionTimedOut
        notifyStatus()
    }

    @Synchronized
    override fun onDevicePropertyAcquisitionFailed(responseCode: EnumResponseCode?) {
        if (mTearDown) {
            return
        }
        // A property read failure counts as an initialization failure and reaches listeners with
        // FailBusy.
        mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationFailed
        notifyStatus()
    }

    @Synchronized
    override fun onDevicePropertyChanged(devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        if (mTearDown) {
            return
        }
        // In REMOTE_CONTROL_MODE, each property change sets Initialized again, so listeners get
        // `onPtpInitialized` with fresh datasets on every change. Other modes ignore the change
        // here.
        if (mFunctionMode.equals(EnumFunctionMode.REMOTE_CONTROL_MODE)) {
            mPtpIpClientStatus = EnumPtpIpClientStatus.Initialized
            notifyStatus()
        }
    }

    override fun setUp() {
        LogUtils.showLog("执行 PtpIpClient setUp")
        // The base-class setup runs before the manager is set up.
        super.setUp()
        mPtpIpManager.setUp()
    }

    override fun tearDown() {
        super.tearDown()
        // Terminates the current manager after the base-class teardown.
        mPtpIpManager.terminate()
    }

    @Synchronized
    fun switchFunctionMode(functionMode: EnumFunctionMode) {
        if (mTearDown) {
            return
        }
        // Asking for the current mode does nothing, so no session is dropped.
        if (functionMode.equals(mFunctionMode)) {
            return
        }
        // The mode is recorded and SwitchingSession is set before termination, because
        // `onTerminated` relies on both to reconnect. For example, switching from
        // CONTENTS_TRANSFER_MODE to REMOTE_CONTROL_MODE ends with a new manager initialized in
        // REMOTE_CONTROL_MODE.
        mFunctionMode = functionMode
        mPtpIpClientStatus = EnumPtpIpClientStatus.SwitchingSession
        mPtpIpManager.terminate()
    }

    @Synchronized
    fun addListener(listener: IPtpIpClientListener?) {
        // A null listener throws here. The list does not reject duplicates, so a listener added
        // twice is called twice per status.
        mPtpIpClientListeners.add(listener!!)
        LogUtils.showLog("PtpIpClient addListener " + mPtpIpClientStatus.toString())
        ThreadUtil.runOnThreadPool(object : Runnable {
            override fun run() {
                // Replays the status as it is when the pool task runs. Uninitialized and
                // SwitchingSession produce no callback.
                notifyListener(this@PtpIpClient, mPtpIpClientStatus, listener)
            }
        })
    }

    @Synchronized
    fun removeListener(listener: IPtpIpClientListener?) {
        // A listener that is null or not registered leaves the list unchanged; otherwise one
        // occurrence is removed.
        val contains = mPtpIpClientListeners.contains(listener)
        Objects.toString(listener)
        if (!contains) {
            return
        }
        mPtpIpClientListeners.remove(listener)
    }

    fun removeDisplayStringListUpdaterListener(listener: DisplayStringListUpdater.IDisplayStringListUpdaterListener?) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        // Unlike most requests, this checks only teardown and not the connection flag, so it works
        // before the camera is connected.
        if (ptpIpManager.mTearDown) {
            return
        }
        val updater = ptpIpManager.mDisplayStringListUpdater
        // A null listener returns before the updater is called.
        updater?.removeListener(listener ?: return)
    }

    fun setDisplayStringListUpdaterListener(listener: DisplayStringListUpdater.IDisplayStringListUpdaterListener?) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        // Also skips the connection check, so a display string listener can be registered before
        // connecting.
        if (ptpIpManager.mTearDown) {
            return
        }
        val updater = ptpIpManager.mDisplayStringListUpdater
        updater?.addListener(listener ?: return)
    }

    fun removePostViewStreamListener(listener: PostViewStream.IPostViewStreamListener?) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return
        }
        val stream: PostViewStream = ptpIpManager.mPostViewStream
        // The stream's lock guards its listener list against concurrent changes from other
        // callers.
        synchronized(stream) {
            val contains: Boolean = stream.mPostViewListeners.contains(listener)
            Objects.toString(listener)
            if (contains) {
                stream.mPostViewListeners.remove(listener)
            }
        }
    }

    fun setPostViewStreamListener(listener: PostViewStream.IPostViewStreamListener?) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return
        }
        val stream: PostViewStream = ptpIpManager.mPostViewStream
        // Only added while connected; an earlier call is dropped.
        synchronized(stream) { stream.mPostViewListeners.add(listener) }
    }

    fun removeStoreChangedListener(callback: StorageIdUpdater.IStorageIdUpdaterCallback) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return
        }
        val updater: StorageIdUpdater = ptpIpManager.mStorageIdUpdater
        // Same guards as `addStoreChangedListener`, so removal before connection leaves a listener
        // registered.
        updater.listeners.remove(callback)
    }

    fun setDeviceProperty(
        devicePropCode: EnumDevicePropCode,
        value: ByteArray?,
        callback: DevicePropertySetter.IDevicePropertySetterCallback?
    ) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return
        }
        // A new setter per call carries this property's code and callback, so the result of each
        // write reaches the caller that asked for it.
        val setter = DevicePropertySetter(ptpIpManager.mTransactionExecutor)
        setter.mDevicePropCode = devicePropCode
        setter.mDevicePropertySetterCallback = callback
        // The property code is the single transaction parameter and `value` is sent as the raw
        // data bytes.
        val cmd: SDIO_SetExtDevicePropValue = SDIO_SetExtDevicePropValue(
            intArrayOf(devicePropCode.mCode),
            value,
            setter
        )
        // Queued on the manager's executor, since the setter was built from it.
        setter.mTransactionExecutor.add(cmd)
    }

    fun setDevicePropertyUpdaterListener(listener: DevicePropertyUpdater.IDevicePropertyUpdaterListener?) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return
        }
        val updater: DevicePropertyUpdater? = ptpIpManager.mDevicePropertyUpdater
        // A null updater or null listener makes this a no-op.
        updater?.addListener(listener ?: return)
    }

    fun removeDevicePropertyUpdaterListener(listener: DevicePropertyUpdater.IDevicePropertyUpdaterListener?) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown || !ptpIpManager.mIsConnected.get()) {
            return
        }
        val updater: DevicePropertyUpdater? = ptpIpManager.mDevicePropertyUpdater
        updater?.removeListener(listener ?: return)
    }

    /**
     * A non-null callback prepares live view: it picks the Wi-Fi network, installs the callback,
     * starts one decoder thread and opens the stream when a URL is known. A null callback destroys
     * the downloader. The file path is used only when the downloader is first created.
     */
    fun setLiveViewStreamCallback(
        callback: LiveViewStream.ILiveViewStreamCallback?,
        filePath: String?
    ) {
        if (mTearDown) {
            return
        }
        val ptpIpManager = mPtpIpManager
        if (ptpIpManager.mTearDown) {
            return
        }
        // http
        if (ptpIpManager.mHttpLiveViewDownloader == null) {
            // Created on the first call whichever branch follows, so the `else` branch below
            // always finds a downloader.
            ptpIpManager.mHttpLiveViewDownloader = LiveViewDownloader(filePath)
        }
        if (callback != null) {
            // Look up the Wi-Fi network; with several, prefer the known interface (API 31+) or one with internet
            val context = ptpIpManager.mContext
            // Cleared first, so the lookup below starts from nothing. If no network qualifies, the
            // holder ends up null.
            WifiNetworkHolder.sWifiNetwork = null
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val allNetworks = connectivityManager.allNetworks
                if (allNetworks != null && WifiNetworkHolder.sWifiNetwork == null) {
                    val wifiNetworks = ArrayList<Network>()
                    for (network in allNetworks) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            wifiNetworks.add(network)
                        }
                    }
                    // With zero Wi-Fi networks nothing is chosen, and with exactly one it is used
                    // directly. For example, with two Wi-Fi networks below API 31 where only the
                    // second has INTERNET, the second is chosen.
                    if (wifiNetworks.size == 1) {
                        WifiNetworkHolder.sWifiNetwork = wifiNetworks[0]
                    } else if (wifiNetworks.size > 1) {
                        for (network in wifiNetworks) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // On API 31+ the match is by interface name against the holder's
                                // stored name; the first network that matches wins.
                                if (connectivityManager.getLinkProperties(network)
                                        ?.let { it.interfaceName == WifiNetworkHolder.sNetworkInterfaceName } == true
                                ) {
                                    WifiNetworkHolder.sWifiNetwork = network
                                    break
                                }
                            } else if (connectivityManager.getNetworkCapabilities(network)!!
                                    .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            ) {
                                WifiNetworkHolder.sWifiNetwork = network
                                break
                            }
                        }
                    }
                }
            }
            val liveViewDownloader = ptpIpManager.mHttpLiveViewDownloader
            // Locking the downloader keeps two concurrent calls from each seeing no decoder thread
            // and starting two.
            synchronized(liveViewDownloader) {
                // Replacing the callback redirects later frames, because each frame task reads
                // `mCallback` when it runs.
                liveViewDownloader.mCallback = callback
                if (liveViewDownloader.mDecoderThread == null) {
                    try {
                        // Decodes processed image data and hands it to the callback
                        val decoderThread = Thread(Runnable {
                            // Runs until `mDecoderThread` is cleared or interrupted. `take()`
                            // blocks until a processed frame is available.
                            while (true) {
                                val currentDecoderThread = liveViewDownloader.mDecoderThread
                                if (currentDecoderThread == null || currentDecoderThread.isInterrupted) {
                                    break
                                }
                                val pool: EeImageDataPool = liveViewDownloader.mPool
                                var imageData: ByteArray? = null
                                try {
                                    imageData = pool.mProcessedImageData.take() as ByteArray
                                } catch (e: InterruptedException) {
                                }
                                // An interrupt during `take()` leaves `imageData` null, which ends
                                // the loop.
                                if (imageData == null) {
                                    break
                                }
                                val data: ByteArray = imageData
                                // Parsing and delivery run on the worker thread, so the decoder
                                // can go back to waiting for the next frame.
                                ThreadUtil.postToWorkerThread(Runnable {
                                    val dataset = LiveViewDataset.valueOf(
                                        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                                    )
                                    // The buffer goes back to the pool only after
                                    // `LiveViewDataset.valueOf` has read it.
                                    liveViewDownloader.mPool.pushReservedImageData(data)
                                    liveViewDownloader.mCallback.onLiveviewDownloaded(dataset)
                                })
                            }
                            Thread.currentThread().id
                        })
                        liveViewDownloader.mDecoderThread = decoderThread
                        decoderThread.start()
                    } catch (e: Exception) {
                    }
                }
                // Created only when the URL is known and none exists yet. It feeds the same pool
                // the decoder thread takes frames from.
                if (liveViewDownloader.mLiveViewUrl != null && liveViewDownloader.mPermanent == null) {
                    liveViewDownloader.mPermanent = ChunkedPermanentEeImageDownloader(
                        liveViewDownloader.mPool,
                        liveViewDownloader.mLiveViewUrl,
                        null
                    )
                }
            }
        } else {
            // The downloader is always present here, since it was created above if it was missing.
            ptpIpManager.mHttpLiveViewDownloader.destroy()
            ptpIpManager.mHttpLiveViewDownloader = null
        }
    }

    /**
     * Uninitialized and SwitchingSession fall into the empty branch of `notifyListener`, so
     * listeners never receive them.
     */
    enum class EnumPtpIpClientStatus {
        Uninitialized,
        ConnectionFailed,
        TransportErrorOccurred,
        InitializationFailed,
        Initialized,
        TransactionTimedOut,
        Terminated,
        InitializationRejected,
        SwitchingSession
    }

    /**
     * Receives statuses through `notifyListener`. TransactionTimedOut and TransportErrorOccurred
     * share `onTransportErrorOccurred`, and InitializationFailed and InitializationRejected share
     * `onInitializationFailed`, told apart by the reason.
     */
    interface IPtpIpClientListener {
        fun onPtpInitialized(
            ptpIpDeviceInfo: PtpIpDeviceInfo?,
            deviceInfoDataset: SDIExtDeviceInfoDataset?,
            devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?
        )

        fun onMtpInitialized(
            ptpIpDeviceInfo: PtpIpDeviceInfo?,
            deviceInfoDataset: SDIExtDeviceInfoDataset?,
            supportedObjectProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?,
            objectPropDescDatasets: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?
        )

        fun onInitializationFailed(reason: EnumReason?)
        fun onTerminated()

        fun onTransportErrorOccurred()

        fun onConnectionFailed()
    }

    companion object {
        /**
         * Reports the given status to one listener.
         */
        @JvmStatic
        fun notifyListener(
            client: PtpIpClient,
            status: EnumPtpIpClientStatus,
            listener: IPtpIpClientListener
        ) {
            LogUtils.showLog("PtpIpClient access\$000 : " + status.name + " - " + status.ordinal)
            when (status) {
                EnumPtpIpClientStatus.ConnectionFailed -> listener.onConnectionFailed()
                EnumPtpIpClientStatus.TransactionTimedOut, EnumPtpIpClientStatus.TransportErrorOccurred -> listener.onTransportErrorOccurred()
                EnumPtpIpClientStatus.InitializationFailed -> listener.onInitializationFailed(
                    EnumReason.FailBusy
                )

                // Only CONTENTS_TRANSFER_MODE gets the object property data; every other mode gets
                // the device property datasets fetched from the current manager.
                EnumPtpIpClientStatus.Initialized -> if (client.mFunctionMode == EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
                    listener.onMtpInitialized(
                        client.mPtpIpDeviceInfo,
                        client.mDeviceInfoDataset,
                        client.mSupportedObjectProps,
                        client.mObjectPropDescDatasets
                    )
                } else {
                    listener.onPtpInitialized(
                        client.mPtpIpDeviceInfo,
                        client.mDeviceInfoDataset,
                        client.mPtpIpManager.allDevicePropInfoDatasets
                    )
                }

                EnumPtpIpClientStatus.Terminated -> listener.onTerminated()
                EnumPtpIpClientStatus.InitializationRejected -> listener.onInitializationFailed(
                    EnumReason.FailRejectedInitiator
                )
                else -> {}
            }
        }
    }

    init {
        LogUtils.showLog("创建 PtpIpClient   mIsMtpEnabled = " + mIsMtpEnabled)
        this.mContext = mContext
        this.mUuid = mUuid
        this.mFriendlyName = mFriendlyName
        this.mIpAddress = mIpAddress
        this.mIsMtpEnabled = mIsMtpEnabled
        // The manager is built here but not set up; `setUp` must run before `connect` starts
        // initialization.
        mPtpIpManager = PtpIpManager(
            mContext,
            mUuid,
            mFriendlyName,
            mIpAddress,
            mIsMtpEnabled,
            this
        )
    }
}
