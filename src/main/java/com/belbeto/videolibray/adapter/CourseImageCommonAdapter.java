/*
 * Fills each course entry into the common image row: the cover from getImg loaded with a 12dp
 * value, the title, and a play-count line built from a string resource. A bottom divider separates
 * rows and is hidden on the last one. Clicks go through OnMultiClickListener's onMultiClick and
 * report the adapter position at click time with the bean captured at bind time.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemCourseImageCommonBinding;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;
import java.util.Locale;

public class CourseImageCommonAdapter extends BaseMyAdapter<CourseDataBean> {

    public CourseImageCommonAdapter(Context context, List<CourseDataBean> list) {
        super(context, R.layout.item_course_image_common, list);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemCourseImageCommonBinding bind = ItemCourseImageCommonBinding.bind(holder.itemView);
        CourseDataBean bean = mList.get(position);
        GlideUtils.loadBitmap(mContext, bean.getImg(), LazyUtils.dp2px(12f), bind.ivCover);
        bind.tvTitle.setText(bean.getTitle());
        // Fills getPlayNum into the course_num_person_see string resource using the device's
        // default locale.
        bind.tvViewNum.setText(String.format(Locale.getDefault(), mContext.getString(R.string.course_num_person_see), bean.getPlayNum()));
        // With 4 rows, only position 3 hides its divider; INVISIBLE keeps its space, so the last
        // row stays the same height as the others.
        if (position == mList.size() - 1) {
            bind.viewBottomDivide.setVisibility(View.INVISIBLE);
        } else {
            bind.viewBottomDivide.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    // Can report RecyclerView.NO_POSITION (-1) if the row has been removed from
                    // the adapter.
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
