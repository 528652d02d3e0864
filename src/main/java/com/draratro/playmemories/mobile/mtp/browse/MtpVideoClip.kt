/*
 * Exposes an MTP item as a video clip that the library reads in ranges. read queues a
 * GetObjectShortVideo task, and its ReadCallback passes each downloaded chunk on with a running
 * position. startPoint is state shared between read and that callback: read resets it, each chunk
 * advances it, and success reports it as the total. A caller-owned isCancelled flag is checked on
 * every chunk and at completion, unless completeToDownloadMdat is set.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter
import java.util.concurrent.atomic.AtomicBoolean
import jp.co.draratro.playmemoriesmobile.library.IVideoClip
import jp.co.draratro.playmemoriesmobile.library.Result

class MtpVideoClip(private val item: MtpItem, private val isCancelled: AtomicBoolean) : IVideoClip {
    override fun cancel() {
        AdbLog.trace()
        CancelGetObjectShortVideo(item.objectHandle, item.objectBrowser).run()
    }

    override fun getSize(callback: IVideoClip.IGetSizeCallback) {
        callback.onComplete(Result.Success(item.fileSize))
    }

    override fun read(offset: Long, size: Long, callback: IVideoClip.IReadCallback, completeToDownloadMdat: Boolean) {
        // Chunk positions count from zero for each read, not from offset, so a read at offset 5000
        // reports its first chunk at position 0.
        startPoint = 0L
        // Requests size + 1 bytes (size 100 asks for 101), and sets the final argument only when
        // lastSplit is already true and the caller asked to complete the mdat download.
        GetObjectShortVideo(item.objectHandle, offset, size + 1, lastSplit.get() && completeToDownloadMdat, ReadCallback(completeToDownloadMdat, this, callback, size + 1, offset), item.objectBrowser).add()
    }

    // 次に通知するデータの読み込み位置
    internal var startPoint: Long = 0L
    /**
     * Starts false and is read only when a request is built here.
     */
    internal var lastSplit: AtomicBoolean = AtomicBoolean(false)

    internal class ReadCallback(private val completeToDownloadMdat: Boolean, private val clip: MtpVideoClip, private val callback: IVideoClip.IReadCallback, size: Long, offset: Long) : ObjectGetter.IObjectGetterCallback {
        override fun onDownloadFailed(objectHandle: Int, errorCode: EnumResponseCode) {
            callback.onComplete(Result.Error(Exception(errorCode.toString())))
        }

        override fun onDownloadSucceeded(objectHandle: Int) {
            // The success value is the number of bytes passed to onRead during this read, and
            // cancellation is ignored when completeToDownloadMdat is true.
            if (completeToDownloadMdat || !clip.isCancelled.get()) {
                callback.onComplete(Result.Success(clip.startPoint))
            } else {
                callback.onComplete(Result.Error(Exception("TransactionCanceled")))
            }
        }

        override fun onProgressChanged(objectHandle: Int, progress: Long, size: Long, data: ByteArray) {
            // After cancellation, each further chunk triggers cancel() and is dropped instead of
            // being delivered.
            if (!completeToDownloadMdat && clip.isCancelled.get()) {
                clip.cancel()
                return
            }
            callback.onRead(clip.startPoint, data.size.toLong(), data)
            // The position advances after delivery, so chunks of 4096 and 4096 bytes are reported
            // at 0 and 4096, and success then reports 8192.
            clip.startPoint += data.size
            clip.lastSplit.get()
        }
    }
}
