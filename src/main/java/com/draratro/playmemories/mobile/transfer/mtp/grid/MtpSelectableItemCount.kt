/*
 * Tracks which MTP items can be copied, keyed by an int id, and keeps a running count of the
 * entries that are true. Writes go through setCopyable, which changes the map under the lock and
 * then recounts. updateCopyableCount uses tryLock together with the waiting flag, so a recount
 * requested while the lock is busy is rerun afterwards instead of blocking.
 */
package com.draratro.playmemories.mobile.transfer.mtp.grid

import com.draratro.playmemories.mobile.common.log.AdbLog

import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock

class MtpSelectableItemCount : Serializable {
    @JvmField
    var copyableMap: HashMap<Int, Boolean> = HashMap()
    @JvmField
    var copyableCount = 0
    @JvmField
    var lock = ReentrantLock()
    @JvmField
    var waiting = false

    fun setCopyable(i: Int, z: Boolean) {
        String.format("0x%08X", Integer.valueOf(i))
        // Storing a value that is already present returns early, without locking or recounting.
        if (copyableMap.keys.contains(Integer.valueOf(i)) && copyableMap[Integer.valueOf(i)] == java.lang.Boolean.valueOf(z)) {
            AdbLog.debug()
            return
        }
        lock.lock()
        try {
            copyableMap.put(i, z)
            lock.unlock()
            updateCopyableCount()
        } catch (th: Throwable) {
            lock.unlock()
            throw th
        }
    }

    /**
     * Copies every entry of the other instance into this map but does not recount, so
     * copyableCount keeps its old value until updateCopyableCount runs.
     */
    fun update(mtpSelectableItemCount: MtpSelectableItemCount) {
        lock.lock()
        try {
            for (num in mtpSelectableItemCount.copyableMap.keys) {
                copyableMap[num] = mtpSelectableItemCount.copyableMap[num]!!
            }
        } finally {
            lock.unlock()
        }
    }

    fun updateCopyableCount() {
        if (lock.tryLock()) {
            var i = 0
            // For example, {1: true, 2: false, 3: true} gives a count of 2.
            for (bool in copyableMap.values) {
                if (bool) {
                    i++
                }
            }
            lock.unlock()
            copyableCount = i
            if (waiting) {
                AdbLog.debug()
                waiting = false
                updateCopyableCount()
            }
            return
        }

        // Lock is busy: mark a recount to run once the current count finishes
        AdbLog.debug()
        waiting = true
    }
}
