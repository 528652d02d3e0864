/*
 * Binds camera file rows and tracks which of them are selected. mSelected holds adapter positions
 * and is kept in step with each item's isChecked flag by setAllSelect, selectRange,
 * toggleSelection and setList; the first three also refresh the affected rows, and setList hands
 * the new list to the base adapter. convert shows the thumbnail from coverPath. When coverPath is
 * empty, it asks SonyAggregatorApi through loadImg, whose main-thread callback drops the result if
 * the imgPhoto tag no longer points at the same item.
 */
package com.pelraren.playmemorise.adapter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelraren.playmemorise.R
import com.pelraren.playmemorise.databinding.ItemCameraFileBinding
import com.pelraren.playmemorise.util.PhotoImportUtils
import com.bralevio.sonyinput.SonyAggregatorApi
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo
import com.dalbelia.basemodule.utils.LazyUtils

class CameraFileAdapter :
    BaseQuickAdapter<AggregatorFileObjectInfo, BaseViewHolder>(R.layout.item_camera_file) {
    var binding: ItemCameraFileBinding? = null

    /**
     * Holds positions, not items, so it matches data only while the list order stays the same;
     * setList derives it afresh.
     */
    private val mSelected = HashSet<Int>()
    /**
     * Returns the live set, not a copy, so changes made through it alter the adapter's selection.
     */
    val selection: HashSet<Int> get() = mSelected

    fun setAllSelect(allSelect: Boolean) {
        for (i in data.indices) {
            data[i].isChecked = allSelect
            if (allSelect) mSelected.add(i) else mSelected.remove(i)
        }
        notifyDataSetChanged()
    }

    /**
     * Both ends are inclusive: start 2 and end 5 update positions 2 to 5 and notify a range of 4;
     * each index must lie within data.
     */
    fun selectRange(start: Int, end: Int, selected: Boolean) {
        for (i in start..end) {
            if (selected) {
                mSelected.add(i)
                data[i].isChecked = true
            } else {
                mSelected.remove(i)
                data[i].isChecked = false
            }
        }
        notifyItemRangeChanged(start, end - start + 1)
    }


    /**
     * Membership in mSelected, not the item's isChecked flag, decides the direction of the toggle.
     */
    fun toggleSelection(pos: Int) {
        if (mSelected.contains(pos)) {
            mSelected.remove(pos)
            data[pos].isChecked = false
        } else {
            mSelected.add(pos)
            data[pos].isChecked = true
        }

        notifyItemChanged(pos)
    }

    private fun loadImg(aggregatorFileObjectInfo: AggregatorFileObjectInfo,imv: ImageView) {
        SonyAggregatorApi.getInstance()
            .aggQryThumbnail(
                aggregatorFileObjectInfo
            ) { connectState, path ->
                if (connectState && !android.text.TextUtils.isEmpty(path)) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        // The fetched path is not stored in coverPath, so each bind of such an
                        // item queries again. A row since bound to another file keeps its own.
                        if (imv.getTag(R.id.imgPhoto) !== aggregatorFileObjectInfo) return@post
                        if (LazyUtils.isValidActivity(context)) Glide.with(context).load(path)
                                .error(R.mipmap.tp_mr)
                                .into(imv)
                    }
                }
            }
    }

    override fun convert(holder: BaseViewHolder, item: AggregatorFileObjectInfo) {

        binding = ItemCameraFileBinding.bind(holder.itemView)
        binding?.apply {
            // A row bound to another file drops that file's picture and any load still on its way.
            if (imgPhoto.getTag(R.id.imgPhoto) !== item) {
                if (LazyUtils.isValidActivity(context)) Glide.with(context).clear(imgPhoto)
                imgPhoto.setImageDrawable(null)
            }
            // The tag is set only after the comparison above, because that comparison needs the
            // previous item to still be there.
            imgPhoto.setTag(R.id.imgPhoto, item)
            if (!TextUtils.isEmpty(item.coverPath)) {
                if (LazyUtils.isValidActivity(context)) {
                    Glide.with(context)
                            .load(item.coverPath)
                            .error(R.mipmap.tp_mr)
                            .into(imgPhoto)
                }
            } else {
                loadImg(item,imgPhoto)
            }

            tvTime.setText(if (TextUtils.isEmpty(item.videoDuration)) "" else item.videoDuration
            )

            tvPhotoName.setText(item.formatStr)

            // Visible when PhotoImportUtils.hasDownloadItem returns true for this file.
            binding?.ivDownloadedFlag?.visibility =
                if (PhotoImportUtils.hasDownloadItem(item)) View.VISIBLE else View.GONE
            // The icon follows isChecked, which the selection methods keep in step with mSelected.
            if (item.isChecked) {
                ivSelect.setImageResource(R.mipmap.camera_file_xz)
            } else {
                ivSelect.setImageResource(R.mipmap.camera_file_wxz)
            }

        }

    }

    override fun setList(list: Collection<AggregatorFileObjectInfo>?) {
        // mSelected is rebuilt from the new items' isChecked flags before the base adapter takes
        // the list.
        mSelected.clear()
        // A null list leaves mSelected empty; positions come from the new list's iteration order.
        list?.forEachIndexed { i, item ->
            if (item.isChecked) mSelected.add(i)
            else mSelected.remove(i)
        }
        super.setList(list)
    }
}
