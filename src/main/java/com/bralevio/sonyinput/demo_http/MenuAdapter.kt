/*
 * Binds CdsContainerParser entries to item_cds_container rows, showing the title, child count,
 * cover image and a check mark, and opens PhotoActivity when a row is tapped. A cover is fetched
 * through SonyHttpApi.qryCover only when an entry has no mCover yet. The result is stored back on
 * the entry, so later binds load it directly with Glide. Selection state lives on the entries
 * themselves; checkedItems, setAllSelect and setCheckEnable read it or reset it. Binding the fifth
 * row from the end asks the API for the next page, so the list grows while scrolling.
 */
package com.bralevio.sonyinput.demo_http

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralevio.sonyinput.R
import com.bralevio.sonyinput.SonyHttpApi
import com.bralevio.sonyinput.parser.CdsContainerParser
import com.dalbelia.basemodule.utils.LogUtils

class MenuAdapter(val cameraControl: SonyHttpApi, data: MutableList<CdsContainerParser>) : BaseQuickAdapter<CdsContainerParser, BaseViewHolder>(
    R.layout.item_cds_container, data) {
    private var checkEnable = true
    /**
     * Switching the selection mode either way clears every entry's check and redraws all rows.
     * Calling it with the current mode does nothing, so existing checks are kept.
     */
    fun setCheckEnable(checkEnable: Boolean) {
        if (this.checkEnable != checkEnable) {
            this.checkEnable = checkEnable
            for (photoItem in data) {
                photoItem.check = false
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Builds a new list on each read from the entries whose isCheck is true, in list order; the
     * list is empty when nothing is selected.
     */
    val checkedItems: ArrayList<CdsContainerParser>
        get() {
            val arrayList = ArrayList<CdsContainerParser>()
            for (item in data) {
                if (item.isCheck) {
                    arrayList.add(item)
                }
            }
            return arrayList
        }

    fun setAllSelect(allSelect: Boolean) {
        for (item in data) {
            item.check = allSelect
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CdsContainerParser) {
        val imgCover = holder.getView<ImageView>(R.id.imgCover)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvSortValue = holder.getView<TextView>(R.id.tvSortValue)
        val imgCheck = holder.getView<ImageView>(R.id.imgCheck)
        tvTitle.setText(item.mTitle)
        tvSortValue.setText("共" + item.mChildCount + "个")
        imgCover.setImageBitmap(null)
        // Tags the view with the entry it now shows, so that a cover result arriving after the row
        // was recycled for another entry can be dropped.
        imgCover.setTag(R.id.imgCover, item)
        if (TextUtils.isEmpty(item.mCover)) {
            LogUtils.showLog("开始查询封面地址")
            cameraControl.qryCover(item, object : SonyHttpApi.MediaCallback {
                override fun complete(succeed: Boolean, coverUrl: String?) {
                    Handler(context.mainLooper).post(Runnable {
                        if (succeed) {
                            LogUtils.showLog("成功，开始渲染封面")
                            // Stores the cover before the tag check, so the entry keeps its cover
                            // even if its row now shows another entry.
                            item.mCover = coverUrl
                            if (imgCover.getTag(R.id.imgCover) !== item) return@Runnable
                            Glide.with(context).load(item.mCover).error(R.drawable.no_picture).into(imgCover)
                        } else {
                            LogUtils.showLog("失败，不渲染封面")
                            if (imgCover.getTag(R.id.imgCover) !== item) return@Runnable
                            imgCover.setImageResource(R.drawable.no_picture)
                        }
                    })
                }
            })
        } else {
            LogUtils.showLog("直接加载封面缓存：" + item.mCover)
            Glide.with(context).load(item.mCover).error(R.drawable.no_picture).into(imgCover)
        }
        holder.itemView.setOnClickListener { v: View? ->
            PhotoActivity.start(context, item)
        }
        imgCheck.visibility = if (checkEnable) View.VISIBLE else View.INVISIBLE
        imgCheck.setImageResource(if (item.isCheck) R.drawable.check_yes else R.drawable.check_no)
        imgCheck.setOnClickListener { v: View? ->
            item.check = !item.isCheck
            imgCheck.setImageResource(if (item.isCheck) R.drawable.check_yes else R.drawable.check_no)
        }
        //预调用
        if (holder.absoluteAdapterPosition == data.size - 5) {
            // Fires only when the row at exactly size - 5 is bound. With 40 entries, binding
            // position 35 requests the next page.
            cameraControl.qryMenuNextPage()
        }
    }
}
