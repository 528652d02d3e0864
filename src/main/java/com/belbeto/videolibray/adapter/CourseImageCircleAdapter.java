/*
 * Fills each course entry into the circle image row, with the cover from getImg loaded using a
 * 12dp value and the title below it. Everything else comes from BaseMyAdapter. Clicks go through
 * OnMultiClickListener's onMultiClick and report the adapter position at click time together with
 * the bean captured at bind time.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemCourseImageCircleBinding;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;

public class CourseImageCircleAdapter extends BaseMyAdapter<CourseDataBean> {

    public CourseImageCircleAdapter(Context context, List<CourseDataBean> list) {
        super(context, R.layout.item_course_image_circle, list);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemCourseImageCircleBinding bind = ItemCourseImageCircleBinding.bind(holder.itemView);
        CourseDataBean bean = mList.get(position);
        GlideUtils.loadBitmap(mContext, bean.getImg(), LazyUtils.dp2px(12f), bind.ivCover);
        bind.tvTitle.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    // Can report RecyclerView.NO_POSITION (-1) if the row was removed from the
                    // adapter before the click is handled.
                    onItemClickDataListener.onItemClick(v, holder.getBindingAdapterPosition(), bean);
                }
            }
        });
    }

    /**
     * No per-view setup is needed; the empty body only satisfies the abstract hook.
     */
    @Override
    void onCreateViewHolder(View itemView) {

    }

}
