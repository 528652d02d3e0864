/*
 * Runs a batch of MTP content transfers one item at a time and reports progress, completion or
 * failure to an ICopyMtpItemCallback on the UI thread. After initialize resets the counters, each
 * copyContent call either starts a CopyContentRunnable on the thread pool or, while another item
 * is copying, queues itself in getContents. A CopyContentRunnable loads missing properties, picks
 * a transfer size, checks the saving destination and hands the item to an MtpObjectDownloader.
 * That downloader's MtpObjectDownloaderCallback updates copied or failed and calls
 * copyNextContent. copyNextContent starts the next queued item or, once failed plus copied equals
 * total, sends the final result and sets cancelled, which also silences later notifications.
 */
package com.draratro.playmemories.mobile.mtp

import android.text.TextUtils
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import com.draratro.playmemories.mobile.common.setting.EnumTransferShortVideoLength
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.mtp.browse.GetObject
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectDownloader
import com.draratro.playmemories.mobile.mtp.browse.MtpVideoClip
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpOperationErrorCode
import com.draratro.playmemories.mobile.mtp.mtpobject.ICopyMtpItemCallback
import com.draratro.playmemories.mobile.mtp.mtpobject.IGetMtpBitmapImageCallback
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.dalbelia.basemodule.utils.LogUtils
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the shared state of one transfer batch. The counters are atomic. copying and getContents
 * are changed inside synchronized(this) in copyContent and copyNextContent, and reset by
 * initialize, so checking for a running item and then queueing or starting the next one happen as
 * one step. cancelled also serves as the finished flag: both the completion path and the failure
 * path set it. Once it is true, copyContent, notifyProgressUpdated and notifyCopyObjectsFailed all
 * return early.
 */
class Copy {
    /** 転送対象のコンテンツの総数。  */
    val total = AtomicInteger()

    /** 転送が完了したコンテンツの総数。  */
    val copied = AtomicInteger()

    /** 転送に失敗したコンテンツの総数。  */
    val failed = AtomicInteger()

    /** 転送の中止フラグ。  */
    val cancelled = AtomicBoolean()

    /** 現在、転送中のコンテンツがあるかどうか。  */
    val copying = AtomicBoolean()

    /** 転送待ちの処理のキュー。  */
    val getContents = LinkedList<Runnable>()

    /** コールバック。  */
    var callback: ICopyMtpItemCallback? = null

    /** 取り込みに失敗したコンテンツのオブジェクトハンドルのリスト。  */
    val savingFailedObjectHandles = ArrayList<Int>()

    /** HEIF 画像をスキップしたか否か。  */
    var isHeifSkipped = false

    /** 転送サイズを選択可能か否か。  */
    var isTransferSizeSelectable = false

    /**
     * Creates an idle instance. initialize has to run before each batch, because a finished batch
     * leaves cancelled set and copyContent would then do nothing.
     */
    constructor()

    /**
     * Resets every counter, the queue, both flags and the saving-failure list for a new batch. It
     * also stores the callback and whether the app may choose the transfer size. total is set to 0
     * here, and copyNextContent compares it with failed plus copied, so a batch only ends when
     * that sum reaches whatever total holds at that moment.
     */
    fun initialize(isTransferSizeSelectable: Boolean, callback: ICopyMtpItemCallback?) {
        AdbLog.trace()
        this.callback = callback
        total.set(0)
        copied.set(0)
        failed.set(0)
        isHeifSkipped = false
        getContents.clear()
        copying.set(false)
        // Clearing cancelled last re-enables copyContent and the notify methods after a previous
        // batch ended in completion or failure.
        cancelled.set(false)
        savingFailedObjectHandles.clear()
        this.isTransferSizeSelectable = isTransferSizeSelectable
    }

    /**
     * Ends the whole batch with the given reason, reporting the current copied and total counts.
     * notifyCopyObjectsFailed then sets cancelled, so any call after the first reports nothing
     * more.
     */
    fun cancel(reason: EnumMtpOperationErrorCode) {
        notifyCopyObjectsFailed(copied.get(), total.get(), reason)
    }

    /**
     * 転送の進捗状況が通知されます。
     * @param bytesDone     (long) 転送が完了したバイト数。
     * @param bytesTotal    (long) 転送の対象となる総バイト数。
     * @param doneCount     (int) 転送が完了したコンテンツの総数。
     * @param totalCount    (int) 転送の対象となるコンテンツの総数。
     * @param progress      (int) 進捗値。
     * @param progressMax   (int) 進捗の最大値。
     * @param size          (EnumTransferImageSize) 転送対象となる画像のサイズ。
     * @param path          (String) 保存先のパス。
     * @param content       (MtpItem) 転送対象のコンテンツオブジェクト。
     */
    fun notifyProgressUpdated(bytesDone: Long, bytesTotal: Long, doneCount: Int, totalCount: Int,
                              progress: Int, progressMax: Int, size: EnumTransferImageSize?, path: String?, content: MtpItem?) {
        // Once the batch has ended or been cancelled, progress is dropped, so the UI receives no
        // update after the final result.
        if (cancelled.get()) {
            return
        }
        // Posted to the UI thread because callers run on pool threads. callback is read when the
        // posted block runs, not when it is posted.
        ThreadUtil.runOnUiThread {
            if (callback != null) {
                callback!!.copyObjectsProgressUpdated(bytesDone, bytesTotal, doneCount, totalCount, progress, progressMax, size, path, content)
            }
        }
    }

    /**
     * 転送の進捗状況の通知を更新します。
     */
    fun updateProgress() {
        // Re-sends only the item count with zero bytes, Original size and no path or content. The
        // done count is failed plus copied, so 2 failed and 3 copied out of 8 reports 5 of 8.
        notifyProgressUpdated(0, 0, failed.get() + copied.get(), total.get(), 0, 0, EnumTransferImageSize.Original, null, null)
    }

    /**
     * 転送が失敗したことを通知します。
     * @param copiedCount   (int) 転送が完了したコンテンツの数。
     * @param totalCount    (int) 転送対象となったコンテンツの数。
     * @param reason        (EnumMtpOperationErrorCode) 転送が失敗した主なエラーコード。
     */
    fun notifyCopyObjectsFailed(copiedCount: Int, totalCount: Int, reason: EnumMtpOperationErrorCode) {
        // Only the first failure report of a batch gets through. Any later one, or one arriving
        // after completion, returns here.
        if (cancelled.get()) {
            return
        }
        ThreadUtil.runOnUiThread {
            if (callback != null) {
                // isHeifSkipped and savingFailedObjectHandles are read when the block runs on the
                // UI thread, so they carry whatever the pool threads have set by then.
                callback!!.copyObjectsFailed(copiedCount, totalCount, reason, isHeifSkipped, savingFailedObjectHandles)
            }
        }
        // Set after the post, so this call's own report still goes out while later reports,
        // progress updates and copyContent calls are ignored.
        cancelled.set(true)
    }

    /**
     * 指定されたコンテンツの転送を開始します。
     * @param content   (MtpItem) 転送を開始するコンテンツ。
     */
    fun copyContent(content: MtpItem) {
        // A batch that has ended or been cancelled accepts no more content, whether the call is
        // new or comes from a queued retry.
        if (cancelled.get()) {
            return
        }
        // The lock makes the copying check and the choice between queueing and starting a single
        // step. copyNextContent takes the same lock before clearing copying and polling the queue.
        synchronized(this) {
            if (copying.get()) {
                // Queues a retry of this same call. When copyNextContent polls it, the item passes
                // through the cancelled and copying checks again before it starts.
                getContents.add(Runnable {
                    copyContent(content)
                })
                return
            }
            // Marked busy before the runnable goes to the pool, so a concurrent caller waiting on
            // the lock queues its item instead of starting a second transfer.
            copying.set(true)
            ThreadUtil.runOnThreadPool(CopyContentRunnable(content))
        }
    }

    /**
     * 次のコンテンツを検索し、見つかれば取り込みを開始します。
     * 見つからなければ、取り込みが終了したことになります。
     */
    fun copyNextContent() {
        // Reason used when some, but not all, items were copied.
        val code: EnumMtpOperationErrorCode = EnumMtpOperationErrorCode.PARTIALLY_FAILED
        synchronized(this) {
            // Clearing copying first lets the polled runnable, which re-enters copyContent under
            // the same reentrant monitor, start the next item at once.
            copying.set(false)
            val contentPulledRunnable: Runnable? = getContents.poll()
            // When the queue has work, one item is restarted and the end-of-batch check is
            // skipped. The check runs later, when that item's own result calls back into this
            // method.
            if (contentPulledRunnable != null) {
                contentPulledRunnable.run()
                return
            }
            // Results are still outstanding while failed plus copied differs from total. For
            // example, total 5 with 2 copied and 1 failed returns here.
            if (total.get() != failed.get() + copied.get()) {
                return
            }
            // All items were copied: total 4 with 4 copied reports copyObjectsCompleted(4). An
            // empty batch with total 0 and no results also reaches this branch and reports 0.
            if (total.get() == copied.get()) {
                // Captured under the lock, so the posted block uses the count as it was at this
                // moment.
                val count = copied.get()
                if (!cancelled.get()) {
                    ThreadUtil.runOnUiThread {
                        if (callback != null) {
                            callback!!.copyObjectsCompleted(count)
                        }
                    }
                    // Marks the batch as finished, so later notifications and copyContent calls
                    // are ignored.
                    cancelled.set(true)
                }
            } else if (total.get() == failed.get()) {
                // Nothing was copied, e.g. total 3 and failed 3, so the failure reason is
                // COMPLETELY_FAILED.
                notifyCopyObjectsFailed(copied.get(), total.get(), EnumMtpOperationErrorCode.COMPLETELY_FAILED)
            } else if (copied.get() < total.get()) {
                // Mixed results, e.g. total 5 with 3 copied and 2 failed, report PARTIALLY_FAILED
                // with a copied count of 3.
                notifyCopyObjectsFailed(copied.get(), total.get(), code)
            } else {
                // ここには来ないはず
                notifyCopyObjectsFailed(copied.get(), total.get(), code)
            }
        }
    }

    /**
     * Transfers one item on a pool thread. It is inner, so it shares the batch counters, flags,
     * callback and isTransferSizeSelectable of its Copy.
     */
    inner class CopyContentRunnable(val content: MtpItem) : Runnable {
        override fun run() {
            // Items without loaded properties are loaded first, asynchronously. A failed load
            // cancels the whole batch with ERROR rather than skipping only this item.
            if (content.isEmpty) {
                content.loadProperties(object : MtpItem.ILoadPropertiesCallback {
                    override fun onLoadPropertiesCompleted(content: MtpItem, isProperlyLoaded: Boolean) {
                        if (isProperlyLoaded) {
                            prepareDownloadContent()
                        } else {
                            cancel(EnumMtpOperationErrorCode.ERROR)
                        }
                    }
                })
            } else {
                // Properties are already present, so preparation starts right away on this pool
                // thread.
                prepareDownloadContent()
            }
        }

        /**
         * Returns false for HEIF content and true for any other format. As a side effect it sets
         * isHeifSkipped, so every read on a HEIF item sets that flag again.
         */
        private val isHeifToSkip: Boolean
            private get() = if (content.objectFormat === EnumObjectFormatCode.PTP_OFC_SONY_HEIF) {
                AdbLog.trace()
                isHeifSkipped = true
                false
            } else true

        fun prepareDownloadContent() {
            // A false result means the item is skipped. It is counted as failed and the next item
            // is started, so HEIF content found here always ends up in the failed count.
            if (isHeifToSkip == false) {
                //スキップするもの
                failed.incrementAndGet()
                copyNextContent()
                return
            }
            // Items that cannot be copied are counted as failed. Transferable items first request
            // their thumbnail, and the transfer then runs whether or not the thumbnail arrives.
            if (content.canCopy == true) {
                //転送可能
                content.getThumbnail(object : IGetMtpBitmapImageCallback {
                    override fun onBitmapImageAcquired(objectHandle: Int, bitmap: RecyclingBitmapDrawable) {
                        bitmap.enableRecycling()
                        // The transfer work moves to a pool thread. Movies always use Original.
                        // Stills use the app setting when the size is selectable, and otherwise
                        // the camera's selected-transfer-size property. Content that is neither
                        // still nor movie also gets Original.
                        ThreadUtil.runOnThreadPool(Runnable {
                            // 転送サイズ選択を得る
                            val transferSize: EnumTransferImageSize = if (content.isMovie()) EnumTransferImageSize.Original else if (content.isStill() && isTransferSizeSelectable) EnumTransferImageSize.readImageSize() else {
                                // Only the low byte of the camera property is compared: 0x00 maps
                                // to index 1, 0x01 to index 2 and 0xff to index 3. Any other value
                                // keeps the default index 3.
                                if (content.isStill() && !isTransferSizeSelectable) {
                                    val transferSize = content.getIntValue(EnumObjectPropCode.SONY_CAMERA_SELECTED_TRANSFER_SIZE, content.objectPropList)
                                    var nextTranfserSize = 3 // デフォルトは Original
                                    for (indx in intArrayOf(1, 2, 3)) {
                                        var sony_camera_transfer_size: Int = -1
                                        if (indx == 1) {
                                            sony_camera_transfer_size = 0x00
                                        } else if (indx == 2) {
                                            sony_camera_transfer_size = 0x01
                                        } else if (indx == 3) {
                                            sony_camera_transfer_size = 0xff
                                        }
                                        // For example, a property value of 0x00000101 has low byte
                                        // 0x01, matches index 2 and yields TwoMegaPixels. A value
                                        // of 0x000000FF matches index 3 and yields Original.
                                        if ((transferSize and 0xff) == sony_camera_transfer_size) {
                                            nextTranfserSize = indx
                                            break
                                        }
                                    }
                                    String.format("0x%08X", transferSize)
                                    // Only index 2 gives TwoMegaPixels. Indices 1 and 3, and
                                    // unmatched values, all give Original.
                                    if (nextTranfserSize == 2) EnumTransferImageSize.TwoMegaPixels // 2M選択中
                                    else EnumTransferImageSize.Original // Original選択中
                                } else
                                    EnumTransferImageSize.Original
                            }
                            // This code is used for two cases: an empty destination path, and an
                            // SAF destination that is no longer writable.
                            val enumMtpOperationErrorCode = EnumMtpOperationErrorCode.INVALID_STORAGE_ACCESS_FRAMEWORK
                            // 取り込み先のディレクトリパスを取得
                            AdbLog.trace()
                            val path: String? = SavingDestinationSettingUtil.getSavingDestinationPath()
                            // An empty or null destination path ends the whole batch through
                            // cancel, not just this item.
                            if (TextUtils.isEmpty(path)) {
                                // 保存先が設定されていない場合
                                cancel(enumMtpOperationErrorCode)
                                return@Runnable
                            }
                            // 取り込み処理を呼び出す
                            AdbLog.debug()
                            // The downloader receives the batch's cancelled flag object. Its
                            // results come back through an MtpObjectDownloaderCallback bound to
                            // this Copy, this item and the chosen size.
                            val downloader: MtpObjectDownloader = MtpObjectDownloader(content, path!!, cancelled, transferSize, isTransferSizeSelectable, MtpObjectDownloaderCallback(this@Copy, content, transferSize))
                            // 保存先の状態をチェック
                            // CanWrite(true), (SAF)Writable(true) なら転送を開始
                            // CanWrite(true), (SAF)Writable(false) なら SAF 権限が失われた扱い
                            // CanWrite(false) なら各条件をチェック
                            val isDestinationWritable: Boolean
                            // A writable destination lets the transfer proceed. Otherwise the
                            // first matching cause is reported, in this order: SAF without write
                            // access, storage shared, read-only, not mounted, and anything else as
                            // CANNOT_WRITE.
                            if (SavingDestinationSettingUtil.isWritable() == true) {
                                isDestinationWritable = true
                            } else {
                                isDestinationWritable = if (SavingDestinationSettingUtil.getSavingDestination() === EnumSavingDestination.StorageAccessFramework && !SavingDestinationSettingUtil.isWritable(EnumSavingDestination.StorageAccessFramework)) {
                                    // Reported through the downloader's callback. If that is the
                                    // MtpObjectDownloaderCallback passed above, none of these
                                    // codes is HEIF_IMAGE_EXIST or CANNOT_SAVE, so each one ends
                                    // the whole batch.
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, enumMtpOperationErrorCode)
                                    false
                                } else if (DeviceUtil.getExternalMemoryState("shared")) {
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, EnumMtpOperationErrorCode.STORAGE_SHARED)
                                    false
                                } else if (DeviceUtil.getExternalMemoryState("mounted_ro")) {
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, EnumMtpOperationErrorCode.STORAGE_READ_ONLY)
                                    false
                                } else if (DeviceUtil.getExternalMemoryState("unmounted")) {
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, EnumMtpOperationErrorCode.STORAGE_NOT_MOUNTED)
                                    false
                                } else {
                                    SavingDestinationSettingUtil.getSavingDestinationPath()
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, EnumMtpOperationErrorCode.CANNOT_WRITE)
                                    false
                                }
                            }
                            // Only a writable destination reaches the transfer. Every other branch
                            // above has already reported a failure.
                            if (isDestinationWritable) {
                                val fileName: String? = downloader.item.fileName
                                val readPath: String? = downloader.transferFile.transferPath
                                AdbLog.trace()
                                AdbLog.trace()
                                // Original size takes one of two routes. A movie from a camera
                                // that supports ShortVideoLengthSetting, with a shot mark on the
                                // item, tries a split short-video download. Everything else
                                // downloads the whole object with GetObject.
                                if (downloader.transferSize == EnumTransferImageSize.Original) {
                                    // オリジナル選択の場合
                                    // アクションモード＆ショートムービーの場合
                                    if (downloader.item.isMovie() && downloader.item.objectBrowser.camera.getDevicePropertyOperation().isSupported(EnumDevicePropCode.ShortVideoLengthSetting) && downloader.item.hasShotMark) {
                                        AdbLog.trace()
                                        val videoClip = MtpVideoClip(downloader.item, downloader.isCancelled)
                                        // Any old metadata cache is deleted before a new one is
                                        // built from this clip.
                                        downloader.mp4MovieManager.deleteMetadataCache()
                                        // If the metadata or shot marks cannot be read, or the
                                        // length works out to 0, the code falls through to the
                                        // whole-file GetObject download below.
                                        if (!downloader.mp4MovieManager.createMetadataCache(videoClip)) {
                                            // メタデータの取得失敗した場合
                                            AdbLog.debug()
                                        } else {
                                            // メタデータの取得成功した場合
                                            val videoInfo = downloader.mp4MovieManager.getRemoteVideoInfo(videoClip)
                                            if (videoInfo.shotMarkList.isEmpty()) {
                                                AdbLog.debug()
                                            } else {
                                                val shotMarkList = videoInfo.shotMarkList
                                                var length = 0
                                                // pull selects the app's short-video length setting;
                                                // otherwise the camera's current
                                                // ShortVideoLengthSetting value is used. Either
                                                // value is multiplied by 1000 and halved with
                                                // integer division, so 6 gives 3000 and 5 gives
                                                // 2500.
                                                if (downloader.pull) {
                                                    length = EnumTransferShortVideoLength.readShortVideoLength().value * 1000 / 2
                                                } else {
                                                    val dataset = downloader.item.objectBrowser.camera.getDevicePropertyOperation().getDevicePropInfoDataset(EnumDevicePropCode.ShortVideoLengthSetting)
                                                    // A missing dataset leaves length at 0, which leads
                                                    // to the whole-file download.
                                                    if (dataset != null) {
                                                        length = dataset.mCurrentValue.toInt() * 1000 / 2
                                                    }
                                                }
                                                if (length > 0) {
                                                    val importingNum = shotMarkList.size
                                                    AdbLog.debug()
                                                    // Returns here, so no whole-file stream is created
                                                    // and no GetObject is queued for this item.
                                                    downloader.downloadObjectShortVideo(videoClip, shotMarkList, length)
                                                    return@Runnable
                                                } else {
                                                    AdbLog.debug()
                                                }
                                            }
                                        }
                                    }
                                    // GetObject でダウンロード
                                    // 出力ハンドルを生成
                                    val result = downloader.transferFile.createStream(downloader.item.fileSize)
                                    // The output stream is sized to the item's fileSize. Any
                                    // result other than SUCCEEDED goes to the downloader's
                                    // callback. In MtpObjectDownloaderCallback, CANNOT_SAVE skips
                                    // the item and any other code ends the batch.
                                    if (result != EnumMtpOperationErrorCode.SUCCEEDED) {
                                        downloader.callback.downloadFailed(downloader.item.objectHandle, result)
                                        return@Runnable
                                    }
                                    // An initial progress of 0 out of fileSize is sent before the
                                    // GetObject request is queued with add().
                                    downloader.callback.progressChanged(downloader.item.objectHandle, downloader.transferFile.transferPath, 0, downloader.item.fileSize, 0, 0)
                                    GetObject(downloader.item.objectHandle, downloader.item.fileSize, downloader, downloader.item.objectBrowser).add()
                                } else {
                                    // Original 以外の場合は SCN データを取得
                                    // 出力ハンドルを生成
                                    val result = downloader.transferFile.createStream(downloader.item.fileSize)
                                    if (result != EnumMtpOperationErrorCode.SUCCEEDED) {
                                        downloader.callback.downloadFailed(downloader.item.objectHandle, result)
                                        return@Runnable
                                    }
                                    downloader.callback.progressChanged(downloader.item.objectHandle, downloader.transferFile.transferPath, 0, downloader.item.fileSize, 0, 0)
                                    // Non-Original sizes skip the short-video check and fetch
                                    // through downloadScn after the same stream setup and initial
                                    // progress report.
                                    downloader.item.downloadScn(downloader)
                                }
                            }
                        })
                    }

                    // A thumbnail failure does not stop the transfer. The block below repeats the
                    // success path step for step, only without enableRecycling, so a change to one
                    // path needs the same change in the other.
                    override fun onBitmapImageAcquisitionFailed(objectHandle: Int) {
                        ThreadUtil.runOnThreadPool(Runnable {
                            // 転送サイズ選択を得る
                            val transferSize: EnumTransferImageSize = if (content.isMovie()) EnumTransferImageSize.Original else if (content.isStill()
                                && isTransferSizeSelectable) EnumTransferImageSize.readImageSize() else {
                                // Same size choice as the success path: the camera property is
                                // used only for stills whose size is not selectable in the app.
                                if (content.isStill() && !isTransferSizeSelectable) {
                                    val transferSize = content.getIntValue(EnumObjectPropCode.SONY_CAMERA_SELECTED_TRANSFER_SIZE, content.objectPropList)
                                    var nextTranfserSize = 3 // デフォルトは Original
                                    for (indx in intArrayOf(1, 2, 3)) {
                                        var sony_camera_transfer_size: Int = -1
                                        if (indx == 1) {
                                            sony_camera_transfer_size = 0x00
                                        } else if (indx == 2) {
                                            sony_camera_transfer_size = 0x01
                                        } else if (indx == 3) {
                                            sony_camera_transfer_size = 0xff
                                        }
                                        // A low byte of 0x01 selects TwoMegaPixels. 0x00, 0xff or
                                        // any other byte leaves Original.
                                        if ((transferSize and 0xff) == sony_camera_transfer_size) {
                                            nextTranfserSize = indx
                                            break
                                        }
                                    }
                                    String.format("0x%08X", transferSize)
                                    if (nextTranfserSize == 2) EnumTransferImageSize.TwoMegaPixels // 2M選択中
                                    else EnumTransferImageSize.Original // Original選択中
                                } else  {
                                    EnumTransferImageSize.Original
                                }

                            }
                            val enumMtpOperationErrorCode = EnumMtpOperationErrorCode.INVALID_STORAGE_ACCESS_FRAMEWORK
                            // 取り込み先のディレクトリパスを取得
                            AdbLog.trace()
                            val path: String? = SavingDestinationSettingUtil.getSavingDestinationPath()
                            // An empty destination path ends the batch with
                            // INVALID_STORAGE_ACCESS_FRAMEWORK, as in the success path.
                            if (TextUtils.isEmpty(path)) {
                                // 保存先が設定されていない場合
                                cancel(enumMtpOperationErrorCode)
                                return@Runnable
                            }
                            // 取り込み処理を呼び出す
                            AdbLog.debug()
                            val downloader: MtpObjectDownloader = MtpObjectDownloader(content, path!!, cancelled, transferSize, isTransferSizeSelectable, MtpObjectDownloaderCallback(this@Copy, content, transferSize))
                            // 保存先の状態をチェック
                            // CanWrite(true), (SAF)Writable(true) なら転送を開始
                            // CanWrite(true), (SAF)Writable(false) なら SAF 権限が失われた扱い
                            // CanWrite(false) なら各条件をチェック
                            val isDestinationWritable: Boolean
                            // The same ordered destination checks as the success path. Each failed
                            // check reports one code through the downloader's callback.
                            if (SavingDestinationSettingUtil.isWritable() == true) {
                                isDestinationWritable = true
                            } else {
                                isDestinationWritable = if (SavingDestinationSettingUtil.getSavingDestination() === EnumSavingDestination.StorageAccessFramework && !SavingDestinationSettingUtil.isWritable(EnumSavingDestination.StorageAccessFramework)) {
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, enumMtpOperationErrorCode)
                                    false
                                } else if (DeviceUtil.getExternalMemoryState("shared")) {
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, EnumMtpOperationErrorCode.STORAGE_SHARED)
                                    false
                                } else if (DeviceUtil.getExternalMemoryState("mounted_ro")) {
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, EnumMtpOperationErrorCode.STORAGE_READ_ONLY)
                                    false
                                } else if (DeviceUtil.getExternalMemoryState("unmounted")) {
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, EnumMtpOperationErrorCode.STORAGE_NOT_MOUNTED)
                                    false
                                } else {
                                    SavingDestinationSettingUtil.getSavingDestinationPath()
                                    downloader.callback.downloadFailed(downloader.item.objectHandle, EnumMtpOperationErrorCode.CANNOT_WRITE)
                                    false
                                }
                            }
                            if (isDestinationWritable) {
                                val fileName: String? = downloader.item.fileName
                                val readPath: String? = downloader.transferFile.transferPath
                                AdbLog.trace()
                                AdbLog.trace()
                                // Original follows the same two routes: a split short-video
                                // download when metadata, shot marks and a positive length are all
                                // available, otherwise GetObject.
                                if (downloader.transferSize == EnumTransferImageSize.Original) {
                                    // オリジナル選択の場合
                                    // アクションモード＆ショートムービーの場合
                                    if(downloader.item.isMovie() && downloader.item.objectBrowser.camera.getDevicePropertyOperation().isSupported(EnumDevicePropCode.ShortVideoLengthSetting) && downloader.item.hasShotMark) {
                                        AdbLog.trace()
                                        val videoClip = MtpVideoClip(downloader.item, downloader.isCancelled)
                                        downloader.mp4MovieManager.deleteMetadataCache()
                                        if (!downloader.mp4MovieManager.createMetadataCache(videoClip)) {
                                            // メタデータの取得失敗した場合
                                            AdbLog.debug()
                                        } else {
                                            // メタデータの取得成功した場合
                                            val videoInfo = downloader.mp4MovieManager.getRemoteVideoInfo(videoClip)
                                            if (videoInfo.shotMarkList.isEmpty()) {
                                                AdbLog.debug()
                                            } else {
                                                val shotMarkList = videoInfo.shotMarkList
                                                var length = 0
                                                // The length comes from the app setting when pull is
                                                // true and from the camera property otherwise, times
                                                // 1000 and halved.
                                                if (downloader.pull) {
                                                    length = EnumTransferShortVideoLength.readShortVideoLength().value * 1000 / 2
                                                } else {
                                                    val dataset = downloader.item.objectBrowser.camera.getDevicePropertyOperation().getDevicePropInfoDataset(EnumDevicePropCode.ShortVideoLengthSetting)
                                                    if (dataset != null) {
                                                        length = dataset.mCurrentValue.toInt() * 1000 / 2
                                                    }
                                                }
                                                if(length > 0) {
                                                    val importingNum = shotMarkList.size
                                                    AdbLog.debug()
                                                    downloader.downloadObjectShortVideo(videoClip, shotMarkList, length)
                                                    return@Runnable
                                                } else {
                                                    AdbLog.debug()
                                                }
                                            }
                                        }
                                    }
                                    // GetObject でダウンロード
                                    // 出力ハンドルを生成
                                    val result = downloader.transferFile.createStream(downloader.item.fileSize)
                                    // A stream creation failure is reported with its own result
                                    // code and stops this item before any progress is sent.
                                    if (result != EnumMtpOperationErrorCode.SUCCEEDED) {
                                        downloader.callback.downloadFailed(downloader.item.objectHandle, result)
                                        return@Runnable
                                    }
                                    downloader.callback.progressChanged(downloader.item.objectHandle, downloader.transferFile.transferPath, 0, downloader.item.fileSize, 0, 0)
                                    GetObject(downloader.item.objectHandle, downloader.item.fileSize, downloader, downloader.item.objectBrowser).add()
                                } else {
                                    // Original 以外の場合は SCN データを取得
                                    // 出力ハンドルを生成
                                    val result = downloader.transferFile.createStream(downloader.item.fileSize)
                                    if (result != EnumMtpOperationErrorCode.SUCCEEDED) {
                                        downloader.callback.downloadFailed(downloader.item.objectHandle, result)
                                        return@Runnable
                                    }
                                    downloader.callback.progressChanged(downloader.item.objectHandle, downloader.transferFile.transferPath, 0, downloader.item.fileSize, 0, 0)
                                    // The scaled-size fetch runs through downloadScn with the
                                    // prepared downloader.
                                    downloader.item.downloadScn(downloader)
                                }
                            }
                        })
                    }
                })
            } else {
                //転送不能
                failed.incrementAndGet()
                // The non-transferable item was counted as failed above. copyNextContent starts
                // the next queued item or, if every result is in, finishes the batch.
                copyNextContent()
            }
        }
    }

    /**
     * 画像取り込み処理のコールバックメソッド群。
     */
    class MtpObjectDownloaderCallback(copy: Copy, mtpContent: MtpItem, transferImageSize: EnumTransferImageSize?) : MtpObjectDownloader.IDownloadObjectCallback {
        /**
         * The Copy whose counters, flags and queue this callback updates.
         */
        private val mCopy: Copy

        /**
         * Passed as the content in every progress notification, so the UI can tell which item a
         * report belongs to.
         */
        val mtpContent: MtpItem

        /**
         * Passed as the size in every progress notification. It may be null, which the
         * notification accepts.
         */
        val transferImageSize: EnumTransferImageSize?

        /**
         * 画像取り込み終了時の呼び出しメソッド。
         */
        override fun downloadCompleted(objectHandle: Int, filePathToSave: String) {
            // copied is incremented inside the argument list, before copyNextContent runs, so the
            // end check there already counts this item. For example, with 1 failed and 2 copied,
            // the third success reports 4 done.
            mCopy.notifyProgressUpdated(0, 0, mCopy.failed.get() + mCopy.copied.incrementAndGet(), mCopy.total.get(), 0, 0, transferImageSize, filePathToSave, mtpContent)
            mCopy.copyNextContent()
            LogUtils.showLog("Copy downloadCompleted")
        }

        /**
         * 画像取り込みの進捗状態を通知する。
         */
        override fun progressChanged(objectHandle: Int, filePathToSave: String, bytesDone: Long, bytesTotal: Long, thumbnailBytes: Int, thumbnailTotal: Int) {
            // Byte progress passes through unchanged, and the thumbnail counts become progress and
            // progressMax. The done count is not incremented here.
            mCopy.notifyProgressUpdated(bytesDone, bytesTotal, mCopy.failed.get() + mCopy.copied.get(), mCopy.total.get(), thumbnailBytes, thumbnailTotal, transferImageSize, filePathToSave, mtpContent)
        }

        /**
         * 画像取り込み失敗時の呼び出しメソッド。
         * @param objectHandle  (int) オブジェクトのハンドル
         * @param errorCode     (EnumMtpOperationErrorCode) エラーコード
         */
        override fun downloadFailed(objectHandle: Int, errorCode: EnumMtpOperationErrorCode) {
            // Two codes skip only this item and continue with the next one. Every other code ends
            // the whole batch through cancel.
            when (errorCode) {
                // HEIF content found by the downloader is handled like the HEIF skip in
                // prepareDownloadContent: the flag is set, the item counts as failed and the batch
                // continues.
                EnumMtpOperationErrorCode.HEIF_IMAGE_EXIST -> {
                    AdbLog.trace()
                    mCopy.isHeifSkipped = true
                    mCopy.failed.incrementAndGet()
                    mCopy.copyNextContent()
                }
                EnumMtpOperationErrorCode.CANNOT_SAVE -> {
                    // The handle is recorded, and copyObjectsFailed later receives this list, so
                    // the final failure report can name the items that could not be saved.
                    mCopy.savingFailedObjectHandles.add(objectHandle)
                    mCopy.failed.incrementAndGet()
                    mCopy.copyNextContent()
                }
                else -> {
                    // Ends the batch with this code. cancel sets cancelled, so later copyContent
                    // calls and notifications are ignored.
                    mCopy.cancel(errorCode)
                }
            }
        }

        /**
         * MtpObjectDownloaderCallback コンストラクタ。各変数の初期化を行う。
         * @param copy              (Copy) エラー発生時、後処理を委譲する Copy。
         * @param mtpContent        (MtpItem) 取り込み処理中のコンテンツ
         * @param transferImageSize (EnumTransferImageSize) 取り込み処理中の画像サイズ
         */
        init {
            // The constructor parameters are stored as-is. Nothing is copied, so the callback
            // shares the Copy it was given.
            mCopy = copy
            this.mtpContent = mtpContent
            this.transferImageSize = transferImageSize
        }
    }
}
