/*
 * Downloads an object in pieces of up to 3 MB, each requested with SDIO_GetPartialLargeObject
 * starting at the downloadedSize offset. progressChanged gathers each reply into a fresh
 * little-endian buffer. onOperationRequested adds the piece to the running total, forwards it to
 * the callback, and then either requests the next piece or reports success. objectHandle,
 * objectSize and callback must be set before the first sendGetPartialLargeObject. cancel only
 * raises a flag that is checked when a piece completes, so the piece in flight still finishes
 * before TransactionCanceled is reported.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetPartialLargeObject
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean

open class ObjectGetter(private val transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    interface IObjectGetterCallback {
        fun onDownloadFailed(objectHandle: Int, responseCode: EnumResponseCode)
        fun onDownloadSucceeded(objectHandle: Int)
        fun onProgressChanged(objectHandle: Int, progress: Long, max: Long, data: ByteArray)
    }

    val isCanceled = AtomicBoolean(false)
    var objectHandle = 0
    var downloadedSize: Long = 0
    var objectSize: Long = 0
    var callback: IObjectGetterCallback? = null
    var dataBuffer: ByteBuffer? = null

    companion object {
        /**
         * 1回のダウンロード要求で取得するサイズ(3MB)
         */
        private const val DOWNLOAD_PACKET_SIZE = 3 * 1024 * 1024
    }

    /**
     * The cancel is ignored unless the handle matches the current download, so a cancel aimed at
     * another object has no effect.
     */
    fun cancel(objectHandle: Int) {
        if (this.objectHandle == objectHandle) {
            isCanceled.set(true)
        }
    }

    override fun onOperationRequested(code: EnumOperationCode?) {
        if (isCanceled.get()) {
            // キャンセル済みならCanceledを報告
            callback?.onDownloadFailed(objectHandle, EnumResponseCode.TransactionCanceled)
            return
        }

        // The filled buffer is flipped and its whole backing array is taken as the piece, since
        // the buffer was sized to the reply's total. If no data arrived, the buffer is null and
        // the download stops without any report.
        val receive = dataBuffer?.apply {
            (this as Buffer).flip()
        }?.array() ?: return
        downloadedSize += receive.size.toLong()

        val downloadedSize_ = downloadedSize
        callback?.onProgressChanged(objectHandle, downloadedSize_, objectSize, receive)

        // For example, with an objectSize of 7 MB and full 3 MB replies, the totals after each
        // piece are 3, 6 and 7 MB. The third piece reaches objectSize, so success is reported.
        if (downloadedSize_ < objectSize) {
            sendGetPartialLargeObject()
        } else {
            callback?.onDownloadSucceeded(objectHandle)
        }
    }

    override fun onOperationRequestFailed(code: EnumOperationCode?, responseCode: EnumResponseCode?) {
        // The callback takes a non-null code, so a missing response code is reported as
        // GeneralError.
        callback?.onDownloadFailed(objectHandle, responseCode ?: EnumResponseCode.GeneralError)
    }

    override fun progressChanged(code: EnumOperationCode?, sent: Long, total: Long, data: ByteArray?) {
        if (data == null) {
            return
        }

        if (dataBuffer == null) {
            // A total outside 0..Int.MAX_VALUE cannot size a ByteBuffer, so the chunk is skipped;
            // a chunk larger than the remaining space is also dropped below.
            if (total < 0 || total > Int.MAX_VALUE) {
                return
            }
            dataBuffer = ByteBuffer.allocate(total.toInt()).apply {
                order(ByteOrder.LITTLE_ENDIAN)
            }
        }
        val buffer = dataBuffer ?: return
        if (data.size > buffer.remaining()) {
            return
        }
        buffer.put(data)
    }

    open fun sendGetPartialLargeObject() {
        // Clearing the buffer makes the next reply allocate a new one sized to that reply's own
        // total.
        dataBuffer = null
        val objectHandle_ = objectHandle
        val downloadedSize_ = downloadedSize
        // The 64-bit offset is sent as a low and a high 32-bit word: an offset of 0x140000000 is
        // sent as 0x40000000 and 1, followed by the 3 MB request size.
        transactionExecutor.add(
                SDIO_GetPartialLargeObject(intArrayOf(objectHandle_,
                        downloadedSize_.toInt(),
                        (downloadedSize_ ushr 32).toInt(),
                        DOWNLOAD_PACKET_SIZE),
                        this)
        )
    }
}
