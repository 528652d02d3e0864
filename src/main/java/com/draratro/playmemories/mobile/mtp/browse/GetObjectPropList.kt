/*
 * Fetches the property list of one object, filtered by optional format and property codes and a
 * depth, and forwards the dataset or failure code to the supplied callback. After acquiring the
 * controller flag, it checks cancellation and the client and manager teardown flags. It then
 * builds a fresh ObjectPropListGetter on the manager's transaction executor with this task as
 * callback and queues a GetObjectPropList operation. Either result releases the flag. Unlike the
 * other fetch tasks in this package, it sends without checking the manager's connected flag.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.PtpIpManager
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropListGetter
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import com.dalbelia.basemodule.utils.LogUtils
import java.util.Objects

class GetObjectPropList(
    @JvmField val objectHandle: Int,
    @JvmField val objectFormatCode: EnumObjectFormatCode?,
    @JvmField val objectPropCode: EnumObjectPropCode?,
    @JvmField val depth: Int,
    @JvmField val callback: ObjectPropListGetter.IObjectPropListGetterCallback,
    @JvmField val isCancelled: () -> Boolean,
    browser: MtpObjectBrowser
) : AbstractMtpTask(browser), ObjectPropListGetter.IObjectPropListGetterCallback {
    override val lockedMethodName: String
        get() = "GetObjectPropList"

    override fun onObjectPropListAcquired(dataset: ObjectPropListDataset) {
        LogUtils.showLog("${this::class.java.name} onObjectPropListAcquired")
        callback.onObjectPropListAcquired(dataset)
        release()
    }

    override fun onAcquired() {
        LogUtils.showLog("${this::class.java.name} onAcquired")
        val ptpIpClient: PtpIpClient? = browser.camera.ptpIpClient
        // Cancellation is checked before the client null check, so a cancelled task releases even
        // when no client exists.
        if (isCancelled()) {
            LogUtils.showLog("任务已取消")
            release()
            return
        }
        if (ptpIpClient != null) {
            if (!ptpIpClient.mTearDown) {
                val ptpIpManager: PtpIpManager = ptpIpClient.mPtpIpManager
                if (!ptpIpManager.mTearDown) {
                    val getter = ObjectPropListGetter(ptpIpManager.mTransactionExecutor)
                    getter.callback = this
                    // Missing codes are sent as 0; for example, a null format, a null property and
                    // depth 1 give [handle, 0, 0, 16, 1].
                    val formatCode = objectFormatCode?.code ?: 0
                    val propCode = objectPropCode?.code ?: 0
                    // Group code 16 is sent only when no property code is given
                    val propGroupCode = if (objectPropCode == null) 16 else 0
                    LogUtils.showLog("添加执行任务")
                    getter.transactionExecutor.addUniqueOperation(
                        com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropList(
                            intArrayOf(objectHandle, formatCode, propCode, propGroupCode, depth),
                            getter
                        )
                    )
                } else {
                    release()
                }
            } else {
                release()
            }
        } else {
            LogUtils.showLog("PtpIpClient未初始化，任务无法继续")
            Objects.toString(browser.camera)
            release()
        }
    }

    override fun onAcquisitionFailed() {
        LogUtils.showLog("${this::class.java.name} onAcquisitionFailed")
        AdbLog.trace()
        // A cancelled task that lost the race just stops: it never set the flag, so it has nothing
        // to release, and the callback hears nothing.
        if (isCancelled()) {
            return
        }
        retry()
    }

    override fun onObjectPropListAcquisitionFailed(responseCode: EnumResponseCode) {
        LogUtils.showLog("${this::class.java.name} onObjectPropListAcquisitionFailed")
        callback.onObjectPropListAcquisitionFailed(responseCode)
        release()
    }
}
