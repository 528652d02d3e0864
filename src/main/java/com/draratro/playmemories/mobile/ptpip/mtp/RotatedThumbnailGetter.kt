/*
 * Fetches a thumbnail stored as an object property value, reusing AbstractThumbnailGetter's
 * request flow and dataBuffer. getOperation builds the property request for the current
 * objectHandle. getThumbnailData decodes the received buffer as an unsigned byte array.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.transaction.AbstractTransaction
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropValue
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropValue
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType

class RotatedThumbnailGetter(transactionExecutor: TransactionExecutor) : AbstractThumbnailGetter(transactionExecutor) {

    override fun getOperation(): AbstractTransaction {
        // 0xD8B1: vendor object property holding the rotated thumbnail
        return GetObjectPropValue(intArrayOf(this.objectHandle, 0xD8B1), this)
    }

    override fun getThumbnailData(): ByteArray? {

        if (this.dataBuffer != null) {
            this.dataBuffer!!.flip()

            val propValue = ObjectPropValue.valueOf(EnumDataType.AUINT8, this.dataBuffer!!)
            // An Undefined result, or no buffer at all, yields null. A decoded value that is not a
            // ByteArray yields an empty array instead.
            if (propValue.dataType !== EnumDataType.Undefined) {
                val value = propValue.value
                return if (value is ByteArray) {
                    value
                } else {
                    ByteArray(0)
                }
            }
        }

        return null
    }
}
