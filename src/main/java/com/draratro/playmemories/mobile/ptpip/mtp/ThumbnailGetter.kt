package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.transaction.AbstractTransaction
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetThumb
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

class ThumbnailGetter(executor: TransactionExecutor) : AbstractThumbnailGetter(executor) {
	override val operation: AbstractTransaction
		get() = GetThumb(intArrayOf(objectHandle), this)

	override val thumbnailData: ByteArray?
		get() {
			if (dataBuffer != null) {
				dataBuffer!!.flip()
				// This is the whole backing array, sized from the first reported total. Null means
				// no data arrived.
				return dataBuffer!!.array()
			}
			return null
		}
}
