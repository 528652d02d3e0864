/*
 * Lists course entries in a single layout picked by the showType given to the constructor.
 * getItemViewType returns that type for every position, onCreateViewHolder maps it to one of six
 * row layouts, and onBindViewHolder binds the matching generated binding to the row view and fills
 * the cover and title plus type-specific extras. Any type outside the named constants falls back
 * to the catalog4 layout and binding in both methods, so create and bind always agree. Clicks go
 * to the optional listener with the bound position and bean.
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
import com.pelraren.playmemorise.databinding.ItemCourseArticleCatalog100Binding;
import com.pelraren.playmemorise.databinding.ItemCourseArticleCatalog101Binding;
import com.pelraren.playmemorise.databinding.ItemCourseArticleCatalog1Binding;
import com.pelraren.playmemorise.databinding.ItemCourseArticleCatalog2Binding;
import com.pelraren.playmemorise.databinding.ItemCourseArticleCatalog4Binding;
import com.pelraren.playmemorise.databinding.ItemCourseArticleCatalog6Binding;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.listener.OnItemClickDataListener;
import com.belbeto.videolibray.util.AppUtils;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;
import java.util.Locale;

/**
 * 文章内容的数据列表，支持多种显示类型
 */
public class CourseArticleCatalogAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
    /**
     * 小图片横向显示
     */
    public static final int VIEW_TYPE_SMALL_PICTURE_HOR = 1;
    /**
     * 大图显示
     */
    public static final int VIEW_TYPE_BIG_PICTURE_AND_TITLE = 2;
    /**
     * 小图+标题 横向显示
     */
    public static final int VIEW_TYPE_SMALL_PICTURE_AND_TITLE = 4;
    /**
     * 只有图片
     */
    public static final int VIEW_TYPE_PICTURE_ONLY = 6;
    /**
     * Uses the catalog100 layout, with covers loaded using a 15dp value.
     */
    public static final int VIEW_TYPE_CHINA = 100;
    /**
     * Uses the catalog101 layout, with covers loaded using a 12dp value.
     */
    public static final int VIEW_TYPE_SKILL = 101;
    private final Context mContext;
    /**
     * Held by reference and cleared in setList, so the caller's list must be mutable and changes
     * with the adapter.
     */
    private final List<CourseDataBean> mList;
    /**
     * Fixed for the adapter's lifetime; to switch layouts, a new adapter is needed.
     */
    private final int showType;

    protected OnItemClickDataListener<CourseDataBean> onItemClickDataListener;

    public void setOnItemClickDataListener(OnItemClickDataListener<CourseDataBean> onItemClickDataListener) {
        this.onItemClickDataListener = onItemClickDataListener;
    }

    public CourseArticleCatalogAdapter(Context context, List<CourseDataBean> list, int showType) {
        mContext = context;
        mList = list;
        this.showType = showType;
    }

    /**
     * A null or empty argument still clears every row and redraws the list.
     */
    public void setList(List<CourseDataBean> list) {
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty input does nothing. New rows start at the old size: 10 rows plus 5 inserts
     * positions 10 to 14 and rebinds row 9, which is no longer the last row.
     */
    public void addData(List<CourseDataBean> subList) {
        if (mList != null && subList != null && !subList.isEmpty()) {
            int postionStart = mList.size();
            mList.addAll(subList);
            notifyItemRangeInserted(postionStart, subList.size());
            // Needed because the small-picture binding hides the bottom divider only on the last
            // row, so the old last row must rebind to show it again.
            if (postionStart > 0) notifyItemChanged(postionStart - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so all rows share one view type and one recycled view pool.
        return showType;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Checks run in this order, and the final else covers VIEW_TYPE_SMALL_PICTURE_AND_TITLE
        // (4) and any unknown value.
        if (viewType == VIEW_TYPE_CHINA) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_course_article_catalog100, parent, false);
        } else if (viewType == VIEW_TYPE_SKILL) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_course_article_catalog101, parent, false);
        } else if (viewType == VIEW_TYPE_SMALL_PICTURE_HOR) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_course_article_catalog1, parent, false);
        } else if (viewType == VIEW_TYPE_PICTURE_ONLY) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_course_article_catalog6, parent, false);
        } else if (viewType == VIEW_TYPE_BIG_PICTURE_AND_TITLE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_course_article_catalog2, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_course_article_catalog4, parent, false);
        }
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        // getItemViewType below returns the same value for every row, so each bind takes the same
        // branch.
        CourseDataBean bean = mList.get(position);
        int itemType = getItemViewType(position);
        if (itemType == VIEW_TYPE_SMALL_PICTURE_HOR) {
            ItemCourseArticleCatalog1Binding bind = ItemCourseArticleCatalog1Binding.bind(holder.itemView);
            // The thumbnail is preferred; getImg is used when it is null or empty, a pattern every
            // branch below repeats.
            if (!TextUtils.isEmpty(bean.getThumbImage())) {
                GlideUtils.loadBitmap(mContext, bean.getThumbImage(), LazyUtils.dp2px(12f), bind.ivCover);
            } else {
                GlideUtils.loadBitmap(mContext, bean.getImg(), LazyUtils.dp2px(12f), bind.ivCover);
            }
            bind.tvTitle.setText(bean.getTitle());
            // Fills the play count into the course_num_person_see string resource using the
            // device's default locale.
            bind.tvViewNum.setText(String.format(Locale.getDefault(), mContext.getString(R.string.course_num_person_see), bean.getPlayNum()));
            // With 3 rows, only position 2 hides its divider; INVISIBLE keeps the divider's space,
            // so row heights stay equal.
            if (position == mList.size() - 1) {
                //最后一个不显示分割线
                bind.viewBottomDivide.setVisibility(View.INVISIBLE);
            } else {
                bind.viewBottomDivide.setVisibility(View.VISIBLE);
            }
        } else if (itemType == VIEW_TYPE_PICTURE_ONLY) {
            ItemCourseArticleCatalog6Binding bind = ItemCourseArticleCatalog6Binding.bind(holder.itemView);
            if (!TextUtils.isEmpty(bean.getThumbImage())) {
                // Uses the plain load call, without the dp value the other branches pass.
                GlideUtils.load(mContext, bean.getThumbImage(), bind.ivCover);
            } else {
                GlideUtils.load(mContext, bean.getImg(), bind.ivCover);
            }
            // The flag label is shown only when this returns non-empty text; GONE removes the
            // label's space from the layout.
            String logoString = AppUtils.parseCoursePhotoFlag(bean);
            if (TextUtils.isEmpty(logoString)) {
                bind.tvLogo.setVisibility(View.GONE);
            } else {
                bind.tvLogo.setVisibility(View.VISIBLE);
                bind.tvLogo.setText(logoString);
            }

        } else if (itemType == VIEW_TYPE_BIG_PICTURE_AND_TITLE) {
            ItemCourseArticleCatalog2Binding bind = ItemCourseArticleCatalog2Binding.bind(holder.itemView);
            if (!TextUtils.isEmpty(bean.getThumbImage())) {
                GlideUtils.loadBitmap(mContext, bean.getThumbImage(), LazyUtils.dp2px(20f), bind.ivCover);
            } else {
                GlideUtils.loadBitmap(mContext, bean.getImg(), LazyUtils.dp2px(20f), bind.ivCover);
            }
            bind.tvTitle.setText(bean.getTitle());
        } else if (itemType == VIEW_TYPE_CHINA) {
            ItemCourseArticleCatalog100Binding bind = ItemCourseArticleCatalog100Binding.bind(holder.itemView);
            if (!TextUtils.isEmpty(bean.getThumbImage())) {
                GlideUtils.loadBitmap(mContext, bean.getThumbImage(), LazyUtils.dp2px(15f), bind.ivCover);
            } else {
                GlideUtils.loadBitmap(mContext, bean.getImg(), LazyUtils.dp2px(15f), bind.ivCover);
            }
            bind.tvTitle.setText(bean.getTitle());
        } else if (itemType == VIEW_TYPE_SKILL) {
            ItemCourseArticleCatalog101Binding bind = ItemCourseArticleCatalog101Binding.bind(holder.itemView);
            if (!TextUtils.isEmpty(bean.getThumbImage())) {
                GlideUtils.loadBitmap(mContext, bean.getThumbImage(), LazyUtils.dp2px(12f), bind.ivCover);
            } else {
                GlideUtils.loadBitmap(mContext, bean.getImg(), LazyUtils.dp2px(12f), bind.ivCover);
            }
            bind.tvTitle.setText(bean.getTitle());
        } else {
            ItemCourseArticleCatalog4Binding bind = ItemCourseArticleCatalog4Binding.bind(holder.itemView);
            if (!TextUtils.isEmpty(bean.getThumbImage())) {
                GlideUtils.loadBitmap(mContext, bean.getThumbImage(), LazyUtils.dp2px(12f), bind.ivCover);
            } else {
                GlideUtils.loadBitmap(mContext, bean.getImg(), LazyUtils.dp2px(12f), bind.ivCover);
            }
            bind.tvTitle.setText(bean.getTitle());
        }
        // Reports the position captured at bind time, unlike the other adapters, which read
        // getBindingAdapterPosition at click time; the listener field is read when clicked, so it
        // can be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickDataListener != null) {
                onItemClickDataListener.onItemClick(v, position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return mList == null ? 0 : mList.size();
    }


}
