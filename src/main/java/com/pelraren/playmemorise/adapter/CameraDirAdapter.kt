/*
 * Binds camera folder rows to a title, a cover image and a file count, filling the gaps from
 * SonyAggregatorApi. When coverPath is empty, convert calls loadFileObjectInfo, which fetches the
 * folder's file list and records its size in item.count. It then passes the first file to loadImg,
 * whose thumbnail path is stored in item.coverPath, so later binds reuse both values. Each
 * callback posts to the main looper and checks the imgCover tag that convert sets, so a recycled
 * row keeps the folder it now shows.
 */
package com.pelraren.playmemorise.adapter

import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelraren.playmemorise.R
import com.pelraren.playmemorise.databinding.ItemCameraDirBinding
import com.bralevio.sonyinput.SonyAggregatorApi
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo
import com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo
import com.dalbelia.basemodule.utils.GlideUtils
import com.dalbelia.basemodule.utils.LazyUtils

class CameraDirAdapter : BaseQuickAdapter<AggregatorFolderInfo, BaseViewHolder>(R.layout.item_camera_dir) {
    /**
     * Replaced on every convert, so outside convert it refers only to the most recently bound row.
     */
    var binding: ItemCameraDirBinding? = null

    /**
     * coverPath is stored even when the row has since moved on, so the next bind of this folder
     * loads it directly; when connectState is false nothing changes and the placeholder stays.
     */
    fun loadImg(item: AggregatorFolderInfo, fileObjectInfo: AggregatorFileObjectInfo, imv: ImageView){
        SonyAggregatorApi.getInstance().aggQryThumbnail(fileObjectInfo) { connectState, path ->
            if (connectState) {
                val handler = Handler(context.mainLooper)
                handler.post {
                    try {
                        item.coverPath = path
                        // A row since bound to another folder keeps its own cover.
                        if (LazyUtils.isValidActivity(context) && imv.getTag(R.id.imgCover) === item) {
                            GlideUtils.load(context, path, imv, R.mipmap.tp_mr, R.mipmap.tp_mr)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    private fun loadFileObjectInfo(
        item: AggregatorFolderInfo,
        countTv: TextView,
        imv: ImageView
    ) {
        // A null or empty list leaves count and coverPath unset, so each later bind of this folder
        // queries again.
        SonyAggregatorApi.getInstance().aggQryFileObjectInfoList(true, item) { connectState, list ->
            if (connectState) {
                if (list != null && list.size > 0) {
                    val handler = Handler(context.mainLooper)
                    handler.post {
                        // count and the label are set only when the first entry's socketModel flag
                        // is true; the thumbnail request below runs either way.
                        if (list[0].socketModel) {
                            item.count = list.size
                            if (imv.getTag(R.id.imgCover) === item) {
                                countTv.text =
                                    LazyUtils.getString(R.string.text_total) + list.size + LazyUtils.getString(
                                        R.string.text_ge
                                    )
                            }
                        }
                        loadImg(item, list[0], imv)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AggregatorFolderInfo) {
       binding=  ItemCameraDirBinding.bind(holder.itemView)
        binding?.imgCover?.setTag(R.id.imgCover, item)

        binding?.tvTitle?.setText(item.getmTitle())

        if (!TextUtils.isEmpty(item.coverPath)) {
           binding?.imgCover?.let { if (LazyUtils.isValidActivity(context)){ GlideUtils.load(context,item.coverPath,it, R.mipmap.tp_mr,R.mipmap.tp_mr)

           } }
        }else{
            binding?.imgCover?.setImageResource(R.mipmap.tp_mr)
        }
        // This check repeats on every bind while coverPath is empty, including after a failed
        // query.
        if (TextUtils.isEmpty(item.coverPath)
        ) {
            binding?.tvSortValue?.let {
                binding?.imgCover?.let { imv ->
                    loadFileObjectInfo(
                        item,
                        it,
                        imv
                    )
                }
            }
        }
        // count stays 0 until a query has filled it, so the label is cleared until then.
        if (item.count > 0) {
            binding?.tvSortValue?.setText(LazyUtils.getString(R.string.text_total)+item.count+ LazyUtils.getString(R.string.text_ge))

        } else {
            binding?.tvSortValue?.text = ""
        }
    }
}
