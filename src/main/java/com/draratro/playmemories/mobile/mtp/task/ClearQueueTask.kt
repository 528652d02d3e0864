/*
 * A task that, once it acquires the browser, empties the task controller's queue and sets its
 * state id. It then releases and reports completion; if acquisition fails, it retries.
 */
package com.draratro.playmemories.mobile.mtp.task

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.mtp.browse.AbstractMtpTask
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser

class ClearQueueTask
/**
 * コンストラクタ。
 * @param browser 目録ブラウザ
 * @param stateId 新状態
 * @param callback コールバック
 */
    (
    browser: MtpObjectBrowser, val stateId: EnumStateId, val callback: IClearQueueCallback) :
    AbstractMtpTask(browser) {
    override val lockedMethodName: String get() {
        return "ClearQueueTask"
    }

    override fun onAcquired() {
        AdbLog.trace()
        browser.taskController.clearQueue(stateId)
        // Release happens before the callback.
        release()
        callback.onClearQueueCompleted()
    }

    override fun onAcquisitionFailed() {
        AdbLog.trace()
        retry()
    }
}
