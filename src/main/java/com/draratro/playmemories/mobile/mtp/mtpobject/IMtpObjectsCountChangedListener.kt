package com.draratro.playmemories.mobile.mtp.mtpobject

/**
 * Told the new number of containers when the camera's contents change.
 */
interface IMtpObjectsCountChangedListener {
    fun onChanged(count: Int)
}
