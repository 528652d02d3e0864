/*
 * Adapts the result of an SCN data request to the callbacks of a downloader. The payload arrives
 * in one piece, so it is reported as a single progress update followed by success, and a failure
 * is passed on with its response code.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.mtp.browse.MtpObjectDownloader
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter
import com.draratro.playmemories.mobile.ptpip.mtp.ScnDataGetter

internal class DownloadScnCallback : ScnDataGetter.IScnDataGetterCallback {
    private val callback: ObjectGetter.IObjectGetterCallback

    constructor(callback: MtpObjectDownloader) {
        this.callback = callback
    }

    override fun onScnDataAcquired(objectHandle: Int, data: ByteArray) {
        // Both size arguments are the payload length, for example 4096 and 4096, because there is
        // no partial transfer to report.
        callback.onProgressChanged(objectHandle, data.size.toLong(), data.size.toLong(), data)
        callback.onDownloadSucceeded(objectHandle)
    }

    override fun onScnDataAcquisitionFailed(objectHandle: Int, code: EnumResponseCode) {
        val result = code ?: EnumResponseCode.GeneralError
        callback.onDownloadFailed(objectHandle, result)
    }
}
