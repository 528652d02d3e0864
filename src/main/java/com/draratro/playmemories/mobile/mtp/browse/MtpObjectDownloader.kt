/*
 * Receives one MTP object from the camera chunk by chunk through ObjectGetter callbacks, writes
 * the chunks into a TransferFile and reports progress, completion or failure through
 * IDownloadObjectCallback. The shared isCancelled flag is checked on every chunk and again on
 * completion. For Sony RAW objects at a reduced size the first chunk is inspected, and a non-JPEG
 * start fails the download and silences all later callbacks. ShortVideoSplitRunnable reuses this
 * object's transferFile, mp4MovieManager and callback to cut movie clips at shot marks.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.content.download.streamcreator.TransferFile
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import com.draratro.playmemories.mobile.mtp.Copy
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter
import com.dalbelia.basemodule.BaseApplication

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

import jp.co.draratro.playmemoriesmobile.library.MP4MovieManager
import jp.co.draratro.playmemoriesmobile.library.ShotMarkInfo

class MtpObjectDownloader(val item: MtpItem, path: String, val isCancelled: AtomicBoolean, val transferSize: EnumTransferImageSize,
                          val pull: Boolean, callback: Copy.MtpObjectDownloaderCallback) : ObjectGetter.IObjectGetterCallback {

    val callback: IDownloadObjectCallback = callback

    var transferFile = TransferFile(item, path, transferSize)
    /**
     * Once set, later chunks are dropped and onDownloadSucceeded returns early, so the rejected
     * object gets only one downloadFailed.
     */
    private var isHeifSkipped = false
    /**
     * Limits the RAW check to the first non-empty chunk.
     */
    private var isFirstChunkChecked = false

    var mp4MovieManager: MP4MovieManager = MP4MovieManager(BaseApplication.getApp())

    override fun onDownloadSucceeded(objectHandle: Int) {
        if (isHeifSkipped) {
            return
        }

        // A cancel that arrives after all data was received still closes the file and reports
        // CANCELLED.
        if (isCancelled.get()) {
            transferFile.close()
            callback.downloadFailed(objectHandle, EnumMtpOperationErrorCode.CANCELLED)
        } else {
            // If closeStream returns false, the failure is reported as
            // SQLITE_CONSTRAINT_EXCEPTION.
            if (transferFile.closeStream()) {
                callback.downloadCompleted(objectHandle, transferFile.transferPath)
            } else {
                callback.downloadFailed(objectHandle, EnumMtpOperationErrorCode.SQLITE_CONSTRAINT_EXCEPTION)
            }
        }
    }

    override fun onDownloadFailed(objectHandle: Int, code: EnumResponseCode) {
        transferFile.close()
        // TransactionCanceled maps to CANCELLED, and any other response code maps to ERROR.
        if (code == EnumResponseCode.TransactionCanceled) {
            callback.downloadFailed(objectHandle, EnumMtpOperationErrorCode.CANCELLED)
        } else {
            callback.downloadFailed(objectHandle, EnumMtpOperationErrorCode.ERROR)
        }
    }

    override fun onProgressChanged(objectHandle: Int, sentBytes: Long, totalBytes: Long, data: ByteArray) {
        if (isCancelled.get()) {
            transferFile.close()
            // At Original size nothing is reported here. The cancel is sent only if neither the
            // client nor its manager is torn down and the manager is connected. Other sizes report
            // CANCELLED at once.
            if (transferSize == EnumTransferImageSize.Original) {
                // Cancel the running object transfer on the camera side.
                val objectBrowser = item.objectBrowser
                AdbLog.trace()
                val ptpIpClient = objectBrowser.camera.ptpIpClient
                if (ptpIpClient != null && !ptpIpClient.mTearDown) {
                    val ptpIpManager = ptpIpClient.mPtpIpManager
                    if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get()) {
                        ptpIpManager.mObjectGetter?.cancel(item.objectHandle)
                    }
                }
            } else {
                callback.downloadFailed(objectHandle, EnumMtpOperationErrorCode.CANCELLED)
            }
            return
        }

        var isSkip = isHeifSkipped
        // For a RAW object at a reduced size, a first chunk that does not start with the JPEG
        // start-of-image bytes 0xFF 0xD8 is reported as UNSUPPORTED_CONTENT. A first chunk of two
        // bytes or fewer is written without this check.
        if (!isSkip && !isFirstChunkChecked && data.isNotEmpty() && item.objectFormat == EnumObjectFormatCode.PTP_OFC_SONY_RAW) {
            isFirstChunkChecked = true
            // Original-size RAW is marked as checked without comparing bytes.
            if (transferSize != EnumTransferImageSize.Original) {
                if (data.size > 2) {
                    for (i in 0..1) {
                        // A chunk starting 0xFF 0xD8 passes both comparisons, while one starting
                        // 0x49 fails at i = 0.
                        if (data[i] != jpegSoi[i]) {
                            isSkip = true
                            transferFile.close()
                            callback.downloadFailed(objectHandle, EnumMtpOperationErrorCode.UNSUPPORTED_CONTENT)
                            isHeifSkipped = true
                            break
                        }
                    }
                }
            }
        }

        if (!isSkip) {
            if (data.isNotEmpty()) {
                try {
                    // The inner handler closes and rethrows, and the outer one reports ERROR and
                    // returns, so no progress is sent for a failed write.
                    try {
                        transferFile.outStream?.write(data)
                    } catch (e: IOException) {
                        transferFile.close()
                        throw e
                    }
                } catch (e: IOException) {
                    transferFile.close()
                    callback.downloadFailed(objectHandle, EnumMtpOperationErrorCode.ERROR)
                    return
                }
            }
            // An empty chunk still reports progress; index and count are 0 for a single-object
            // download.
            callback.progressChanged(objectHandle, transferFile.transferPath, sentBytes, totalBytes, 0, 0)
        } else {
            AdbLog.debug()
        }
    }

    /** Cuts one short movie around each shot mark of the clip, on the thread pool. */
    fun downloadObjectShortVideo(clip: MtpVideoClip, shotMarkList: ArrayList<ShotMarkInfo>, length: Int) {
        // Returns at once; the result arrives later through callback from the pool thread.
        ThreadUtil.runOnThreadPool(ShortVideoSplitRunnable(this, clip, shotMarkList, length))
    }

    /**
     * For shot-mark cuts, index and totalCount give the position within the shot mark list; plain
     * downloads pass 0 for both.
     */
    interface IDownloadObjectCallback {
        fun progressChanged(objectHandle: Int, path: String, sentBytes: Long, totalBytes: Long, index: Int, totalCount: Int)
        fun downloadCompleted(objectHandle: Int, path: String)
        fun downloadFailed(objectHandle: Int, errorCode: EnumMtpOperationErrorCode)
    }

    companion object {
        private val jpegSoi = byteArrayOf(-1, -40)
    }
}
