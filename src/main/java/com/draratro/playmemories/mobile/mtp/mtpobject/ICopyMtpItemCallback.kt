package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize

/**
 * Told the progress and the end of an MTP copy, on the UI thread.
 */
interface ICopyMtpItemCallback {
    fun copyObjectsProgressUpdated(bytesDone: Long, bytesTotal: Long, doneCount: Int, totalCount: Int,
                                   progress: Int, progressMax: Int, size: EnumTransferImageSize?, path: String?, content: MtpItem?)

    fun copyObjectsFailed(copiedCount: Int, totalCount: Int, reason: EnumMtpOperationErrorCode,
                          isHeifSkipped: Boolean, savingFailedObjectHandles: List<Int>)

    fun copyObjectsCompleted(count: Int)
}
