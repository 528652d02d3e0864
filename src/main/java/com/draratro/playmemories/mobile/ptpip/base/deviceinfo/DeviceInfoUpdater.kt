/*
 * Refreshes device info whenever EventReceiver reports an event and fans the result out to
 * registered listeners. Each event queues a GetDeviceInfo transaction with a new DeviceInfoGetter
 * whose callback is this object, and success or failure is then delivered to each listener on a
 * thread pool. mTearDown stops new requests and ends delivery between listeners.
 */
package com.draratro.playmemories.mobile.ptpip.base.deviceinfo

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.ThreadUtil
import java.util.LinkedList

class DeviceInfoUpdater(@JvmField val transactionExecutor: TransactionExecutor, @JvmField val eventReceiver: EventReceiver) : AbstractComponent(), DeviceInfoGetter.IDeviceInfoCallback, EventReceiver.IEventReceiverCallback {
    @JvmField val deviceInfoListeners: MutableList<IDeviceInfoUpdaterListener>

    interface IDeviceInfoUpdaterListener {
        fun onDeviceInfoAcquisitionFailed(responseCode: EnumResponseCode)
        fun onDeviceInfoChanged(deviceInfoDataset: DeviceInfoDataset)
    }

    init {
        deviceInfoListeners = LinkedList()
    }

    
    /**
     * The event parameters are not used; any event triggers a full refetch.
     */
    override fun onEventReceived(parameters: List<Int>) {
        if (mTearDown) {
            return
        }

        val deviceInfoGetter = DeviceInfoGetter(transactionExecutor)
        deviceInfoGetter.deviceInfoCallback = this
        deviceInfoGetter.transactionExecutor.add(GetDeviceInfo(deviceInfoGetter))
    }


    override fun onDeviceInfoAcquired(deviceInfoDataset: DeviceInfoDataset) {
        if (mTearDown) {
            return
        }

        // Copying the list lets listeners be added or removed while the pooled task iterates over
        // this snapshot.
        val listeners = LinkedList(deviceInfoListeners)
        // イベントスレッドとは別のスレッドでリスナに通知を行う。
        ThreadUtil.runOnThreadPool(Runnable {
            for (listener in listeners) {
                if (mTearDown) {
                    break
                }
                listener.onDeviceInfoChanged(deviceInfoDataset)
            }
        })
    }


    /**
     * Failures are also delivered off the calling thread, over a snapshot of the listeners.
     */
    override fun onDeviceInfoAcquisitionFailed(responseCode: EnumResponseCode) {
        val listeners = LinkedList(deviceInfoListeners)
        ThreadUtil.runOnThreadPool(Runnable {
            for (listener in listeners) {
                if (mTearDown) {
                    break
                }
                listener.onDeviceInfoAcquisitionFailed(responseCode)
            }
        })
    }
}
