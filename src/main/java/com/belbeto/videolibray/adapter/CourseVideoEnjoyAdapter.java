/*
 * Binds VideoBean rows into the enjoy layout, showing only a cover and a title. The list, context
 * and click listener come from BaseMyAdapter. A tap reports the holder's position as read at tap
 * time.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemCourseVideoEnjoyBinding;
import com.belbeto.videolibray.bean.VideoBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;

public class CourseVideoEnjoyAdapter extends BaseMyAdapter<VideoBean> {
    public CourseVideoEnjoyAdapter(Context mContext, List<VideoBean> mList) {
        super(mContext, R.layout.item_course_video_enjoy, mList);
    }

    @Override
    void onCreateViewHolder(@NonNull View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        // The base bind runs before the view-specific binding below.
        super.onBindViewHolder(holder, position);
        ItemCourseVideoEnjoyBinding binding = ItemCourseVideoEnjoyBinding.bind(holder.itemView);
        VideoBean entity = mList.get(position);
        // dp2px(0) passes zero as the size argument, unlike the 12 or 15 dp used by the other
        // video adapters.
        GlideUtils.loadBitmap(mContext, entity.getImgUrl(), LazyUtils.dp2px(0), binding.ivCover);
        binding.tvTitle.setText(entity.getTitle());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    // The position is taken when the tap happens, so it reflects any inserts or
                    // removals made after binding.
                    onItemClickDataListener.onItemClick(v, holder.getBindingAdapterPosition(), entity);
                }
            }
        });
    }
}
