/*
 * Shows course records in one of three row layouts, chosen from each bean's dataType, and adds a
 * delete mode in which every row shows a checkbox. The boolean isDeleteState is shared by all
 * rows. setList, setState and addData change it, and it is read again each time a row is bound.
 * Tapping a checkbox flips the bean's own selected flag, so selection lives in the data list and
 * not in the views. The select-all helpers work only in delete mode. Row taps go to one listener
 * and checkbox taps go to a second one.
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
import java.util.Locale;

public class CourseRecordAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    /**
     * This is the same list object the constructor received. setList and clearData empty it and
     * setList refills it in place, so the caller's list changes too.
     */
    private final List<CourseDataBean> mList;
    private final Context mContext;

    /**
     * getItemViewType returns one of these values, and onCreateViewHolder and onBindViewHolder
     * compare against them to pick the matching layout and binding class.
     */
    private static final int VIEW_TYPE_VIDEO = 1;
    private static final int VIEW_TYPE_IMAGE = 2;
    private static final int VIEW_TYPE_ARTICLE = 3;
    /**
     * When this is true, each bound row shows its checkbox. It also gates setAllSelectedState and
     * setAllUnSelectedState.
     */
    private boolean isDeleteState;

    protected OnItemClickDataListener<CourseDataBean> onItemClickDataListener;
    /**
     * This listener is called after the bean's flag has been flipped, so entity.isSelected()
     * already holds the new value.
     */
    private OnItemClickDataListener<CourseDataBean> onItemClickCheckBoxListener;

    public void setOnItemClickDataListener(OnItemClickDataListener<CourseDataBean> onItemClickDataListener) {
        this.onItemClickDataListener = onItemClickDataListener;
    }

    public void setOnItemClickCheckBoxListener(OnItemClickDataListener<CourseDataBean> onItemClickCheckBoxListener) {
        this.onItemClickCheckBoxListener = onItemClickCheckBoxListener;
    }

    public CourseRecordAdapter(Context mContext, List<CourseDataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces all rows. A null or empty list leaves the adapter empty. The full refresh also
     * redraws the checkbox visibility for the new mode.
     */
    public void setList(List<CourseDataBean> list, boolean isDeleteState) {
        this.isDeleteState = isDeleteState;
        mList.clear();
        if (null != list && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Every row is rebound, because checkbox visibility is decided only at bind time.
     */
    public void setState(boolean isDeleteState) {
        this.isDeleteState = isDeleteState;
        notifyDataSetChanged();
    }

    /**
     * Appends rows and announces only the new range. For example, with 10 rows and 5 new ones it
     * notifies positions 10 to 14. Rows that are already shown keep their old checkbox visibility
     * until they are bound again.
     */
    public void addData(List<CourseDataBean> list, boolean isDeleteState) {
        this.isDeleteState = isDeleteState;
        if (null != mList && null != list && !list.isEmpty()) {
            int curSize = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(curSize, list.size());
        }
    }

    public void clearData() {
        if (null != mList) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * An empty list returns true, because the loop never runs.
     */
    public boolean isAllSelectedState() {
        if (mList == null) {
            return false;
        }
        for (CourseDataBean entity : mList) {
            if (!entity.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing outside delete mode. Inside it, every bean is marked selected and the whole
     * list is redrawn.
     */
    public void setAllSelectedState() {
        if (isDeleteState) {
            for (CourseDataBean entity : getList()) {
                entity.setSelected(true);
            }
            notifyDataSetChanged();
        }
    }

    public void setAllUnSelectedState() {
        if (isDeleteState) {
            for (CourseDataBean entity : getList()) {
                entity.setSelected(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Never returns null, so callers can iterate the result directly.
     */
    public List<CourseDataBean> getList() {
        return null == mList ? new ArrayList<>() : mList;
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: "video" gives the video layout, "imageText" gives the image layout, and any
        // other value, null included, gives the article layout.
        CourseDataBean bean = mList.get(position);
        String dataType = bean.getDataType();
        if (TextUtils.equals("video", dataType)) {
            return VIEW_TYPE_VIDEO;
        } else if (TextUtils.equals("imageText", dataType)) {
            return VIEW_TYPE_IMAGE;
        } else {
            return VIEW_TYPE_ARTICLE;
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
        // The type is worked out again here so the binding class always matches the layout that
        // onCreateViewHolder inflated for this row.
        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_VIDEO) {
            ItemRecordVideoBinding binding = ItemRecordVideoBinding.bind(holder.itemView);
            GlideUtils.load(mContext, entity.getImgUrl(), binding.ivCover);
            binding.tvTitle.setText(entity.getTitle());
            // 区别于其它的可选状态，要在选择图标处选中
            if (isDeleteState) {
                binding.ivCheckbox.setVisibility(View.VISIBLE);
                binding.ivCheckbox.setSelected(entity.isSelected());
                LazyUtils.expandViewTouchDelegate12(binding.ivCheckbox);
                binding.ivCheckbox.setOnClickListener(v -> {
                    // The flag is flipped on the bean first. notifyItemChanged then rebinds the
                    // row, which redraws the checkbox from that flag.
                    entity.setSelected(!entity.isSelected());
                    notifyItemChanged(position);
                    if (onItemClickCheckBoxListener != null) {
                        onItemClickCheckBoxListener.onItemClick(v, position, entity);
                    }
                });
            } else {
                // This else branch is needed because a recycled view may still have a visible
                // checkbox from an earlier bind in delete mode.
                binding.ivCheckbox.setVisibility(View.GONE);
            }
        } else if (itemViewType == VIEW_TYPE_IMAGE) {
            ItemRecordImageBinding binding = ItemRecordImageBinding.bind(holder.itemView);
            GlideUtils.loadBitmap(mContext, entity.getImg(), LazyUtils.dp2px(12), binding.ivCover);
            binding.tvTitle.setText(entity.getTitle());
            // 区别于其它的可选状态，要在选择图标处选中
            if (isDeleteState) {
                binding.ivCheckbox.setVisibility(View.VISIBLE);
                binding.ivCheckbox.setSelected(entity.isSelected());
                LazyUtils.expandViewTouchDelegate12(binding.ivCheckbox);
                binding.ivCheckbox.setOnClickListener(v -> {
                    entity.setSelected(!entity.isSelected());
                    notifyItemChanged(position);
                    if (onItemClickCheckBoxListener != null) {
                        onItemClickCheckBoxListener.onItemClick(v, position, entity);
                    }
                });
            } else {
                binding.ivCheckbox.setVisibility(View.GONE);
            }
        } else {
            ItemRecordArticleBinding binding = ItemRecordArticleBinding.bind(holder.itemView);
            GlideUtils.loadBitmap(mContext, entity.getImg(), LazyUtils.dp2px(12), binding.ivCover);
            binding.tvTitle.setText(entity.getTitle());
            // Only article rows fill the view count. The play count is formatted into the string
            // resource using the default locale.
            binding.tvViewNum.setText(String.format(Locale.getDefault(), mContext.getString(R.string.course_num_person_see), entity.getPlayNum()));
            // 区别于其它的可选状态，要在选择图标处选中
            if (isDeleteState) {
                binding.ivCheckbox.setVisibility(View.VISIBLE);
                binding.ivCheckbox.setSelected(entity.isSelected());
                LazyUtils.expandViewTouchDelegate12(binding.ivCheckbox);
                binding.ivCheckbox.setOnClickListener(v -> {
                    entity.setSelected(!entity.isSelected());
                    notifyItemChanged(position);
                    if (onItemClickCheckBoxListener != null) {
                        onItemClickCheckBoxListener.onItemClick(v, position, entity);
                    }
                });
            } else {
                binding.ivCheckbox.setVisibility(View.GONE);
            }
        }
        // A row tap is forwarded in both modes. It passes the position captured at bind time
        // together with the bean.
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
