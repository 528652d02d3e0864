/*
 * Binds VideoBean rows into the skill layout, showing cover, title and a formatted duration. The
 * list, context and click listener come from BaseMyAdapter. Taps report the position read from the
 * holder at click time.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemCourseVideoSkillBinding;
import com.belbeto.videolibray.bean.VideoBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;
import java.util.Locale;

public class CourseVideoSkillAdapter extends BaseMyAdapter<VideoBean> {

    public CourseVideoSkillAdapter(Context mContext, List<VideoBean> mList) {
        super(mContext, R.layout.item_course_video_skill, mList);
    }

    @Override
    void onCreateViewHolder(@NonNull View view) {
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        // The base bind runs first, before the skill layout is bound.
        super.onBindViewHolder(holder, position);
        ItemCourseVideoSkillBinding binding = ItemCourseVideoSkillBinding.bind(holder.itemView);
        VideoBean entity = mList.get(position);
        // The cover is loaded from getImgUrl with 12 dp in pixels as the size argument.
        GlideUtils.loadBitmap(mContext, entity.getImgUrl(), LazyUtils.dp2px(12), binding.ivCover);
        binding.tvTitle.setText(entity.getTitle());
        // getDuration is formatted into the duration string resource using the default locale.
        binding.tvDuration.setText(String.format(Locale.getDefault(), mContext.getString(R.string.course_video_duration_and_time), entity.getDuration()));
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    // getBindingAdapterPosition keeps the reported position current after the list
                    // changes.
                    onItemClickDataListener.onItemClick(v, holder.getBindingAdapterPosition(), entity);
                }
            }
        });
    }
}
