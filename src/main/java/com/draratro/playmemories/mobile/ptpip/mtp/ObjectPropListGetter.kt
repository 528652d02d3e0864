/*
 * Gathers the data phase of an object-property-list request and parses it into an
 * ObjectPropListDataset for a callback. progressChanged appends each chunk to one little-endian
 * buffer sized by the first chunk's total. onOperationRequested then flips the buffer and reads a
 * 32-bit element count, followed by that many entries. Each entry holds an object handle, a
 * property code, a data type and a value whose encoding follows the data type. Each of the three
 * entry points logs the class name first.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListElement
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropValue
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.dalbelia.basemodule.utils.LogUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ObjectPropListGetter(val transactionExecutor: TransactionExecutor) : AbstractComponent(),
    AbstractOperationRequester.IOperationRequesterCallback {

    var dataBuffer: ByteBuffer? = null

    var callback: IObjectPropListGetterCallback? = null

    interface IObjectPropListGetterCallback {
        fun onObjectPropListAcquired(dataset: ObjectPropListDataset)
        fun onObjectPropListAcquisitionFailed(responseCode: EnumResponseCode)
    }

    override fun onOperationRequestFailed(operationCode: EnumOperationCode, responseCode: EnumResponseCode) {
        LogUtils.showLog(javaClass.name + " onOperationRequestFailed")

        this.callback?.onObjectPropListAcquisitionFailed(responseCode)
    }

    override fun onOperationRequested(operationCode: EnumOperationCode) {
        LogUtils.showLog(javaClass.name + " onOperationRequested")

        // Nothing is reported if no chunk arrived. With no callback set, the buffer is flipped but
        // left unread.
        if (this.dataBuffer != null) {
            this.dataBuffer!!.flip()

            val callback = this.callback
            if (callback != null) {
                val count = this.dataBuffer!!.int
                // Each element takes at least 8 bytes: 4 for the handle and 2 each for the
                // property code and data type. So 40 remaining bytes allow a count of at most 5,
                // checked before the array is allocated.
                if (count < 0 || count > this.dataBuffer!!.remaining() / 8) {
                    callback.onObjectPropListAcquisitionFailed(EnumResponseCode.GeneralError)
                    return
                }

                val datasetArray = arrayOfNulls<ObjectPropListElement>(count)
                for (i in 0 until count) {
                    val objectHandle = this.dataBuffer!!.int
                    val propCode = EnumObjectPropCode.valueOf(this.dataBuffer!!.short)
                    val dataType = EnumDataType.valueOf(this.dataBuffer!!.short)
                    // The value is read from the current position, so the next element starts
                    // where valueOf leaves the buffer.
                    val value = ObjectPropValue.valueOf(dataType, this.dataBuffer!!)

                    datasetArray[i] = ObjectPropListElement(objectHandle, propCode, dataType, value)
                }

                for (i in 0 until count) {
                    val dataset = datasetArray[i]
                }

                callback.onObjectPropListAcquired(ObjectPropListDataset(datasetArray))
            }
        }
    }

    override fun progressChanged(operationCode: EnumOperationCode, sendReceiveDataLength: Long, totalDataLength: Long,
                                 data: ByteArray?) {
        LogUtils.showLog(javaClass.name + " progressChanged")

        if (data == null) {
            return
        }

        // Capacity is fixed by the first chunk's totalDataLength, and later chunks are appended at
        // the current position.
        if (this.dataBuffer == null) {
            this.dataBuffer = ByteBuffer.allocate(totalDataLength.toInt())
            this.dataBuffer!!.order(ByteOrder.LITTLE_ENDIAN)
        }

        this.dataBuffer?.put(data)
    }
}
