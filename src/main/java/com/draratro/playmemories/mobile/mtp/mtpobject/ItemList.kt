/*
 * Holds the children of one MTP folder, keyed by object handle, and fills them from the camera.
 * getAllObjectsCount fetches the folder's handles from the first storage ID the PTP/IP client
 * reports and stores them in allObjectHandles. It then rebuilds items on the worker thread with
 * one placeholder MtpItem per handle before reporting the count. Once the handle array is stored,
 * later count requests answer from items without another request. The maps, the handle array and
 * indexForThumbnail are shared across threads and are read and written under this object's
 * monitor.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache
import com.draratro.playmemories.mobile.mtp.browse.GetObjectHandles
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.mtp.IThumbnailGetterCallback
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectHandlesGetter
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses decide in updateItem what to do with each item whose properties loaded successfully.
 */
abstract class ItemList(val objectHandle: Int, val objectBrowser: MtpObjectBrowser) {

    /**
     * Handles from the last successful GetObjectHandles; null until then, which keeps
     * isThumbnailLoaded false.
     */
    var allObjectHandles: IntArray? = null

    /**
     * One placeholder per handle, kept in the order the handles were received.
     */
    val items: LinkedHashMap<Int, MtpItem> = linkedMapOf()
    /**
     * Only items whose properties loaded successfully; cleared whenever handles are fetched again.
     */
    val loadedAllItems: LinkedHashMap<Int, MtpItem> = linkedMapOf()

    /**
     * Index into allObjectHandles of the handle used for the folder thumbnail; set to the last
     * index when handles arrive, so 10 handles give 9 and an empty array gives -1.
     */
    var indexForThumbnail: Int = 0

    val isAlreadyWaiting = AtomicBoolean(false)

    abstract fun updateItem(item: MtpItem)

    fun countSupportedObjectsCount(callback: IGetMtpObjectsCallback, isCancelled: () -> Boolean) {
        if (isFinished()) {
            postSupportedObjectsCount(callback)
            return
        }
        // Snapshot taken under the lock and reversed, so properties load from the last received
        // handle first without holding the monitor.
        val list = synchronized(this) {
            ArrayList(items.values).also { Collections.reverse(it) }
        }
        val itemLoader = MtpItemLoader(list, getItemSize(), 1, null)
        ThreadUtil.runOnThreadPool {
            itemLoader.loadProperties(object : MtpItem.ILoadPropertiesCallback {
                override fun onLoadPropertiesCompleted(item: MtpItem, isSucceeded: Boolean) {
                    if (isSucceeded) {
                        // Failed loads are skipped here but still reach the finish check below.
                        synchronized(this@ItemList) { loadedAllItems[item.objectHandle] = item }
                        updateItem(item)
                    }
                    if (isFinished()) {
                        postSupportedObjectsCount(callback)
                    }
                }
            }, isCancelled)
        }
    }

    // Reports the number of still and movie items on the worker thread
    private fun postSupportedObjectsCount(callback: IGetMtpObjectsCallback) {
        ThreadUtil.postToWorkerThread {
            // Only stills and movies are counted; other object kinds in items are ignored.
            val size = synchronized(this) { items.values.count { it.isStill() || it.isMovie() } }
            callback.onGetObjectsCountCompleted(size, EnumResponseCode.OK)
        }
    }

    fun loadThumbnail(handle: Int?, shouldRotate: Boolean,
                      cache: RecyclingBitmapDrawableCache,
                      isCancelled: () -> Boolean,
                      callback: IGetMtpBitmapImageCallback) {
        synchronized(this) { allObjectHandles?.size }
        callback.onBitmapImageAcquisitionFailed(0)
    }

    fun getItemSize() = synchronized(this) { items.size }

    /**
     * Caps the count at 15000: 20000 items give 15000, 42 items give 42.
     */
    @Synchronized
    fun getMaxOrItemCount(): Int = if (items.size < 15000) items.size else 15000

    // Always treated as fully loaded
    @Synchronized
    fun isFinished(): Boolean = true

    /**
     * Turns true as soon as handles are stored, possibly before the worker thread has rebuilt
     * items.
     */
    @Synchronized
    fun isThumbnailLoaded(): Boolean = allObjectHandles != null

    fun getAllObjectsCount(callback: IGetMtpObjectsCallback) {
        if (isThumbnailLoaded()) {
            callback.onGetObjectsCountCompleted(getItemSize(), EnumResponseCode.OK)
            return
        }
        // Uses the first reported storage ID, falling back to UNDEFINED when there is no client,
        // no storage list or an empty list.
        val storageIDs = objectBrowser.camera.ptpIpClient?.storageIds
        val storageID = storageIDs?.storageIds?.let { if (it.isNotEmpty()) it.iterator().next() else EnumStorageID.UNDEFINED }
            ?: EnumStorageID.UNDEFINED

        // The cancellation lambda always returns false, so this request never reports itself
        // cancelled.
        GetObjectHandles(storageID, objectHandle, object : ObjectHandlesGetter.IObjectHandlesGetterCallback {
            override fun onObjectHandlesAcquired(allObjectHandles: IntArray) {
                synchronized(this@ItemList) {
                    this@ItemList.allObjectHandles = allObjectHandles
                    indexForThumbnail = allObjectHandles.size - 1
                }
                ThreadUtil.postToWorkerThread {
                    // Clearing both maps drops every item and all loaded properties from any
                    // earlier fetch.
                    synchronized(this@ItemList) { items.clear() }
                    synchronized(this@ItemList) { loadedAllItems.clear() }
                    val allObjectHandles = synchronized(this@ItemList) {
                        // Copy taken under the lock, so the loop below works on a stable array.
                        this@ItemList.allObjectHandles?.copyOf() ?: intArrayOf()
                    }
                    synchronized(this@ItemList) {
                        allObjectHandles.forEach {
                            // Placeholders start with an empty property list.
                            items[it] = MtpItem(it, objectBrowser, ObjectPropListDataset(arrayOf()))
                        }
                    }
                    callback.onGetObjectsCountCompleted(getItemSize(), EnumResponseCode.OK)
                }
            }

            override fun onObjectHandlesAcquisitionFailed(code: EnumResponseCode) {
                // Reports count 0 with the camera's code and leaves allObjectHandles null, so the
                // next call tries again.
                callback.onGetObjectsCountCompleted(0, code)
            }

        }, { false }, objectBrowser).add()
    }


    private class ThumbnailCallback(
        private val list: ItemList,
        private val shouldRotate: Boolean,
        private val callback: IGetMtpBitmapImageCallback,
        private val cache: RecyclingBitmapDrawableCache,
        private val isCancelled: () -> Boolean
    ) : IThumbnailGetterCallback {

        override fun onThumbnailAcquired(objectHandle: Int, bytes: ByteArray) {
            GUIUtil.decodeBitmap(bytes, shouldRotate)?.let { bitmap ->
                cache.getRecyclingBitmapDrawable(objectHandle.toString(), bitmap)?.let { drawable ->
                    callback.onBitmapImageAcquired(0, drawable)
                    return
                }
            }
            callback.onBitmapImageAcquisitionFailed(0)
        }

        override fun onThumbnailAcquisitionFailed(objectHandle: Int, code: EnumResponseCode?) {
            val nextHandle = synchronized(list) {
                val index = list.indexForThumbnail
                if (index > 0) {
                    list.indexForThumbnail = index - 1
                    list.allObjectHandles?.get(index - 1)
                } else {
                    null
                }
            }
            list.loadThumbnail(nextHandle, shouldRotate, cache, isCancelled, callback)
        }
    }
}
