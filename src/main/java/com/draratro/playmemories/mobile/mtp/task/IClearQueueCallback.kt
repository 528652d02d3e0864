package com.draratro.playmemories.mobile.mtp.task

/**
 * Told when the MTP task queue has been cleared.
 */
interface IClearQueueCallback {
    fun onClearQueueCompleted()
}
