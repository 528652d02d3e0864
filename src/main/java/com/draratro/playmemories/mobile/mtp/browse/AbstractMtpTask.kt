/*
 * Serializes MTP requests through one acquired flag on the browser's task controller. add queues
 * the task there. run hops onto the thread pool, tests and sets the flag under the controller's
 * monitor, then calls onAcquired if it took the flag or onAcquisitionFailed if another task holds
 * it. A holder must call release when done, or no later task can run.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.dalbelia.basemodule.utils.LogUtils

abstract class AbstractMtpTask(@JvmField val browser: MtpObjectBrowser) : Runnable {
    @JvmField
    var order = 0

    abstract val lockedMethodName: String
    abstract fun onAcquired()
    abstract fun onAcquisitionFailed()

    fun add() {
        browser.taskController.add(this)
    }

    fun release() {
        LogUtils.showLog(this::class.java.name + " release")
        lockedMethodName
        val taskController = browser.taskController
        // Frees the task controller's lock on the thread pool
        ThreadUtil.runOnThreadPool { taskController.acquired = false }
    }

    fun retry() {
        lockedMethodName
        browser.taskController.add(this)
    }

    override fun run() {
        LogUtils.showLog("MTP任务进入执行队列：" + this::class.java.name)
        ThreadUtil.runOnThreadPool {
            LogUtils.showLog("MTP任务开始执行：" + this::class.java.name)
            lockedMethodName
            val success: Boolean
            val taskController = browser.taskController
            // True here means another task already holds the flag, which routes to
            // onAcquisitionFailed below.
            success = synchronized(taskController) {
                if (taskController.acquired) {
                    true
                } else {
                    taskController.acquired = true
                    false
                }
            }
            if (!success) {
                lockedMethodName?.let { AdbLog.debug() }
                onAcquired()
            } else {
                onAcquisitionFailed()
            }
        }
    }
}
