package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbLog

/**
 * Cancels the short-video download of one object on the manager's shared getter; run directly,
 * without waiting for the task queue.
 */
class CancelGetObjectShortVideo(private val objectHandle: Int, private val browser: MtpObjectBrowser) : Runnable {
    override fun run() {
        AdbLog.trace()
        val client = browser.camera.ptpIpClient ?: return
        if (client.mTearDown) {
            return
        }
        val ptpIpManager = client.mPtpIpManager
        if (!ptpIpManager.mTearDown) {
            ptpIpManager.mObjectShortVideoGetter?.cancel(objectHandle)
        }
    }
}
