/*
 * Represents one date folder on the camera. Its file name is parsed as yyyy-MM-dd into date and
 * shown as a localized title, and its children live in a FilteredItemList. applyFilter runs
 * ApplyFilterTask on the browser: onAcquired rebuilds the filtered view from items whose
 * properties have loaded, then notifies listeners with the new size. getThumbnail first makes sure
 * the folder's handles are known through getAllObjectsCount, then asks the list for the handle at
 * indexForThumbnail. Every access to the list's collections synchronizes on the itemList instance,
 * the same monitor ItemList locks on itself.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import android.text.format.DateFormat
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.mtp.Copy
import com.draratro.playmemories.mobile.mtp.browse.AbstractMtpTask
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import com.draratro.playmemories.mobile.transfer.mtp.grid.MtpSelectableItemCount
import com.dalbelia.basemodule.BaseApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MtpContainer(objectHandle: Int, objectBrowser: MtpObjectBrowser, dataSet: ObjectPropListDataset) : MtpItem(objectHandle, objectBrowser, dataSet) {

    /**
     * These fields are shared by every container rather than held per instance.
     */
    companion object {
        @JvmField
        var mtpViewDate: Date? = null

        @JvmField
        var mtpViewState = 1
    }

    val itemList: FilteredItemList = FilteredItemList(objectHandle, objectBrowser)

    val copy = Copy()
    /**
     * Only the leading yyyy-MM-dd part of the name is read, so trailing text after a valid date is
     * ignored; a name that fails to parse gives today.
     */
    val date = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(fileName) ?: today
    } catch (e: ParseException) {
        today
    }
    /**
     * Formatted with the device's date format through the application context.
     */
    val title: String = DateFormat.getDateFormat(BaseApplication.getApp()).format(date)

    fun applyFilter(filterValue: Int) {
        ApplyFilterTask(filterValue).run()
    }

    /**
     * Returns null when the handle is not among the list's items.
     */
    fun getItem(handle: Int) = synchronized(itemList) { itemList.items[handle] }

    /**
     * Copies filteredItems into a list on every call; a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun getFilteredItem(position: Int) = synchronized(itemList) { itemList.filteredItems.values.toList()[position] }

    fun getFilteredItemSize() = synchronized(itemList) { itemList.filteredItems.size }

    interface IFilteredItemsChangedListener {
        fun onFilteredItemsChanged(filteredItemSize: Int)
    }

    inner class ApplyFilterTask(val filterValue: Int) : AbstractMtpTask(objectBrowser) {

        override fun onAcquired() {
            val itemListBack = mutableListOf<MtpItem>()
            AdbLog.trace()
            val view = itemList
            // Snapshot of the loaded items, taken so filtering runs outside the lock.
            synchronized(view) { itemListBack.addAll(view.loadedAllItems.values) }
            // The filter is rebuilt only when the value changes; reapplying the same value skips
            // the rebuild, but listeners are still notified.
            if (synchronized(view) { view.filterValue != filterValue }) {
                synchronized(view) { view.filterValue = filterValue }
                synchronized(view) { view.filteredItems.clear() }
                itemListBack.forEach { view.addFiltered(it) }
            }
            // Listeners are copied so they run without holding the list's monitor.
            val listeners = synchronized(view) { ArrayList(view.filteredItemsChangedListeners) }
            listeners.forEach {
                val size = synchronized(view) { view.filteredItems.size }
                it.onFilteredItemsChanged(size)
            }

            // Released only after every listener has been notified.
            release()
        }

        override fun onAcquisitionFailed() {
            AdbLog.trace()
            // A failed acquisition retries the same task.
            retry()
        }

        override val lockedMethodName: String get() = "ApplyFilterTask"
    }

    override fun getThumbnail(callback: IGetMtpBitmapImageCallback, isCancelled: () -> Boolean) {
        val view = itemList
        val cache = this.cache
        val thumbnailCallback = object : IGetMtpBitmapImageCallback {
            override fun onBitmapImageAcquired(suffix: Int, drawableToDraw: RecyclingBitmapDrawable) {
                notifyGetBitmapCompleted(drawableToDraw, callback)
            }

            override fun onBitmapImageAcquisitionFailed(suffix: Int) {
                notifyGetBitmapCompleted(null, callback)
            }
        }
        // Object handle currently selected for the container thumbnail
        fun thumbnailHandle(): Int? = synchronized(view) {
            // An index of -1, from an empty handle array, gives a null handle.
            val index = view.indexForThumbnail
            if (index >= 0) view.allObjectHandles?.get(index) else null
        }
        // If the handles are already known, the thumbnail loads at once; otherwise they are
        // fetched first.
        if (view.isThumbnailLoaded()) {
            view.loadThumbnail(thumbnailHandle(), true, cache, isCancelled, thumbnailCallback)
            return
        }
        view.getAllObjectsCount(object : IGetMtpObjectsCallback {
            override fun onGetObjectsCountCompleted(count: Int, code: EnumResponseCode) {
                if (code == EnumResponseCode.OK) {
                    view.loadThumbnail(thumbnailHandle(), true, cache, isCancelled, thumbnailCallback)
                    return
                }
                // Any response other than OK ends as a failure for the caller.
                thumbnailCallback.onBitmapImageAcquisitionFailed(0)
            }
        })
    }

    fun updateCopyable(mtpSelectableItemCount: MtpSelectableItemCount) {
        val view = itemList
        synchronized(view) {
            // Each pending entry is pushed to the counter and the list is then cleared, so the
            // next call reports only entries added after this one.
            for (item in view.itemsForCopyableCount) {
                mtpSelectableItemCount.setCopyable(item.objectHandle, item.canCopy)
            }
            view.itemsForCopyableCount.clear()
        }
    }
}
