/*
 * Collects the data phase of an object-handle request and turns it into an IntArray for a
 * callback. The transaction layer streams chunks into progressChanged, which appends them to one
 * little-endian buffer. It then calls onOperationRequested, which flips that buffer and reads a
 * 32-bit count followed by that many 32-bit handles. A failed request, or a count the payload
 * cannot hold, is reported through onObjectHandlesAcquisitionFailed.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ObjectHandlesGetter(val transactionExecutor: TransactionExecutor) : AbstractComponent(),
    AbstractOperationRequester.IOperationRequesterCallback {

    /**
     * Created on the first non-null chunk with a capacity equal to that chunk's totalDataLength.
     * Later chunks append at the current position, so a larger total reported later does not grow
     * it.
     */
    var dataBuffer: ByteBuffer? = null

    var callback: IObjectHandlesGetterCallback? = null

    interface IObjectHandlesGetterCallback {
        fun onObjectHandlesAcquired(objectHandles: IntArray)
        fun onObjectHandlesAcquisitionFailed(responseCode: EnumResponseCode)

        companion object {
            // Callback that ignores all results
            @JvmField
            val INSTANCE: IObjectHandlesGetterCallback = object : IObjectHandlesGetterCallback {
                override fun onObjectHandlesAcquired(objectHandles: IntArray) {
                }

                override fun onObjectHandlesAcquisitionFailed(responseCode: EnumResponseCode) {
                }
            }
        }
    }

    override fun onOperationRequestFailed(operationCode: EnumOperationCode, responseCode: EnumResponseCode) {
        this.callback?.onObjectHandlesAcquisitionFailed(responseCode)
    }

    override fun onOperationRequested(operationCode: EnumOperationCode) {
        // If no chunk was received, neither callback method fires.
        if (this.dataBuffer != null) {
            this.dataBuffer!!.flip()

            val objectHandleNum = this.dataBuffer!!.int
            // Rejects a negative count or one that needs more than the remaining bytes at four per
            // handle. With 8 bytes after the count, 2 passes and 3 fails.
            if (objectHandleNum < 0 || objectHandleNum > this.dataBuffer!!.remaining() / 4) {
                this.callback?.onObjectHandlesAcquisitionFailed(EnumResponseCode.GeneralError)
                return
            }

            val array = IntArray(objectHandleNum)

            for (i in 0 until objectHandleNum) {
                array[i] = this.dataBuffer!!.int
            }

            for (i in 0 until objectHandleNum) {
                String.format("%08X", array[i])
            }

            this.callback?.onObjectHandlesAcquired(array)
        }
    }

    override fun progressChanged(operationCode: EnumOperationCode, sendReceiveDataLength: Long, totalDataLength: Long,
                                 data: ByteArray?) {
        if (data == null) {
            return
        }

        if (this.dataBuffer == null) {
            this.dataBuffer = ByteBuffer.allocate(totalDataLength.toInt())
            this.dataBuffer!!.order(ByteOrder.LITTLE_ENDIAN)
        }

        this.dataBuffer?.put(data)
    }
}
