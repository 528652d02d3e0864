/*
 * Sets the camera's contents transfer mode as a locked MTP task. Once the browser lock is
 * acquired, it builds a ContentsTransferModeSetter from the live PTP/IP manager, makes itself the
 * setter's callback and queues an SDIO_SetContentsTransferMode operation. The result comes back
 * through onSuccess or onFailure, which pass it to the caller's callback and then release the
 * lock. If the request cannot be sent, onAcquired releases the lock at once, and a failed
 * acquisition schedules a retry.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil
import com.gallenor.android.gms.internal.vision.Assertions2
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.info.helpguide.url.EnumHelpGuideBlackListUtils
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.PtpIpManager
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumEventCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferEventId
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_SetContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.mtp.ContentsTransferModeSetter
import java.util.EnumSet

/**
 * コンテンツ転送モード設定タスク
 * @param type コンテンツ転送種別
 * @param mode コンテンツ転送モード
 * @param callback コンテンツ転送モード設定コールバック
 */
class SetContentsTransferMode(
        private val type: EnumContentsSelectType,
        private val mode: EnumContentsTransferMode,
        private val info: Int,
        private val callback: ContentsTransferModeSetter.IContentsTransferModeSetterCallback,
        browser: MtpObjectBrowser) : AbstractMtpTask(browser), ContentsTransferModeSetter.IContentsTransferModeSetterCallback {

    /**
     * Runs with the lock held, and every branch either queues the request or releases the lock, so
     * the lock is never left held without a pending operation.
     */
    override fun onAcquired() {
        AdbLog.trace()

        // The lock is released here when the request cannot be sent. On the path that sends the
        // request, release happens in onSuccess or onFailure.
        if (browser.camera.ptpIpClient != null) {
            // 転送モード設定
            AdbLog.debug()
            // The client is read again into a local, so the teardown check and the use below work
            // on one instance.
            val ptpIpClient: PtpIpClient? = browser.camera.ptpIpClient
            if (ptpIpClient != null && !ptpIpClient.mTearDown) {
                val ptpIpManager: PtpIpManager = ptpIpClient.mPtpIpManager
                // A torn-down or disconnected manager gets no request, because its executor and
                // receivers would not produce onSuccess or onFailure to release the lock.
                if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get()) {
                    val setter = ContentsTransferModeSetter(ptpIpManager.mTransactionExecutor,
                            ptpIpManager.mEventReceiver, ptpIpManager.mDevicePropertyUpdater)
                    setter.type = type
                    setter.mode = mode
                    setter.callback = this
                    // A listener for SDIE_ContentsTransferEvent is registered only when transfer
                    // is turned ON for REMOTE_DEVICE, so the setter's
                    // contentsTransferEventCallback hears those events only in that case.
                    if (mode == EnumContentsTransferMode.ON && type == EnumContentsSelectType.REMOTE_DEVICE) {
                        setter.eventReceiver.addListener(EnumSet.of(EnumEventCode.SDIE_ContentsTransferEvent),
                                setter.contentsTransferEventCallback)
                    }
                    // The operation parameters are, in order, the type value, the mode value and
                    // the value that EnumHelpGuideBlackListUtils derives from info.
                    setter.transactionExecutor.addUniqueOperation(SDIO_SetContentsTransferMode(intArrayOf(type.value,
                            mode.value, EnumHelpGuideBlackListUtils.getValue(info)), setter))
                } else {
                    release()
                }
            } else {
                release()
            }
        } else {
            Assertions2.shouldNeverReachHere()
            // If the assertion returns instead of throwing, releasing here still frees the lock.
            release()
        }
    }

    override fun onAcquisitionFailed() {
        AdbLog.trace()

        // The retry runs on a pool thread rather than the thread that reported the acquisition
        // failure.
        ThreadUtil.runOnThreadPool { retry() }
    }

    override fun onFailure(type: EnumContentsSelectType, mode: EnumContentsTransferMode, eventId: EnumContentsTransferEventId) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))

        // The caller's callback runs before release, so it executes while this task still holds
        // the lock.
        callback.onFailure(type, mode, eventId)

        release()
    }

    override fun onSuccess(type: EnumContentsSelectType, mode: EnumContentsTransferMode) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))

        callback.onSuccess(type, mode)

        release()
    }

    /**
     * Name that identifies this task to the lock held through AbstractMtpTask.
     */
    override val lockedMethodName: String get() {
        return "SetContentsTransferMode"
    }
}
