/*
 * Downloads part of one video object through the manager's shared ObjectShortVideoGetter and
 * relays progress, success and failure to the supplied callback. Once the controller flag is held,
 * it loads the range and the last-split flag into the getter, makes this task its callback and
 * starts the partial transfer. Success or failure releases the flag, while progress events keep it
 * held. Losing the race for the flag re-queues the task without any cancellation check.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.PtpIpManager
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectShortVideoGetter
import java.util.Objects

class GetObjectShortVideo(
    @JvmField val objectHandle: Int,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val mDatOfLastSplit: Boolean,
    @JvmField val callback: ObjectGetter.IObjectGetterCallback,
    browser: MtpObjectBrowser
) : AbstractMtpTask(browser), ObjectGetter.IObjectGetterCallback {
    override val lockedMethodName: String
        get() = "GetObjectShortVideo"

    override fun onDownloadSucceeded(objectHandle: Int) {
        callback.onDownloadSucceeded(objectHandle)
        release()
    }

    override fun onProgressChanged(objectHandle: Int, partialSize: Long, totalSize: Long, data: ByteArray) {
        callback.onProgressChanged(objectHandle, partialSize, totalSize, data)
    }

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
            val shortVideoGetter: ObjectShortVideoGetter? = ptpIpManager.mObjectShortVideoGetter
            // A null getter, a torn-down manager or a lost connection releases the flag without
            // notifying the callback.
            if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get() && shortVideoGetter != null) {
                shortVideoGetter.isCanceled.set(false)
                shortVideoGetter.objectHandle = objectHandle
                // end is stored as objectSize and start as downloadedSize, so start 1000 and end
                // 5000 leave the getter at 1000 of 5000, not at a size of 4000.
                shortVideoGetter.objectSize = end
                shortVideoGetter.callback = this
                shortVideoGetter.downloadedSize = start
                shortVideoGetter.mDatOfLastSplit = mDatOfLastSplit
                shortVideoGetter.sendGetPartialLargeObject()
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
