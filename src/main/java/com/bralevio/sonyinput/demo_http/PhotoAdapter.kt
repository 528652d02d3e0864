/*
 * Binds CdsItemParser media entries to item_photo rows through view binding, showing the title,
 * mediaFormat, videoTime, a cover thumbnail and a check mark for each entry. Unlike the container
 * list, it caches no cover: each bind resets the image to a placeholder and calls
 * SonyHttpApi.qryCover again. The selection helpers work on each entry's isCheck flag. Binding the
 * fifth row from the end requests the next page of photos.
 */
package com.bralevio.sonyinput.demo_http

import android.os.Handler
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralevio.sonyinput.R
import com.bralevio.sonyinput.SonyHttpApi
import com.bralevio.sonyinput.databinding.ItemPhotoBinding
import com.bralevio.sonyinput.parser.CdsItemParser

class PhotoAdapter(private val cameraControl: SonyHttpApi, data: MutableList<CdsItemParser>) : BaseQuickAdapter<CdsItemParser, BaseViewHolder>(
    R.layout.item_photo, data) {
    private var checkEnable = true
    /**
     * A mode change clears all checks and redraws the rows; an unchanged mode is ignored.
     */
    fun setCheckEnable(checkEnable: Boolean) {
        if (this.checkEnable != checkEnable) {
            this.checkEnable = checkEnable
            for (photoItem in data) {
                photoItem.isCheck = false
            }
            notifyDataSetChanged()
        }
    }

    val checkedItems: List<CdsItemParser>
        get() {
            val arrayList = ArrayList<CdsItemParser>()
            for (item in data) {
                if (item.isCheck) {
                    arrayList.add(item)
                }
            }
            return arrayList
        }

    fun setAllSelect(allSelect: Boolean) {
        for (item in data) {
            item.isCheck = allSelect
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CdsItemParser) {
        val binding = ItemPhotoBinding.bind(holder.itemView)
        binding.tvTitle.setText(item.titleName)
        binding.tvFormat.setText(item.mediaFormat)
        binding.tvTime.setText(item.videoTime)
        // Cancels any Glide load still aimed at this recycled view before the placeholder is
        // shown, so a stale image cannot land after it.
        Glide.with(context).clear(binding.imgPhoto)
        binding.imgPhoto.setImageResource(R.drawable.no_picture)
        binding.imgPhoto.tag = item
        cameraControl.qryCover(item, object : SonyHttpApi.MediaCallback {
            override fun complete(succeed: Boolean, coverUrl: String?) {
                // Posted to the main looper because the callback's thread is not assumed. The tag
                // check then drops results for an entry this view no longer shows.
                Handler(context.mainLooper).post(Runnable {
                    if (binding.imgPhoto.tag !== item) return@Runnable
                    if (succeed) {
                        Glide.with(context).load(coverUrl).error(R.drawable.no_picture).into(binding.imgPhoto)
                    } else {
                        binding.imgPhoto.setImageResource(R.drawable.no_picture)
                    }
                })
            }
        })
        holder.itemView.setOnClickListener { v: View? -> }
        binding.imgCheck.visibility = if (checkEnable) View.VISIBLE else View.INVISIBLE
        binding.imgCheck.setImageResource(if (item.isCheck) R.drawable.check_yes else R.drawable.check_no)
        binding.imgCheck.setOnClickListener { v: View? ->
            item.isCheck = !item.isCheck
            binding.imgCheck.setImageResource(if (item.isCheck) R.drawable.check_yes else R.drawable.check_no)
        }
        //预调用
        if (holder.absoluteAdapterPosition == data.size - 5) {
            // With 20 entries, binding position 15 triggers the fetch; no other position does,
            // including later ones.
            cameraControl.qryPhotoNextPage()
        }
    }
}
