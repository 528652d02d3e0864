/*
 * Binds guide choice rows to their title and paints the row whose adapter position equals
 * selectIndex in the highlight colour and the rest in the default one; -1 highlights none.
 */
package com.pelraren.playmemorise.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelraren.playmemorise.R
import com.pelraren.playmemorise.bean.GuideDataBean
import com.pelraren.playmemorise.databinding.ItemGuideSelectBinding

class GuideSelectAdapter : BaseQuickAdapter<GuideDataBean.ListBean.ChildrenBean, BaseViewHolder>(R.layout.item_guide_select) {
    private lateinit var binding: ItemGuideSelectBinding
    /**
     * Setting this refreshes no row, so the caller must notify the old and new positions.
     */
    var selectIndex = -1
    override fun convert(holder: BaseViewHolder, item: GuideDataBean.ListBean.ChildrenBean) {
        binding = ItemGuideSelectBinding.bind(holder.itemView)
        binding?.tvTitle?.text = item.title
        if (selectIndex == holder.bindingAdapterPosition) {
            binding?.selectBg?.shapeDrawableBuilder?.setSolidColor(Color.parseColor("#5887FF"))?.intoBackground()
        } else {
            binding?.selectBg?.shapeDrawableBuilder?.setSolidColor(Color.parseColor("#232323"))?.intoBackground()
        }
    }
}
