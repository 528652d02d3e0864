/*
 * Supplies AbstractThumbnailGetter with a GetThumb transaction for the current objectHandle. It
 * returns the collected buffer's backing array as the thumbnail, or null when no data arrived.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.transaction.AbstractTransaction
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetThumb
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

class ThumbnailGetter(executor: TransactionExecutor) : AbstractThumbnailGetter(executor) {
	override fun getOperation(): AbstractTransaction = GetThumb(intArrayOf(objectHandle), this)

	override fun getThumbnailData(): ByteArray? {
			if (dataBuffer != null) {
				dataBuffer!!.flip()
				return dataBuffer!!.array()
			}
			return null
	}
}
