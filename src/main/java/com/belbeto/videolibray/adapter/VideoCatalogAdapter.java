/*
 * Binds VideoBean items into catalog rows with a play-state icon, a title and a bottom divider,
 * using the list, context and click listener inherited from BaseMyAdapter. setSelectedState marks
 * at most one bean as selected and then rebinds every row. onBindViewHolder copies each bean's
 * selected flag into ivPlayState and forwards row clicks together with the bean bound to that row.
 */
package com.belbeto.videolibray.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemVideoCatalogBinding;
import com.belbeto.videolibray.bean.VideoBean;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;

public class VideoCatalogAdapter extends BaseMyAdapter<VideoBean> {

    public VideoCatalogAdapter(Context context, List<VideoBean> dataList) {
        super(context, R.layout.item_video_catalog, dataList);
    }

    /**
     * Every bean is cleared first, so at most selectPosition stays selected. An out-of-range index
     * such as -1 or mList.size() leaves nothing selected but still redraws. A null or empty list
     * returns without a redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedState(int selectPosition) {
        if (mList == null || mList.isEmpty()) {
            return;
        }

        for (VideoBean videoBean : mList) {
            videoBean.setSelected(false);
        }

        if (selectPosition >= 0 && selectPosition < mList.size()) {
            mList.get(selectPosition).setSelected(true);
        }
        notifyDataSetChanged();
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemVideoCatalogBinding binding = ItemVideoCatalogBinding.bind(holder.itemView);
        VideoBean videoBean = mList.get(position);
        binding.ivPlayState.setSelected(videoBean.isSelected());
        boolean isVIP = videoBean.isCharge() && LazyUtils.isPayState();
        if (!isVIP) {
            binding.tvTitle.setText(videoBean.getTitle());
        } else {
            // The trailing "flag" placeholder text is replaced by the VIP icon
            SpannableStringBuilder builder = new SpannableStringBuilder(videoBean.getTitle()).append(" ").append("flag");
            // For a title "Intro" the builder holds "Intro flag" with length 10, so the span
            // covers indices 6 to 10, which is exactly the four characters of "flag".
            builder.setSpan(new ImageSpan(mContext, R.mipmap.video_detail_vip, ImageSpan.ALIGN_BASELINE), builder.length() - 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTitle.setText(builder);
        }

        binding.viewBottomDivide.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);

        binding.getRoot().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickDataListener != null) {
                    // The index is read at click time through getBindingAdapterPosition, so it
                    // reflects moves made after binding, while videoBean is the bean captured when
                    // this row was bound.
                    onItemClickDataListener.onItemClick(v, holder.getBindingAdapterPosition(), videoBean);
                }
            }
        });
    }
}
