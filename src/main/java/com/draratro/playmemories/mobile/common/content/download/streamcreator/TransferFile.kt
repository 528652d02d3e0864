/*
 * Holds the on-device destination of one MTP item while that item downloads. create picks the
 * output name and reserves a unique path under outPath in transferPath. It then lets a
 * CreateCallback open a stream or a Uri for that path and checks free space; createStream and
 * createUri only choose which callback is used. closeStream flushes and closes the stream and
 * calls setIsPending for media-collection paths. close does the same and then deletes whatever is
 * at transferPath, so it discards the transfer.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator

import android.app.RecoverableSecurityException
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.os.Build
import com.draratro.playmemories.mobile.common.content.ContentFile
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingFilePath
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingUri
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils
import com.dalbelia.basemodule.BaseApplication
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException

class TransferFile(val item: MtpItem, val outPath: String, val transferSize: EnumTransferImageSize) {
    interface CreateCallback {
        fun createObject(file: File): EnumMtpOperationErrorCode
    }

    var uri: Uri? = null
    var outStream: BufferedOutputStream? = null
    /**
     * create sets this to the path it actually used, which differs from its first choice after a
     * RecoverableSecurityException retry.
     */
    var transferPath: String = ""

    fun close() {
        closeStream()
        AdbLog.trace()
        if (MediaCollectionUtils.isMediaCollection(BaseApplication.getApp(), transferPath)) {
            MediaCollectionUtils.delete(BaseApplication.getApp(), transferPath)
        } else {
            val mFile = File(transferPath)
            if (mFile.exists()) {
                mFile.delete()
            }
        }
    }

    fun create(freeSpaceSize: Long, callback: CreateCallback): EnumMtpOperationErrorCode {
        AdbLog.trace()

        // RAW を縮小サイズで転送する場合は JPEG として保存する
        val fileName = if (item.objectFormat === EnumObjectFormatCode.PTP_OFC_SONY_RAW && transferSize !== EnumTransferImageSize.Original) {
            val dstImageName = item.fileName
            val index = dstImageName.indexOf(".ARW")
            if (index >= 0) {
                dstImageName.replaceRange(index, index + 4, ".JPG")
            } else {
                dstImageName
            }
        } else {
            item.fileName
        }

        // The pair's first value is the path. Its second value is passed back as the first
        // argument when the path is chosen again below.
        val filePathInfo = ContentFile.getUniqueFilePathFromFileName(0, outPath, fileName)
        transferPath = filePathInfo.first!!
        val file = File(transferPath)

        val result = try {
            callback.createObject(file)
        } catch (e: SecurityException) {
            e.toString()
            AdbLog.warning()
            // On Android Q and later, a RecoverableSecurityException leads to one retry with a
            // fresh unique path. Any other SecurityException, or a second one, yields ERROR.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                transferPath = ContentFile.getUniqueFilePathFromFileName(filePathInfo.second!!, outPath, fileName).first!!
                try {
                    callback.createObject(File(transferPath))
                } catch (e: SecurityException) {
                    EnumMtpOperationErrorCode.ERROR
                }
            } else {
                EnumMtpOperationErrorCode.ERROR
            }
        }

        // A failed callback is returned as it is, before any free-space check.
        if (result !== EnumMtpOperationErrorCode.SUCCEEDED) {
            return result
        }

        val freeSpaceCalculator = SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file).let {
            if (it) {
                FreeSpaceCalculatorUsingUri(file, freeSpaceSize)
            } else {
                FreeSpaceCalculatorUsingFilePath(file, freeSpaceSize)
            }
        }

        // Lack of space turns a success into STORAGE_FULL. The created object is not removed here,
        // so the caller has to call close to discard it.
        return if (freeSpaceCalculator.hasFreeSpace()) result else EnumMtpOperationErrorCode.STORAGE_FULL
    }

    /** Creates the destination file and opens its output stream. */
    fun createStream(freeSpaceSize: Long): EnumMtpOperationErrorCode = create(freeSpaceSize, StreamCreateCallback(this))

    /** Creates the destination file and keeps only its Uri. */
    fun createUri(freeSpaceSize: Long): EnumMtpOperationErrorCode = create(freeSpaceSize, UriCreateCallback(this))

    fun closeStream(): Boolean {
        AdbLog.trace()
        var streamClosed = true
        outStream?.run {
            try {
                this.flush()
                this.close()
            } catch (e: IOException) {
                e.printStackTrace()
                streamClosed = false
            } finally {
                // The stream is cleared even after a failed close, so later calls, including
                // close, never flush or close it again.
                outStream = null
            }
        }
        // Returns false when the pending flag hits a constraint error or when the stream could not
        // be flushed and closed.
        return try {
            // setIsPending runs after the stream is closed, and it also runs when no stream was
            // open.
            if (MediaCollectionUtils.isMediaCollection(BaseApplication.getApp(), transferPath)) {
                MediaCollectionUtils.setIsPending(BaseApplication.getApp(), transferPath)
            }
            streamClosed
        } catch (e: SQLiteConstraintException) {
            e.printStackTrace()
            AdbLog.warning()
            false
        }
    }
}
