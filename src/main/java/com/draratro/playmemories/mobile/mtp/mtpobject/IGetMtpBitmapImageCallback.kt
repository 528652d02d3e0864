package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable

/**
 * Told the thumbnail of an MTP object, or that it could not be had.
 */
interface IGetMtpBitmapImageCallback {
    fun onBitmapImageAcquired(objectHandle: Int, bitmap: RecyclingBitmapDrawable)

    fun onBitmapImageAcquisitionFailed(objectHandle: Int)
}
