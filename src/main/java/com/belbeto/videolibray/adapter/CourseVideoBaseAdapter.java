/*
 * Binds VideoBean rows into the base course layout, showing cover, title and formatted total play
 * count. It relies on BaseMyAdapter for the list, context and click listener. A tap reports the
 * holder's current binding position rather than the one captured at bind time.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemCourseVideoBaseBinding;
import com.belbeto.videolibray.bean.VideoBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;
import java.util.Locale;

public class CourseVideoBaseAdapter extends BaseMyAdapter<VideoBean> {

    public CourseVideoBaseAdapter(Context mContext, List<VideoBean> mList) {
        // The layout resource passed up here is the one the base class works with for every row.
        super(mContext, R.layout.item_course_video_base, mList);
    }

    @Override
    void onCreateViewHolder(@NonNull View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        // The base bind runs first, so everything bound below is applied after it.
        super.onBindViewHolder(holder, position);
        ItemCourseVideoBaseBinding binding = ItemCourseVideoBaseBinding.bind(holder.itemView);
        VideoBean entity = mList.get(position);
        // The cover is loaded from getImgUrl with 15 dp converted to pixels as the size argument.
        GlideUtils.loadBitmap(mContext, entity.getImgUrl(), LazyUtils.dp2px(15), binding.ivCover);
        binding.tvTitle.setText(entity.getTitle());
        // The play count is inserted into the total-views string resource using the default
        // locale.
        binding.tvViewNum.setText(String.format(Locale.getDefault(), mContext.getString(R.string.course_total_num_person_see), entity.getPlayNum()));
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    // getBindingAdapterPosition is read at tap time, so the position stays current
                    // after items move.
                    onItemClickDataListener.onItemClick(v, holder.getBindingAdapterPosition(), entity);
                }
            }
        });
    }
}
