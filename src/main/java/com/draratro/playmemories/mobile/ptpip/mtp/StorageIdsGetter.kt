/*
 * Buffers the data phase of a GetStorageIDs operation. On completion it decodes the data as a
 * little-endian uint32 count followed by that many uint32 storage IDs, mapping each ID to an
 * EnumStorageID and passing the resulting set to the callback. Decoding relies on progressChanged
 * having filled dataBuffer first; without data, completion reports nothing.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.EnumSet
import java.util.LinkedList

class StorageIdsGetter(
		val transactionExecutor: TransactionExecutor
) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
	var callback: IStorageIdsGetterCallback? = null
	var dataBuffer: ByteBuffer? = null

	interface IStorageIdsGetterCallback {
		fun onStorageIdsAcquired(storageIDs: StorageIDs?)
		fun onStorageIdsAcquisitionFailed(responseCode: EnumResponseCode?)
	}

	override fun onOperationRequestFailed(code: EnumOperationCode, responseCode: EnumResponseCode) {
		callback?.onStorageIdsAcquisitionFailed(responseCode)
	}

	override fun onOperationRequested(code: EnumOperationCode) {
		if (dataBuffer != null) {
			dataBuffer!!.flip()
			if (callback != null) {
				val storageIdList = LinkedList<EnumStorageID>()
				run {
					var i = 0
					// A buffer shorter than four bytes reads as count 0. The loop also stops once
					// the data runs out: for example, a count of 3 followed by 8 bytes yields 2
					// IDs.
					var len = if (dataBuffer!!.remaining() >= 4) dataBuffer!!.int else 0
					while (i < len && dataBuffer!!.remaining() >= 4) {
						val storageId = dataBuffer!!.int
						var enumStorageId: EnumStorageID? = null
						for (e in EnumStorageID.values()) {
							if (e!!.value == storageId) {
								enumStorageId = e
								break
							}
						}
						if (enumStorageId == null) {
							enumStorageId = EnumStorageID.UNDEFINED
						}
						storageIdList.add(enumStorageId)
						i++
					}
				}
				var storageIds: StorageIDs
				// EnumSet.copyOf rejects an empty plain collection, so the empty case uses noneOf.
				// Duplicate IDs, including several unknown ones mapped to UNDEFINED, collapse into
				// one entry.
				if (storageIdList.isEmpty()) {
					storageIds = StorageIDs(EnumSet.noneOf(EnumStorageID::class.java))
				} else {
					storageIds = StorageIDs(EnumSet.copyOf(storageIdList))
				}
				callback!!.onStorageIdsAcquired(storageIds)
			}
		}
	}

	override fun progressChanged(code: EnumOperationCode, done: Long, total: Long, data: ByteArray?) {
		if (data == null) return
		if (dataBuffer == null) {
			// A total outside the Int range leaves the buffer unallocated, so this chunk is
			// dropped.
			if (total < 0 || total > Int.MAX_VALUE) return
			dataBuffer = ByteBuffer.allocate(total.toInt())
			(dataBuffer as ByteBuffer).order(ByteOrder.LITTLE_ENDIAN)
		}
		if (data.size > dataBuffer!!.remaining()) return
		dataBuffer!!.put(data)
	}
}
