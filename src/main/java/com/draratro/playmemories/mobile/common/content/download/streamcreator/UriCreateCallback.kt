/*
 * TransferFile.createUri uses this callback. It picks a Uri-based or path-based creator from the
 * saving-destination setting and stores the result of createUri in the TransferFile's uri. It
 * reports SUCCEEDED even when that Uri is null.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import java.io.File

class UriCreateCallback(private val transferFile: TransferFile): TransferFile.CreateCallback {
    override fun createObject(file: File): EnumMtpOperationErrorCode {
        val creator = SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file).let {
            if (it) {
                FileStreamCreatorUsingUri(file)
            } else {
                FileStreamCreatorUsingFilePath(file)
            }
        }
        transferFile.uri = creator.createUri()
        return EnumMtpOperationErrorCode.SUCCEEDED
    }
}
