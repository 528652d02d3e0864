package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode

/**
 * Told the outcome of a thumbnail request for one object.
 */
interface IThumbnailGetterCallback {
    fun onThumbnailAcquired(objectHandle: Int, data: ByteArray)

    fun onThumbnailAcquisitionFailed(objectHandle: Int, responseCode: EnumResponseCode?)
}
