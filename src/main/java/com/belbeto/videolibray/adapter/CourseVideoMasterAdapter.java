/*
 * Binds VideoBean rows into the master layout, showing cover, title and introduction text. The
 * list, context and click listener come from BaseMyAdapter. Taps report the holder's binding
 * position, read when the tap happens.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemCourseVideoMasterBinding;
import com.belbeto.videolibray.bean.VideoBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;

public class CourseVideoMasterAdapter extends BaseMyAdapter<VideoBean> {

    public CourseVideoMasterAdapter(Context mContext, List<VideoBean> mList) {
        super(mContext, R.layout.item_course_video_master, mList);
    }

    @Override
    void onCreateViewHolder(@NonNull View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        // The base class bind runs before this adapter fills in its own views.
        super.onBindViewHolder(holder, position);
        ItemCourseVideoMasterBinding binding = ItemCourseVideoMasterBinding.bind(holder.itemView);
        VideoBean entity = mList.get(position);
        // The cover comes from getImgUrl, loaded with 15 dp in pixels as the size argument.
        GlideUtils.loadBitmap(mContext, entity.getImgUrl(), LazyUtils.dp2px(15), binding.ivCover);
        binding.tvTitle.setText(entity.getTitle());
        // The description view shows getIntroduce, which sets this layout apart from the other
        // video rows.
        binding.tvDesc.setText(entity.getIntroduce());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    // The position is read at tap time instead of being captured at bind time.
                    onItemClickDataListener.onItemClick(v, holder.getBindingAdapterPosition(), entity);
                }
            }
        });
    }
}
