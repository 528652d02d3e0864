/*
 * Reads one object property value for a handle and passes the raw bytes or failure code to the
 * supplied callback. After the controller flag is acquired and the client and manager are live and
 * connected, it creates a fresh ScnDataGetter on the manager's transaction executor. It gives that
 * getter the handle and this task as callback, then queues a GetObjectPropValue operation; both
 * results release the flag.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.PtpIpManager
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropValue
import com.draratro.playmemories.mobile.ptpip.mtp.ScnDataGetter
import java.util.Objects

class GetScnData(
    @JvmField val objectHandle: Int,
    @JvmField val callback: ScnDataGetter.IScnDataGetterCallback,
    browser: MtpObjectBrowser
) : AbstractMtpTask(browser), ScnDataGetter.IScnDataGetterCallback {
    override val lockedMethodName: String
        get() = "GetScnData"

    override fun onAcquired() {
        AdbLog.trace()
        if (browser.camera.ptpIpClient == null) {
            Objects.toString(browser.camera)
            release()
            return
        }
        val client: PtpIpClient = browser.camera.ptpIpClient ?: return release()
        if (!client.mTearDown) {
            val ptpIpManager: PtpIpManager = client.mPtpIpManager
            if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get()) {
                val getter = ScnDataGetter(ptpIpManager.mTransactionExecutor)
                // The getter is given the handle so its callbacks can report which object the
                // returned data belongs to.
                getter.objectHandle = objectHandle
                getter.callback = this
                // 55472 is the object property code read for the SCN data
                getter.transactionExecutor.addUniqueOperation(
                    GetObjectPropValue(intArrayOf(objectHandle, 55472), getter)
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
        // No cancellation check here, so this task keeps re-queuing until it wins the flag.
        retry()
    }

    override fun onScnDataAcquired(objectHandle: Int, data: ByteArray) {
        callback.onScnDataAcquired(objectHandle, data)
        release()
    }

    override fun onScnDataAcquisitionFailed(objectHandle: Int, responseCode: EnumResponseCode) {
        callback.onScnDataAcquisitionFailed(objectHandle, responseCode)
        release()
    }
}
