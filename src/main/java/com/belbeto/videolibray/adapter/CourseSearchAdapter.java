/*
 * Shows search results as rows using the same three layouts as the record list, with no selection
 * state. It maps dataType to layouts in a different order from the record list. Results arrive
 * through setList, which replaces them, or addData, which appends them. Each row tap goes to a
 * single optional listener with the captured position and bean.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ItemRecordArticleBinding;
import com.pelraren.playmemorise.databinding.ItemRecordImageBinding;
import com.pelraren.playmemorise.databinding.ItemRecordVideoBinding;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.listener.OnItemClickDataListener;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    /**
     * This is the caller's list object. setList clears and refills it in place.
     */
    private final List<CourseDataBean> mList;
    private final Context mContext;

    /**
     * These values are local to this adapter. The default, 0, stands for the article layout.
     */
    private static final int VIEW_TYPE_VIDEO = 10;
    private static final int VIEW_TYPE_IMAGE = 11;
    private static final int VIEW_TYPE_DEFAULT = 0;

    protected OnItemClickDataListener<CourseDataBean> onItemClickDataListener;

    public void setOnItemClickDataListener(OnItemClickDataListener<CourseDataBean> onItemClickDataListener) {
        this.onItemClickDataListener = onItemClickDataListener;
    }

    public CourseSearchAdapter(Context mContext, List<CourseDataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * A null or empty list simply leaves the results empty.
     */
    public void setList(List<CourseDataBean> list) {
        mList.clear();
        if (null != list && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the inserted range. For example, 20 existing results plus 10 new
     * ones notifies positions 20 to 29.
     */
    public void addData(List<CourseDataBean> list) {
        if (null != mList && null != list && !list.isEmpty()) {
            int curSize = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(curSize, list.size());
        }
    }

    public List<CourseDataBean> getList() {
        return null == mList ? new ArrayList<>() : mList;
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: "article" gives the article layout, "imageText" gives the image layout, and
        // anything else, null included, falls through to the video layout.
        String dataType = mList.get(position).getDataType();
        if (TextUtils.equals("article", dataType)) {
            return VIEW_TYPE_DEFAULT;
        } else if (TextUtils.equals("imageText", dataType)) {
            return VIEW_TYPE_IMAGE;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_VIDEO) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_record_video, parent, false);
        } else if (viewType == VIEW_TYPE_IMAGE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_record_image, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_record_article, parent, false);
        }
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        CourseDataBean entity = mList.get(position);
        int itemViewType = getItemViewType(position);
        // Video rows take their cover from getImgUrl. The image and article rows use getImg.
        if (itemViewType == VIEW_TYPE_VIDEO) {
            ItemRecordVideoBinding binding = ItemRecordVideoBinding.bind(holder.itemView);
            GlideUtils.load(mContext, entity.getImgUrl(), binding.ivCover);
            binding.tvTitle.setText(entity.getTitle());
        } else if (itemViewType == VIEW_TYPE_IMAGE) {
            ItemRecordImageBinding binding = ItemRecordImageBinding.bind(holder.itemView);
            GlideUtils.loadBitmap(mContext, entity.getImg(), LazyUtils.dp2px(12), binding.ivCover);
            binding.tvTitle.setText(entity.getTitle());
        } else {
            // The article layout's view-count text is not set here, so it keeps whatever the
            // layout or an earlier bind left in it.
            ItemRecordArticleBinding binding = ItemRecordArticleBinding.bind(holder.itemView);
            GlideUtils.loadBitmap(mContext, entity.getImg(), LazyUtils.dp2px(12), binding.ivCover);
            binding.tvTitle.setText(entity.getTitle());
        }
        // The tap reports the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickDataListener != null) {
                onItemClickDataListener.onItemClick(v, position, entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
