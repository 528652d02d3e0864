/*
 * Fetches the thumbnail of one object through RotatedThumbnailGetter or ThumbnailGetter, as
 * shouldRotate picks, and relays the bytes or failure code to the supplied callback. Once the
 * controller flag is held and the client and manager are live and connected, it hands the handle
 * and this task to a fresh getter bound to the manager's transaction executor; either result
 * releases the flag. Cancellation is checked first in onAcquired and again on contention, where a
 * cancelled task stops without retrying or notifying.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.PtpIpManager
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.IThumbnailGetterCallback
import com.draratro.playmemories.mobile.ptpip.mtp.RotatedThumbnailGetter
import com.draratro.playmemories.mobile.ptpip.mtp.ThumbnailGetter
import java.util.Objects

class GetThumb(
    @JvmField val objectHandle: Int,
    @JvmField val callback: IThumbnailGetterCallback,
    @JvmField val shouldRotate: Boolean,
    @JvmField val isCancelled: () -> Boolean,
    browser: MtpObjectBrowser
) : AbstractMtpTask(browser), IThumbnailGetterCallback {
    override val lockedMethodName: String
        get() = "GetThumb"

    override fun onAcquired() {
        AdbLog.trace()
        if (isCancelled()) {
            release()
            return
        }
        // Without a client, the flag is released and the callback is not told.
        if (browser.camera.ptpIpClient == null) {
            Objects.toString(browser.camera)
            release()
            return
        }
        val client: PtpIpClient = browser.camera.ptpIpClient ?: return release()
        if (!client.mTearDown) {
            val ptpIpManager: PtpIpManager = client.mPtpIpManager
            if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get()) {
                if (shouldRotate) {
                    RotatedThumbnailGetter(ptpIpManager.mTransactionExecutor).execute(objectHandle, this)
                } else {
                    ThumbnailGetter(ptpIpManager.mTransactionExecutor).execute(objectHandle, this)
                }
            } else {
                release()
            }
        } else {
            release()
        }
    }

    override fun onAcquisitionFailed() {
        AdbLog.trace()
        if (isCancelled()) {
            return
        }
        retry()
    }

    override fun onThumbnailAcquired(objectHandle: Int, data: ByteArray) {
        callback.onThumbnailAcquired(objectHandle, data)
        release()
    }

    /**
     * The response code may be null and is passed on unchanged.
     */
    override fun onThumbnailAcquisitionFailed(objectHandle: Int, responseCode: EnumResponseCode?) {
        callback.onThumbnailAcquisitionFailed(objectHandle, responseCode)
        release()
    }
}
