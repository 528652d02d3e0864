/*
 * For action 0, takes the head task off the controller's queue and clears acquired under the
 * controller's monitor, then runs the task outside it.
 */
package com.draratro.playmemories.mobile.mtp.task

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.mtp.browse.AbstractMtpTask
import com.dalbelia.basemodule.utils.LogUtils

/**
 * actionId picks the action. Only 0 touches the controller; the others only log.
 */
class MtpTaskControllerRunnable(private val actionId:Int,private val controller: MtpTaskController) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                var task: AbstractMtpTask?
                synchronized(controller) {
                    task = if (controller.taskQueue.size > 0) {
                        controller.taskQueue.poll()
                    } else {
                        null
                    }
                    // acquired is cleared even when nothing was polled, so the next add to an
                    // empty queue runs its task directly.
                    controller.acquired = false
                }

                task?.let{
                    AdbLog.verbose()
                    it.run()
                }
                return
            }
            1 -> {
                LogUtils.showLog("检查拍摄装置状态，然后重试。")
                return
            }
            else -> {
                LogUtils.showLog("项目已复制。")
                return
            }
        }
    }
}
