/*
 * Tracks whether camera contents can be browsed over MTP and tells registered listeners when
 * browsing starts or stops. A SetContentsTransferMode task left in pendingStartBrowseTask is run
 * once MTP initialization is reported. The result of switching contents transfer mode arrives in
 * transferModeCallback: mode ON marks the browser browsable and notifies listeners, and every
 * other outcome goes through notifyBrowseUnavailable. That method drops all listeners and, unless
 * the mode is already off, switches transfer mode OFF before finishing cleanup. Of the client and
 * updater callbacks, only store removal and MTP initialization do anything.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.mtp.task.ClearQueueTask
import com.draratro.playmemories.mobile.mtp.task.EnumStateId
import com.draratro.playmemories.mobile.mtp.task.IClearQueueCallback
import com.draratro.playmemories.mobile.mtp.task.MtpTaskController
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType.INVALID
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferEventId
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode.OFF
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode.ON
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.mtp.ContentsTransferModeSetter.IContentsTransferModeSetterCallback
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIdUpdater
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.dalbelia.basemodule.utils.LogUtils

import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class MtpObjectBrowser(val camera: BaseCamera) : PtpIpClient.IPtpIpClientListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener, StorageIdUpdater.IStorageIdUpdaterCallback {

    /**
     * Set to true under the browser's monitor in onMtpInitialized and never reset in this class.
     */
    var isMtpInitialized = false

    /**
     * Taken and nulled in onMtpInitialized, then run once outside the lock.
     */
    var pendingStartBrowseTask: SetContentsTransferMode? = null

    val taskController = MtpTaskController()

    /**
     * Copy-on-write iteration works on a snapshot, so a listener that removes itself during a
     * callback does not break the loop.
     */
    val listeners = CopyOnWriteArrayList<IListener>()

    /**
     * Hears the transfer-mode result after this class has updated its own state, both for normal
     * switches and for the OFF switch made while ending browsing.
     */
    var contentsTransferModeListener: IContentsTransferModeSetterCallback? = null

    /**
     * True only between a successful switch to ON and the next notifyBrowseUnavailable.
     */
    val isBrowsable = AtomicBoolean(false)

    fun notifyBrowseUnavailable(code: EnumObjectBrowserErrorCode) {
        AdbLog.trace()

        // Resets the selection, detaches from store-change events so a later removal cannot end
        // browsing twice, and clears the LIST_VIEW queue.
        val finishBrowse: () -> Unit = {
            contentSelectType = INVALID

            camera.ptpIpClient?.run {
                removeStoreChangedListener(this@MtpObjectBrowser)
            }

            taskController.clearQueue(EnumStateId.LIST_VIEW)
        }

        isBrowsable.set(false)
        listeners.forEach {
            it.onBrowseUnavailable(code)
        }
        // Listeners are dropped after hearing the error, so each must call addListener again to
        // hear the next onBrowseAvailable.
        listeners.clear()

        // MODE_OFF comes from a switch that already left the mode off, and INVALID means nothing
        // is selected, so no OFF command is sent. For example, STORE_REMOVED with a valid
        // selection sends OFF first.
        if (code == EnumObjectBrowserErrorCode.MODE_OFF || contentSelectType == INVALID) {
            finishBrowse()
            return
        }

        // finishBrowse runs in both branches, so cleanup happens whether or not the camera accepts
        // OFF, and the outer listener is told afterwards.
        SetContentsTransferMode(contentSelectType, OFF, 1, object : IContentsTransferModeSetterCallback {

            override fun onSuccess(type: EnumContentsSelectType, mode: EnumContentsTransferMode) {
                finishBrowse()

                contentsTransferModeListener?.onSuccess(type, mode)
            }

            override fun onFailure(type: EnumContentsSelectType, mode: EnumContentsTransferMode, id: EnumContentsTransferEventId) {
                finishBrowse()

                contentsTransferModeListener?.onFailure(type, mode, id)
            }

        }, this).run()
    }

    fun removeListener(listener: IListener) {
        AdbLog.trace()

        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    fun addListener(listener: IListener) {
        AdbLog.trace()

        // The check keeps a listener from being notified twice for one event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun clearQueueAsync(stateId: EnumStateId, clearQueueCallback: IClearQueueCallback) {
        ClearQueueTask(this, stateId, clearQueueCallback).run()
    }

    /**
     * Registers for device property updates, then hands off the pending start task.
     */
    override fun onMtpInitialized(info: PtpIpDeviceInfo?, dataset: SDIExtDeviceInfoDataset?, objectPropCodes: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?, propDescs: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?) {
        camera.ptpIpClient?.run {
            setDevicePropertyUpdaterListener(this@MtpObjectBrowser)
        }

        val task: SetContentsTransferMode?
        synchronized(this@MtpObjectBrowser) {
            isMtpInitialized = true
            task = pendingStartBrowseTask
            pendingStartBrowseTask = null
        }
        task?.run()
    }

    override fun onStoreAdded(id: EnumStorageID?) {}

    /**
     * Losing a store ends browsing, which may also switch transfer mode OFF.
     */
    override fun onStoreRemoved(id: EnumStorageID?) {
        notifyBrowseUnavailable(EnumObjectBrowserErrorCode.STORE_REMOVED)
    }

    interface IListener {
        fun onBrowseAvailable()
        fun onBrowseUnavailable(objectBrowserErrorCode: EnumObjectBrowserErrorCode)
    }

    override fun onPtpInitialized(info: PtpIpDeviceInfo?, dataset: SDIExtDeviceInfoDataset?, properties: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {}

    override fun onInitializationFailed(reason: EnumReason?) {}

    override fun onTransportErrorOccurred() {}

    override fun onTerminated() {}

    override fun onConnectionFailed() {}

    override fun onDevicePropertyChanged(properties: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {}

    override fun onDevicePropertyAcquisitionFailed(resultCode: EnumResponseCode) {}

    /**
     * INVALID means no selection is active; finishBrowse restores it, and notifyBrowseUnavailable
     * uses it to decide whether to send OFF.
     */
    var contentSelectType = INVALID

    val transferModeCallback = object : IContentsTransferModeSetterCallback {
        override fun onSuccess(type: EnumContentsSelectType, mode: EnumContentsTransferMode) {
            LogUtils.showLog("onSuccess --> ${javaClass.name}")
            // Any success with a mode other than ON is treated as MODE_OFF, which skips sending
            // another OFF command.
            if (mode == ON) {
                isBrowsable.set(true)
                listeners.forEach {
                    it.onBrowseAvailable()
                }
            } else {
                this@MtpObjectBrowser.notifyBrowseUnavailable(EnumObjectBrowserErrorCode.MODE_OFF)
            }
            contentsTransferModeListener?.onSuccess(type, mode)
        }

        override fun onFailure(type: EnumContentsSelectType, mode: EnumContentsTransferMode, id: EnumContentsTransferEventId) {
            LogUtils.showLog("onFailure --> ${javaClass.name}")
            // The event id is mapped to an error code by its ordinal.
            val errorCode = when (id.ordinal) {
                1 -> EnumObjectBrowserErrorCode.DEVICE_BUSY
                2 -> EnumObjectBrowserErrorCode.STATUS_ERROR
                else -> EnumObjectBrowserErrorCode.COMMUNICATION_FAILURE
            }
            this@MtpObjectBrowser.notifyBrowseUnavailable(errorCode)
            contentsTransferModeListener?.onFailure(type, mode, id)
        }
    }
}
