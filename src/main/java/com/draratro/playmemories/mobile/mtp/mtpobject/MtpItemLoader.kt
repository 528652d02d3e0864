/*
 * Loads item properties in batches of 20 and stops when cancelled or when MtpContainer's current
 * view state or date no longer matches the values given at creation. The counter field is guarded
 * by the loader's monitor and advances as each item completes. Once it reaches the end of the
 * current batch, the completion callback starts the next batch.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import java.util.Date

class MtpItemLoader(
    val itemList: List<MtpItem>, cnt: Int, val state: Int, val date: Date?) {
    var counter: Int
    var max: Int

    init {
        counter = 0
        // Caps loading at 15000 across the whole listing. With cnt 15100 and 200 items here, max
        // is 15000 - 14900 = 100, so only the first 100 items load.
        max = if (cnt >= 15000) {
            15000 - (cnt - this.itemList.size)
        } else {
            this.itemList.size
        }
    }

    fun loadProperties(callback: MtpItem.ILoadPropertiesCallback, isCancelled: () -> Boolean) {
        synchronized(this) {
            itemList.size
        }
        val start: Int
        val max: Int
        synchronized(this) {
            start = counter
            max = start + 20
        }
        // The loop variable shadows the counter field, so indexes come from the batch range while
        // the field advances only on completion.
        for (counter in start until max) {
            val flag = synchronized(this) {
                counter >= this.max
            }
            // Checked before every request, against the 15000 cap in this.max as well as the view
            // state and date. Any mismatch ends this pass.
            if ((isCancelled.invoke() || flag) || (MtpContainer.mtpViewState != state)) {
                return
            } else if ((date != null) && (MtpContainer.mtpViewDate != date)) {
                return
            } else {
                var item: MtpItem
                synchronized(this) {
                    item = itemList[counter]
                }
                val objectHandle = item.objectHandle
                item.loadProperties(object : MtpItem.ILoadPropertiesCallback {
                    override fun onLoadPropertiesCompleted(
                        item: MtpItem,
                        succeeded: Boolean
                    ) {
                        synchronized(this@MtpItemLoader) {
                            itemList.size
                        }
                        callback.onLoadPropertiesCompleted(item, succeeded)
                        val flag = synchronized(this@MtpItemLoader) {
                            this@MtpItemLoader.counter++
                            this@MtpItemLoader.counter >= max
                        }
                        if (flag) {
                            loadProperties(callback, isCancelled)
                        }
                    }
                }, isCancelled)
            }
        }
    }
}
