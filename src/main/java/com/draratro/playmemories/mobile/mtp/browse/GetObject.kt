/*
 * Downloads one object by configuring the PTP-IP manager's shared ObjectGetter and relaying its
 * progress, success and failure callbacks to the supplied downloader. After the controller flag is
 * acquired, it points the getter at this task and starts the partial transfer. Only success or
 * failure releases the flag, so it stays held across every progress event. Losing the race for the
 * flag re-queues the task with no limit on attempts.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.PtpIpManager
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter
import java.util.Objects

class GetObject(
    @JvmField val objectHandle: Int,
    @JvmField val objectSize: Long,
    callback: MtpObjectDownloader,
    browser: MtpObjectBrowser
) : AbstractMtpTask(browser), ObjectGetter.IObjectGetterCallback {
    @JvmField
    val callback: ObjectGetter.IObjectGetterCallback = callback

    override val lockedMethodName: String
        get() = "GetObject"

    override fun onProgressChanged(objectHandle: Int, partialSize: Long, totalSize: Long, data: ByteArray) {
        callback.onProgressChanged(objectHandle, partialSize, totalSize, data)
    }

    override fun onDownloadSucceeded(objectHandle: Int) {
        callback.onDownloadSucceeded(objectHandle)
        release()
    }

    override fun onAcquired() {
        AdbLog.trace()
        // A missing client only releases the flag; the downloader callback is never told the
        // request was dropped.
        if (browser.camera.ptpIpClient == null) {
            Objects.toString(browser.camera)
            release()
            return
        }
        // If the client or manager is torn down or disconnected, this releases without sending a
        // request.
        val client: PtpIpClient = browser.camera.ptpIpClient ?: run {
            release()
            return
        }
        if (!client.mTearDown) {
            val ptpIpManager: PtpIpManager = client.mPtpIpManager
            val objectGetter: ObjectGetter? = ptpIpManager.mObjectGetter
            if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get() && objectGetter != null) {
                // The getter is shared between requests, so its cancel flag, counter, handle, size
                // and callback are reset before each send, or events would reach the previous
                // task's callback.
                objectGetter.isCanceled.set(false)
                objectGetter.downloadedSize = 0L
                objectGetter.objectHandle = objectHandle
                objectGetter.objectSize = objectSize
                objectGetter.callback = this
                objectGetter.sendGetPartialLargeObject()
            } else {
                release()
            }
        } else {
            release()
        }
    }

    override fun onAcquisitionFailed() {
        AdbLog.trace()
        retry()
    }

    override fun onDownloadFailed(objectHandle: Int, responseCode: EnumResponseCode) {
        callback.onDownloadFailed(objectHandle, responseCode)
        release()
    }
}
