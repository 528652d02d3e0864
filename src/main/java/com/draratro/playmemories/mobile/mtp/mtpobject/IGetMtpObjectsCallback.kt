package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode

/**
 * Told how many objects a container holds.
 */
interface IGetMtpObjectsCallback {
    fun onGetObjectsCountCompleted(count: Int, code: EnumResponseCode)
}
