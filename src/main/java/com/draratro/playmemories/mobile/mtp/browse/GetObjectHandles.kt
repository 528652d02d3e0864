/*
 * Lists the object handles stored under one association handle in one storage and forwards the
 * array or failure code to the given callback. Once the controller flag is held, it builds a fresh
 * ObjectHandlesGetter on the manager's transaction executor with this task as its callback and
 * queues a GetObjectHandles operation; both result callbacks release the flag. The isCancelled
 * lambda is read before sending and on contention. When cancelled, a holder releases and a
 * non-holder returns, so the request is neither sent, retried nor reported.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.PtpIpManager
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectHandlesGetter
import java.util.Objects

class GetObjectHandles(
    @JvmField val storageId: EnumStorageID,
    @JvmField val objectHandleOfAssociation: Int,
    @JvmField val callback: ObjectHandlesGetter.IObjectHandlesGetterCallback,
    @JvmField val isCancelled: () -> Boolean,
    browser: MtpObjectBrowser
) : AbstractMtpTask(browser), ObjectHandlesGetter.IObjectHandlesGetterCallback {
    /**
     * Never assigned, so the format parameter sent below is always 0.
     */
    @JvmField
    val objectFormatCode: EnumObjectFormatCode? = null

    override val lockedMethodName: String
        get() = "GetObjectHandles"

    override fun onAcquired() {
        AdbLog.trace()
        if (isCancelled()) {
            release()
            return
        }
        if (browser.camera.ptpIpClient == null) {
            Objects.toString(browser.camera)
            release()
            return
        }
        val client: PtpIpClient = browser.camera.ptpIpClient ?: return release()
        if (!client.mTearDown) {
            val ptpIpManager: PtpIpManager = client.mPtpIpManager
            if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get()) {
                val getter = ObjectHandlesGetter(ptpIpManager.mTransactionExecutor)
                getter.callback = this
                val transactionExecutor: TransactionExecutor = getter.transactionExecutor
                String.format("0x%08X", objectHandleOfAssociation)
                // Parameters go in storage, format, association order; for example, a storage
                // value S and association handle 5 give [S, 0, 5].
                val params = intArrayOf(
                    storageId.value,
                    objectFormatCode?.code ?: 0,
                    objectHandleOfAssociation
                )
                transactionExecutor.addUniqueOperation(
                    com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectHandles(params, getter)
                )
            } else {
                release()
            }
        } else {
            release()
        }
    }

    override fun onAcquisitionFailed() {
        AdbLog.trace()
        // No release on this path, because this task never set the flag and the current holder
        // frees it.
        if (isCancelled()) {
            return
        }
        retry()
    }

    override fun onObjectHandlesAcquired(objectHandles: IntArray) {
        callback.onObjectHandlesAcquired(objectHandles)
        release()
    }

    override fun onObjectHandlesAcquisitionFailed(responseCode: EnumResponseCode) {
        callback.onObjectHandlesAcquisitionFailed(responseCode)
        release()
    }
}
