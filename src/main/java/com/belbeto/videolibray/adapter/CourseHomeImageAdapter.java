/*
 * Fills each course entry into the home image row: the cover from getImg loaded with a 20dp value,
 * the title and the introduce text. Row inflation and data handling come from BaseMyAdapter.
 * Clicks go through OnMultiClickListener's onMultiClick and report the adapter position read at
 * click time, not the one captured at bind time.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemCourseHomeImageBinding;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;

public class CourseHomeImageAdapter extends BaseMyAdapter<CourseDataBean> {

    public CourseHomeImageAdapter(Context context, List<CourseDataBean> list) {
        super(context, R.layout.item_course_home_image, list);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        // The base method is empty, so this call changes nothing.
        super.onBindViewHolder(holder, position);
        ItemCourseHomeImageBinding bind = ItemCourseHomeImageBinding.bind(holder.itemView);
        CourseDataBean bean = mList.get(position);
        GlideUtils.loadBitmap(mContext, bean.getImg(), LazyUtils.dp2px(20f), bind.ivCover);
        bind.tvTitle.setText(bean.getTitle());
        bind.tvDesc.setText(bean.getIntroduce());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row
                    // is no longer bound to this adapter.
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
