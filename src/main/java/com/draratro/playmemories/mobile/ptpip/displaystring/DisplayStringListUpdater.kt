/*
 * Keeps a merged map of the display string lists received so far and passes updates on to
 * registered listeners. Each event names a list type in its first parameter and starts a new
 * DisplayStringListGetter with this object as its callback. The result comes back here, is merged
 * while holding the object lock, and is delivered to a snapshot of the listeners on a pool thread.
 * Registration and both result callbacks lock the same instance, and mTearDown stops the work at
 * several points.
 */
package com.draratro.playmemories.mobile.ptpip.displaystring

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.ThreadUtil
import java.util.LinkedList

class DisplayStringListUpdater(
    /**
     * PTP/IPのトランザクションやオペレーションを実行する為のT/Oを渡す
     */
    @JvmField val transactionExecutor: TransactionExecutor,
    @JvmField val eventReceiver: EventReceiver
) : AbstractComponent(),
    DisplayStringListGetter.IDisplayStringListGetterCallback, EventReceiver.IEventReceiverCallback {
    /**
     * リスナーのインターフェース
     */
    interface IDisplayStringListUpdaterListener {
        fun onDisplayStringListChanged(
            datasets: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>
        )

        fun onDisplayStringListAcquisitionFailed(responseCode: EnumResponseCode)
    }

    /**
     * Guarded by the instance lock through addListener, removeListener and the result callbacks.
     * It is only iterated as a copy.
     */
    @JvmField
    val displayStringListListeners =
        LinkedList<IDisplayStringListUpdaterListener>()
    /**
     * Accumulates every list acquired. A later response for the same type replaces that entry.
     */
    @JvmField
    var allDisplayStringListDatasets =
        LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>()

    @Synchronized
    fun addListener(listener: IDisplayStringListUpdaterListener) {
        listener.hashCode()
        displayStringListListeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: IDisplayStringListUpdaterListener) {
        listener.hashCode()
        displayStringListListeners.remove(listener)
    }

    /**
     * Listeners receive only the newly acquired datasets, not the merged map.
     */
    @Synchronized
    override fun onDisplayStringListAcquired(datasets: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>) {
        if (mTearDown) {
            return
        }

        // 全てのリストを取得した状態にしている
        if (allDisplayStringListDatasets.isEmpty()) {
            // Copies the map instead of keeping a reference, so later putAll calls do not change
            // the map that was handed to listeners.
            allDisplayStringListDatasets = LinkedHashMap(datasets)
        } else {
            allDisplayStringListDatasets.putAll(datasets)
        }
        // The copy is taken under the lock, so the pool thread can iterate it unlocked even while
        // listeners are added or removed.
        val listeners: LinkedList<IDisplayStringListUpdaterListener> =
            LinkedList(displayStringListListeners)
        ThreadUtil.runOnThreadPool(object : Runnable {
            override fun run() {
                for (listener in listeners) {
                    // Checked before each listener, so a teardown during delivery stops the
                    // remaining notifications.
                    if (mTearDown) {
                        break
                    }
                    listener.onDisplayStringListChanged(datasets)
                }
            }
        })
    }

    /**
     * Unlike the success path, there is no teardown check before scheduling; mTearDown is read
     * only inside the delivery loop.
     */
    @Synchronized
    override fun onDisplayStringListAcquisitionFailed(responseCode: EnumResponseCode) {
        val listeners: LinkedList<IDisplayStringListUpdaterListener> =
            LinkedList(displayStringListListeners)
        ThreadUtil.runOnThreadPool(object : Runnable {
            override fun run() {
                for (listener in listeners) {
                    if (mTearDown) {
                        break
                    }
                    listener.onDisplayStringListAcquisitionFailed(responseCode)
                }
            }
        })
    }

    /**
     * Not synchronized. It only builds a request, and the result arrives later through the
     * synchronized callbacks.
     */
    override fun onEventReceived(eventParameters: List<Int>?) {
        if (mTearDown) {
            return
        }

        // A null or empty parameter list is ignored and no request is made.
        if (eventParameters != null && eventParameters.isNotEmpty()) {
            val code = eventParameters[0]
            var type: EnumDisplayStringListType? = null
            for (data in EnumDisplayStringListType.values()) {
                if (data.value == code) {
                    type = data
                    break
                }
            }
            // An unrecognized code is still requested, using the Invalid type's value as the
            // parameter.
            if (type == null) {
                java.lang.String.format("0x%08X", code)
                type = EnumDisplayStringListType.Invalid
            }
            // A new getter for each event gives every response its own empty buffer. Its result
            // returns to onDisplayStringListAcquired or onDisplayStringListAcquisitionFailed.
            DisplayStringListGetter(transactionExecutor).execute(type, this)
        }
    }
}
