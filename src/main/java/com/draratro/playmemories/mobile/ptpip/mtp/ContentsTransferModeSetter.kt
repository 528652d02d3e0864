/*
 * Reports the outcome of a contents-select request after its operation completes. For
 * TRANSFER_MODE with mode ON, success is reported at once if the stored
 * ContentsTransferEnableStatus property already reads ENABLE. Otherwise the class waits on three
 * paths: a property update showing ENABLE, an SDIE_ContentsTransferEvent delivered to
 * contentsTransferEventCallback, or a 5000 ms timeout on the worker thread. Whichever path fires
 * first calls removeListeners and then doCallback. Because doCallback clears the callback, later
 * firings deliver nothing.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumEventCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferEventId
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.value.EnumContentsTransferEnableStatus
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.ThreadUtil
import java.util.EnumSet
import java.util.LinkedHashMap

class ContentsTransferModeSetter(val transactionExecutor: TransactionExecutor,
                                 val eventReceiver: EventReceiver,
                                 val devicePropertyUpdater: DevicePropertyUpdater) : AbstractComponent(),
        AbstractOperationRequester.IOperationRequesterCallback, DevicePropertyUpdater.IDevicePropertyUpdaterListener {
    interface IContentsTransferModeSetterCallback {
        fun onFailure(type: EnumContentsSelectType, mode: EnumContentsTransferMode, error: EnumContentsTransferEventId)
        fun onSuccess(type: EnumContentsSelectType, mode: EnumContentsTransferMode)
    }

    var type = EnumContentsSelectType.INVALID
    var mode = EnumContentsTransferMode.UNDEFINED
    /**
     * type, mode and callback must be set before the operation completes; onOperationRequested
     * does nothing when callback is null.
     */
    var callback: IContentsTransferModeSetterCallback? = null

    /**
     * A null event id means success. Any other id, including UNDEFINED from an event or INVALID
     * from the timeout, is reported as a failure.
     */
    fun doCallback(eventId: EnumContentsTransferEventId?) {
        if (null == eventId) {
            callback?.onSuccess(type, mode)
        } else {
            callback?.onFailure(type, mode, eventId)
        }
        callback = null
    }

    /**
     * Only the map reference is read under the updater's lock; the lookup happens outside it. A
     * missing property counts as not enabled, and a value that matches no status maps to
     * UNDEFINED, which is also not enabled.
     */
    private fun isContentsTransferEnable(): Boolean {
        val allDatasets = synchronized(devicePropertyUpdater) {
            devicePropertyUpdater.mAllDevicePropInfoDatasets
        }
        val dataSet = allDatasets[EnumDevicePropCode.ContentsTransferEnableStatus]

        if (null != dataSet) {
            val current = dataSet.mCurrentValue.toInt()

            val status = EnumContentsTransferEnableStatus.values().firstOrNull {
                // The infix and binds tighter than ==, so only the low 16 bits are compared: a
                // current value of 0x00010002 is matched as 2.
                it.value == current and 0xFFFF
            } ?: EnumContentsTransferEnableStatus.UNDEFINED

            return EnumContentsTransferEnableStatus.ENABLE == status
        }

        return false
    }

    /**
     * The incoming map only signals that the status may have changed. The decision is made from
     * the updater's stored datasets, and a non-ENABLE status leaves every wait in place.
     */
    override fun onDevicePropertyChanged(devicePropInfoDatas: LinkedHashMap<EnumDevicePropCode?, DevicePropInfoDataset>?) {
        if (null == devicePropInfoDatas) {
            return
        }

        // ContentsTransferEnableStatusに変化が有る場合
        if (null == devicePropInfoDatas[EnumDevicePropCode.ContentsTransferEnableStatus]) {
            return
        }

        // ステータスが変化している可能性がある

        // ContentsTransferEnableStatusがEnableに変わったら
        // リスナー除去。成功報告
        if (isContentsTransferEnable()) {
            removeListeners()
            doCallback(null)
        }
    }

    override fun onDevicePropertyAcquisitionFailed(responseCode: EnumResponseCode?) {}

    /**
     * All waits are removed before parameters[0] is mapped to an event id. An unmatched value or
     * an empty list is reported as an UNDEFINED failure. A null list removes the listeners but
     * reports nothing and leaves the callback set.
     */
    val contentsTransferEventCallback: EventReceiver.IEventReceiverCallback = object : EventReceiver.IEventReceiverCallback {
        override fun onEventReceived(parameters: List<Int>?) {
            var contentsTransferEventId = EnumContentsTransferEventId.UNDEFINED
            removeListeners()
            if (null != parameters) {
                if (parameters.isNotEmpty()) {
                    val value = parameters[0]
                    contentsTransferEventId = EnumContentsTransferEventId.values().firstOrNull { it.value == value}
                            ?: EnumContentsTransferEventId.UNDEFINED.also {
                                String.format("0x%08X", value)
                            }
                }
                doCallback(contentsTransferEventId)
            }
        }
    }

    /**
     * When the 5000 ms limit passes without an ENABLE status or an event, the request is reported
     * as INVALID.
     */
    private val timeOutRunnable = Runnable {
        removeListeners()
        doCallback(EnumContentsTransferEventId.INVALID)
    }

    /**
     * Undoes all three waits so that only the first path to finish reports. It drops
     * contentsTransferEventCallback from the event map under that map's lock, unregisters this
     * object from the updater, and cancels any pending timeout.
     */
    private fun removeListeners() {
        val eventCodes = EnumSet.of(EnumEventCode.SDIE_ContentsTransferEvent)
        synchronized(eventReceiver.mEventReceiverCallback) {
            for (eventCode in eventCodes) {
                if (eventReceiver.mEventReceiverCallback.containsKey(eventCode)) {
                    eventReceiver.mEventReceiverCallback[eventCode]?.remove(contentsTransferEventCallback)
                }
            }
        }
        devicePropertyUpdater.removeListener(this)
        ThreadUtil.sWorkerThreadHandler.removeCallbacks(timeOutRunnable)
    }

    override fun onOperationRequested(code: EnumOperationCode?) {
        if (null == callback) {
            return
        }
        // Only TRANSFER_MODE with ON can wait. Other modes and PLAYBACK_MODE succeed at once, and
        // any other select type leaves the callback pending with no result.
        when (type) {
            EnumContentsSelectType.TRANSFER_MODE -> if (EnumContentsTransferMode.ON == mode) {
                if (isContentsTransferEnable()) {
                    doCallback(null)
                    return
                }
                // 5000msでタイムアウトする
                devicePropertyUpdater.addListener(this)
                ThreadUtil.postDelayedOnWorkerThread(timeOutRunnable, 5000)
            } else {
                doCallback(null)
            }
            EnumContentsSelectType.PLAYBACK_MODE -> doCallback(null)
            else -> {
            }
        }
    }

    /**
     * No failure is reported here, so the callback stays set.
     */
    override fun onOperationRequestFailed(code: EnumOperationCode?, responseCode: EnumResponseCode?) {}

    override fun progressChanged(code: EnumOperationCode?, sent: Long, total: Long, data: ByteArray?) {}
}
