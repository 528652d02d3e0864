/*
 * Keeps, alongside the container's ItemList, the subset of items that pass the grid filter stored
 * in shared preferences. updateItem sends each item to addFiltered. Under the object's monitor,
 * addFiltered accepts an item through filterItem and records it in both filteredItems and
 * itemsForCopyableCount. filterItem rejects empty items and handles already present, then tests
 * the item's format ordinal against the filter's flag bits.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.adobe.mobile.`Config$ApplicationType$EnumUnboxingSharedUtility`
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.dalbelia.basemodule.BaseApplication
import java.util.LinkedList

class FilteredItemList(handle: Int, objectBrowser: MtpObjectBrowser) : ItemList(handle, objectBrowser) {
    /**
     * フィルタリングされたアイテムリスト
     */
    val filteredItems: MutableMap<Int, MtpItem> = LinkedHashMap()
    val filteredItemsChangedListeners = LinkedList<MtpContainer.IFilteredItemsChangedListener>()
    /**
     * Receives the same items as filteredItems, in the same order, as they are accepted.
     */
    val itemsForCopyableCount: MutableList<MtpItem> = ArrayList()
    /**
     * Read from MtpGridViewFilterValue; when that is unset, the default is the OR of the flags of
     * all entries returned by values(4).
     */
    var filterValue = SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp()).getInt(`Config$ApplicationType$EnumUnboxingSharedUtility`.values(4).fold(0) { flags, filter -> flags or EnumMtpContentsFilterUtil.getFlag(filter) }, EnumSharedPreference.MtpGridViewFilterValue)

    override fun updateItem(item: MtpItem) {
        getItemSize()
        synchronized(this) {
            filteredItems.size
        }
        synchronized(this) {
            itemsForCopyableCount.size
        }

        addFiltered(item)
    }

    /**
     * アイテムのフィルタリング&追加
     * @param item アイテム
     */
    fun addFiltered(item: MtpItem) {
        synchronized(this) {
            // The duplicate check and the insertion happen under one monitor, so two threads
            // cannot both accept the same handle; the nested locks re-enter the same monitor.
            if (filterItem(item)) {
                // フィルタを通ったアイテムをマップに追加。
                filteredItems.put(item.objectHandle, item)
                synchronized(this) {
                    itemsForCopyableCount.add(item)
                }
            }
        }
    }

    fun filterItem(item: MtpItem): Boolean {
        if (item.isEmpty) {
            return false
        }
        // すでにアイテムがあればfalseを返す
        val itemIsAlreadySynced = synchronized(this) {
            filteredItems.containsKey(item.objectHandle)
        }
        // A later item with an already accepted handle is rejected, not replaced.
        if (itemIsAlreadySynced) {
            return false
        }

        // Ordinals 2 and 8 need flag 1, and ordinal 4 needs flag 2. For ordinals 5 and 6,
        // non-proxy items need flag 3 and proxy items need flag 4, so a proxy item at ordinal 5
        // passes only when filterValue has the flag 4 bit, whatever flag 3 says.
        when (item.objectFormat.ordinal) {
            2, 8 -> {
                if (filterValue and EnumMtpContentsFilterUtil.getFlag(1) != 0) {
                    return true
                }
            }
            4 -> {
                if (filterValue and EnumMtpContentsFilterUtil.getFlag(2) != 0) {
                    return true
                }
            }
            5, 6 -> {
                when {
                    filterValue and EnumMtpContentsFilterUtil.getFlag(3) != 0 && !item.isProxy -> return true
                    filterValue and EnumMtpContentsFilterUtil.getFlag(4) != 0 && item.isProxy -> return true
                }
            }
            else -> return false
        }

        // フィルタに該当しない場合はfalseを返す
        return false
    }
}
