/*
 * Requests a large object block by block through SDIO_GetPartialLargeObjectForShortVideos, with
 * the handle, size and download position taken from ObjectGetter.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetPartialLargeObjectForShortVideos
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

class ObjectShortVideoGetter(val transactionExecutor: TransactionExecutor) : ObjectGetter(transactionExecutor) {

    /**
     * When true, the request for the final block carries 1 in its last parameter. Every other
     * request carries 0.
     */
    var mDatOfLastSplit: Boolean = false

    override fun sendGetPartialLargeObject() {
        this.dataBuffer = null
        val downloadedSize = this.downloadedSize
        val offset = downloadedSize.toInt()
        // The 64-bit position is split into low and high 32-bit words, so 5,000,000,000 gives high
        // 1 and low 705,032,704.
        val offsetUpper = (downloadedSize ushr 32).toInt()
        // Objects are requested in blocks of at most 3 MiB
        val maxDataLengthSize = 3145728
        val remainingSize = this.objectSize - downloadedSize
        var mBlockLength = remainingSize.toInt()
        var mIsLastBlock = true
        // With 7 MiB total and 5 MiB downloaded, 2 MiB remain. That makes this the final block, of
        // 2,097,152 bytes.
        if (remainingSize > maxDataLengthSize) {
            mIsLastBlock = false
            mBlockLength = maxDataLengthSize
        }
        val lastByte: Int = if (mDatOfLastSplit && mIsLastBlock) {
            1
        } else {
            0
        }
        val objectHandle = this.objectHandle
        String.format("%02X,%02X,%02X,%02X,%02X", objectHandle, offset, offsetUpper, mBlockLength, lastByte)
        this.transactionExecutor.add(SDIO_GetPartialLargeObjectForShortVideos(intArrayOf(objectHandle, offset, offsetUpper, mBlockLength, lastByte), this))
    }

}
