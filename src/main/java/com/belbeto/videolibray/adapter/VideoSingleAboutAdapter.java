/*
 * Binds VideoBean items into item_course_video rows with a cover loaded through GlideUtils, a
 * title, a duration, a VIP flag and a divider. Clicks on a row hand the listener from
 * BaseMyAdapter the position at click time and the bean captured at bind.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.View;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemCourseVideoBinding;
import com.belbeto.videolibray.bean.VideoBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;

public class VideoSingleAboutAdapter extends BaseMyAdapter<VideoBean> {

    public VideoSingleAboutAdapter(Context context, List<VideoBean> dataList) {
        super(context, R.layout.item_course_video, dataList);
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemCourseVideoBinding binding = ItemCourseVideoBinding.bind(holder.itemView);
        VideoBean videoBean = mList.get(position);

        GlideUtils.loadBitmap(mContext, videoBean.getImgUrl(), LazyUtils.dp2px(6), binding.ivCover);
        binding.tvTitle.setText(videoBean.getTitle());
        // The flag shows for a charged video only while LazyUtils.hasVipPower() returns false, and
        // it is hidden in every other combination.
        binding.ivVipFlag.setVisibility(videoBean.isCharge() && !LazyUtils.hasVipPower() ? View.VISIBLE : View.GONE);
        binding.tvDuration.setText(videoBean.getDuration());

        // INVISIBLE rather than GONE keeps the divider's space under the last item, so that row
        // keeps the same height as the others.
        binding.viewBottomDivide.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        binding.getRoot().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    onItemClickDataListener.onItemClick(v, holder.getBindingAdapterPosition(), videoBean);
                }
            }
        });
    }
}
