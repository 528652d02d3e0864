/*
 * TransferFile.createStream uses this callback. It picks a Uri-based or a path-based stream
 * creator from the saving-destination setting for the file, and stores the opened stream in the
 * TransferFile's outStream. It reports SUCCEEDED when a stream was obtained and ERROR when create
 * returned null.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import java.io.File

class StreamCreateCallback(private val transferFile: TransferFile): TransferFile.CreateCallback {
    override fun createObject(file: File): EnumMtpOperationErrorCode {
        val creator = SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file).let {
            if (it) {
                FileStreamCreatorUsingUri(file)
            } else {
                FileStreamCreatorUsingFilePath(file)
            }
        }
        transferFile.outStream = creator.create()
        return transferFile.outStream?.let {
            EnumMtpOperationErrorCode.SUCCEEDED
        } ?: EnumMtpOperationErrorCode.ERROR
    }
}
