/*
 * Orders MTP tasks in a priority queue by a priority taken from the task type and the current
 * stateId, with ties broken by a rising order number. add runs a task at once when the queue is
 * empty and acquired is false; otherwise it queues the task. MtpTaskControllerRunnable later polls
 * the head and clears acquired. clearQueue swaps in an empty queue and a new stateId together, so
 * tasks already waiting are never ordered under two tables.
 */
package com.draratro.playmemories.mobile.mtp.task

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil
import com.draratro.playmemories.mobile.mtp.browse.AbstractMtpTask
import com.draratro.playmemories.mobile.mtp.browse.GetObject
import com.draratro.playmemories.mobile.mtp.browse.GetObjectHandles
import com.draratro.playmemories.mobile.mtp.browse.GetObjectPropList
import com.draratro.playmemories.mobile.mtp.browse.GetScnData
import com.draratro.playmemories.mobile.mtp.browse.GetThumb
import com.draratro.playmemories.mobile.mtp.browse.SetContentsTransferMode
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer
import com.dalbelia.basemodule.utils.LogUtils

import java.util.Comparator
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

class MtpTaskController {
    /**
     * Lower priority first, then lower order. For example, priorities 1 and 2 give -1; equal
     * priorities with orders 5 and 7 also give -1.
     */
    val comparator: Comparator<AbstractMtpTask>

    @JvmField
    var acquired: Boolean

    /**
     * It is a var because clearQueue replaces it. 50 is only the initial capacity, and the queue
     * grows past it.
     */
    var taskQueue: PriorityBlockingQueue<AbstractMtpTask>

    var stateId = EnumStateId.LIST_VIEW

    /**
     * Gives queued tasks a strictly rising order, which keeps equal priorities first-in,
     * first-out.
     */
    private val nextOrder = AtomicInteger(0)

    init {
        this.comparator = object: Comparator<AbstractMtpTask> {
            override fun compare(task0: AbstractMtpTask, task1: AbstractMtpTask): Int {

                val priority0 = getPriority(task0)
                val priority1 = getPriority(task1)
                if (priority0 < priority1) {
                    return -1
                }
                else if (priority0 > priority1) {
                    return 1
                }
                else {
                    val order0 = task0.order
                    val order1 = task1.order
                    if (order0 < order1) {
                        return -1
                    }
                    else if (order0 > order1) {
                        return 1
                    }
                    else {
                        return 0
                    }
                }
            }
        }
        this.acquired = false
        this.taskQueue = PriorityBlockingQueue(50, this.comparator)
    }

    @Synchronized
    fun setAcquired(acquired: Boolean) {
        this.acquired = acquired
    }

    fun add(task: AbstractMtpTask) {

        LogUtils.showLog(javaClass.name + " add")
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))
        var taskNeedExec: AbstractMtpTask? = null
        // A task can run directly only when the queue is empty; when tasks are waiting, the new
        // one always joins the queue.
        if (taskQueue.isEmpty()) {
            synchronized(this) {
                if (acquired) {
                    // order rises with each queued task, so the new one follows every task
                    // queued before it among equal priorities.
                    task.order = nextOrder.getAndIncrement()
                    taskQueue.add(task)
                } else {
                    taskNeedExec = task
                }
            }
        } else {
            task.order = nextOrder.getAndIncrement()
            this.taskQueue.add(task)
        }

        // A directly chosen task runs outside the synchronized block, so its run does not hold the
        // controller's lock.
        taskNeedExec?.run()
    }

    /**
     * acquired ends up false, so after a clear the next add with an empty queue runs its task at
     * once.
     */
    fun clearQueue(stateId: EnumStateId) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().stackTrace[3]))

        synchronized(this) {
            acquired = true
            taskQueue.clear()
            this.stateId = stateId
            this.taskQueue = PriorityBlockingQueue(50, comparator)
            acquired = false
        }
    }

    // Tasks with a lower value are polled first.
    fun getPriority(task: AbstractMtpTask): Int {
        // Picks the table by ordinal. In state 0, SetContentsTransferMode (1) goes before GetThumb
        // (2), any other task (3), and GetObjectPropList (4). ApplyFilterTask ranks 1 only in
        // states 1 and 2. In state 3, GetObjectPropList and GetThumb fall to 3.
        when (stateId.ordinal) {
            0 ->
                return if (task is GetObjectPropList) {
                    4
                } else if (task is GetObjectHandles || task is GetThumb) {
                    2
                } else if (task is ClearQueueTask || task is SetContentsTransferMode) {
                    1
                } else {
                    3
                }
            1 ->
                return if (task is GetObjectPropList) {
                    4
                } else if (task is GetObjectHandles || task is GetThumb) {
                    2
                } else if (task is MtpContainer.ApplyFilterTask || task is ClearQueueTask || task is SetContentsTransferMode) {
                    1
                } else {
                    3
                }
            2 ->
                return if (task is GetObjectPropList) {
                    4
                } else if (task is GetObjectHandles || task is GetThumb || task is GetScnData) {
                    2
                } else if (task is MtpContainer.ApplyFilterTask || task is ClearQueueTask || task is SetContentsTransferMode) {
                    1
                } else {
                    3
                }
            3 ->
                return if (task is GetObject || task is GetScnData) {
                    2
                } else if (task is ClearQueueTask || task is SetContentsTransferMode) {
                    1
                } else {
                    3
                }
        }
        // Reached for any stateId whose ordinal is above 3.
        throw NoWhenBranchMatchedException()
    }
}
