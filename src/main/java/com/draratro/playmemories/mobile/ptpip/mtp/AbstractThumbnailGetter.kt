/*
 * Fetches the thumbnail for one object handle through an operation that the subclass builds,
 * queued so that only one such operation is pending at a time. Reply chunks fill a little-endian
 * buffer sized from the first reported total. When the operation completes, the subclass's
 * getThumbnailData supplies the finished bytes to the stored callback. A null result is reported
 * as NoThumbnailPresent, and an operation failure passes the executor's response code through
 * unchanged.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.AbstractTransaction
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class AbstractThumbnailGetter(private val transactionExecutor: TransactionExecutor) :
    AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    protected var callback: IThumbnailGetterCallback? = null
    protected var dataBuffer: ByteBuffer? = null
    protected var objectHandle = 0

    /**
     * The handle and callback are stored before queueing because both completion paths read them.
     * A second call overwrites the first call's values, so results of an earlier request would
     * then be reported against the new handle.
     */
    fun execute(objectHandle: Int, callback: IThumbnailGetterCallback) {
        this.objectHandle = objectHandle
        this.callback = callback
        transactionExecutor.addUniqueOperation(getOperation())
    }

    abstract fun getOperation(): AbstractTransaction?

    abstract fun getThumbnailData(): ByteArray?

    override fun onOperationRequested(code: EnumOperationCode?) {
        val thumbnailData = getThumbnailData()
        if (null == thumbnailData) {
            // A null result from the subclass is reported as a missing thumbnail rather than as an
            // empty array.
            callback?.onThumbnailAcquisitionFailed(objectHandle, EnumResponseCode.NoThumbnailPresent)
            return
        }
        callback?.onThumbnailAcquired(objectHandle, thumbnailData)
    }

    override fun onOperationRequestFailed(code: EnumOperationCode?, responseCode: EnumResponseCode?) {
        callback?.onThumbnailAcquisitionFailed(objectHandle, responseCode)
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
}
