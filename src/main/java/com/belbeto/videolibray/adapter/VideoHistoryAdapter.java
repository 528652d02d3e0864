/*
 * Binds VideoBean items into history rows showing a cover loaded through GlideUtils with a
 * dp2px(6) value, a title, a duration and a divider. Row clicks go to the listener held by
 * BaseMyAdapter together with the bound bean.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.View;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemVideoSingleAboutBinding;
import com.belbeto.videolibray.bean.VideoBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;

public class VideoHistoryAdapter extends BaseMyAdapter<VideoBean> {

    public VideoHistoryAdapter(Context context, List<VideoBean> dataList) {
        super(context, R.layout.item_video_single_about, dataList);
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemVideoSingleAboutBinding binding = ItemVideoSingleAboutBinding.bind(holder.itemView);
        VideoBean videoBean = mList.get(position);

        GlideUtils.loadBitmap(mContext, videoBean.getImgUrl(), LazyUtils.dp2px(6), binding.ivCover);
        binding.tvTitle.setText(videoBean.getTitle());
        binding.tvDuration.setText(videoBean.getDuration());
        // The VIP flag is hidden on every history row whatever the bean's charge state, and
        // setting it on each bind keeps recycled rows consistent.
        binding.ivVipFlag.setVisibility(View.GONE);
        // Only position mList.size() - 1 loses its divider, so with 5 items just position 4 has
        // none.
        binding.viewBottomDivide.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);

        binding.getRoot().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    // The position is taken when the click happens, so it follows any moves since
                    // binding, while videoBean stays the bean captured at bind time.
                    onItemClickDataListener.onItemClick(v, holder.getBindingAdapterPosition(), videoBean);
                }
            }
        });
    }
}
