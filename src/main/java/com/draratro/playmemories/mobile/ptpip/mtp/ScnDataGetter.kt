/*
 * Collects the data phase of an operation into a little-endian buffer and, when the operation
 * completes, parses it as a uint8 array. It then hands the bytes, or a failure code, to the
 * callback. The buffer is sized from the total reported with the first chunk. progressChanged must
 * therefore run before onOperationRequested, and if no chunk arrived, completion reports nothing
 * at all. objectHandle is only echoed back to the callback.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropValue
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.utility.AbstractComponent
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ScnDataGetter(
		val transactionExecutor: TransactionExecutor
) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
	var callback: IScnDataGetterCallback? = null
	var objectHandle: Int = 0
	var dataBuffer: ByteBuffer? = null

	interface IScnDataGetterCallback {
		fun onScnDataAcquired(objectHandle: Int, scnData: ByteArray)
		fun onScnDataAcquisitionFailed(objectHandle: Int, responseCode: EnumResponseCode)
	}

	override fun onOperationRequestFailed(code: EnumOperationCode, responseCode: EnumResponseCode) {
		callback?.onScnDataAcquisitionFailed(objectHandle, responseCode)
	}

	override fun onOperationRequested(code: EnumOperationCode) {
		dataBuffer?.let { dataBuffer ->
			dataBuffer.flip()
			val scnData = ObjectPropValue.valueOf(EnumDataType.AUINT8, dataBuffer)
			if (scnData.dataType === EnumDataType.Undefined) {
				callback?.onScnDataAcquisitionFailed(objectHandle, EnumResponseCode.InvalidObjectPropValue)
				return
			}
			val bytes = scnData.value as? ByteArray
			// A well-formed but empty array is reported the same way as an unparseable value.
			if (bytes == null || bytes.isEmpty()) {
				callback?.onScnDataAcquisitionFailed(objectHandle, EnumResponseCode.InvalidObjectPropValue)
				return
			}
			callback?.onScnDataAcquired(objectHandle, bytes)
		}
	}

	override fun progressChanged(code: EnumOperationCode, done: Long, total: Long, bs: ByteArray?) {
		if (bs == null) return
		if (dataBuffer == null) {
			// A negative total, or one too large for an Int, leaves the buffer unallocated, so the
			// chunk is dropped and completion later reports nothing.
			if (total < 0 || total > Int.MAX_VALUE) return
			dataBuffer = ByteBuffer.allocate(total.toInt())
			(dataBuffer as ByteBuffer).order(ByteOrder.LITTLE_ENDIAN)
		}
		// A chunk that would not fit in the remaining space is dropped whole; it is never partly
		// written.
		if (bs.size > dataBuffer!!.remaining()) return
		dataBuffer!!.put(bs)
	}
}
