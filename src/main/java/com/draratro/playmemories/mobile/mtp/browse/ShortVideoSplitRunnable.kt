/*
 * Cuts a remote movie clip into one short video per shot mark, in list order, on a worker thread.
 * For each mark it creates a fresh Uri in the downloader's transferFile, reports starting progress
 * and asks MP4MovieManager to trim length around the mark's time into that Uri. Progress is
 * forwarded, and the trim is cancelled when isCancelled is set. The loop stops on a cancel or a
 * Uri failure. Completion is reported only when every trim returns "FF4_RET_OK", and any other
 * outcome is reported as ERROR.
 */
package com.draratro.playmemories.mobile.mtp.browse

import android.net.Uri

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import com.dalbelia.basemodule.utils.LogUtils

import jp.co.draratro.playmemoriesmobile.library.ITransferProgressListener
import jp.co.draratro.playmemoriesmobile.library.ShotMarkInfo

class ShortVideoSplitRunnable constructor(private val downloader: MtpObjectDownloader,
                                          private val clip: MtpVideoClip,
                                          private val list: ArrayList<ShotMarkInfo>,
                                          private val length: Int) : Runnable {

    override fun run() {
        // Stays ERROR unless every mark succeeds. An empty list skips the loop and reports
        // failure.
        var errorCode = EnumMtpOperationErrorCode.ERROR
        // Counts successful trims only. With three marks where the first fails, the last success
        // leaves index at 2, not 3, so the run fails.
        var index = 0
        for (item in list) {
            val eachIndex = index
            val nextIndex = index + 1

            // A cancel between marks ends the loop and is reported as ERROR, not CANCELLED.
            if (downloader.isCancelled.get()) {
                break
            }

            // A non-SUCCEEDED code or a null Uri stops the loop, and the failure is reported as
            // ERROR rather than createCode.
            val createCode = downloader.transferFile.createUri(downloader.item.fileSize)
            if (createCode == EnumMtpOperationErrorCode.SUCCEEDED) {
                if (downloader.transferFile.uri == null) {
                    AdbLog.debug()
                    break
                }
            } else {
                AdbLog.debug(createCode.toString())
                break
            }

            downloader.callback.progressChanged(downloader.item.objectHandle, downloader.transferFile.transferPath, 0L, downloader.item.fileSize, eachIndex, list.size)
            // With three marks that all succeed, this is set to false, false, true.
            clip.lastSplit.set(nextIndex >= list.size)

            AdbLog.debug("连续拍摄标记的位置：" + item.timeMillis.toString())


            // The returned string alone decides whether this mark counts as done.
            val res = downloader.mp4MovieManager.trimRemoteVideo("4096123",clip, downloader.transferFile.uri!!, 0, 0, item.timeMillis, length,
                object : ITransferProgressListener{
                            override fun onProgress(uri: Uri, sentBytes: Long, totalBytes: Long) {
                                if (downloader.isCancelled.get()) {
                                    downloader.mp4MovieManager.cancelTrimRemoteVideo()
                                    return
                                }
                                // Once sentBytes exceeds totalBytes, the reported index moves on
                                // to the next mark.
                                downloader.callback.progressChanged(downloader.item.objectHandle,
                                    downloader.transferFile.transferPath, sentBytes,
                                    totalBytes,if(sentBytes > totalBytes) eachIndex+1 else eachIndex,list.size)
                            }

                },downloader.item.objectHandle
            )

            AdbLog.debug("下载连续视频请求下来的结果：$res")
            if(res=="FF4_RET_OK"){
                // A successful cut keeps its file, and a failed one is closed and the loop moves
                // on to the next mark.
                downloader.transferFile.closeStream()
                LogUtils.showLog("增加或更新图片：${downloader.transferFile.transferPath}")
                index = nextIndex
                if (nextIndex == list.size) {
                    errorCode = EnumMtpOperationErrorCode.SUCCEEDED
                }
            }else{
                downloader.transferFile.close()
            }

        }

        // The reported path is the transferFile's path after the loop, which belongs to the last
        // Uri created.
        if (errorCode == EnumMtpOperationErrorCode.SUCCEEDED) {
            downloader.callback.downloadCompleted(downloader.item.objectHandle, downloader.transferFile.transferPath)
        } else {
            downloader.callback.downloadFailed(downloader.item.objectHandle, errorCode)
        }
    }
}
