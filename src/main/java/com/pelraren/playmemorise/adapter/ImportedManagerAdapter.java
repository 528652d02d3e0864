/*
 * Shows imported files in a selectable grid and keeps the selection recorded in two places: the
 * mSelected set of row positions and each FileBean's check flag. Every selection method
 * (toggleSelection, selectRange, selectAll, unselectAll) changes both together and then asks
 * RecyclerView to redraw. setList rebuilds the set from the incoming beans' flags.
 * isAllSelectedState reads only the flags. Binding loads a still image for pictures or a video
 * frame for other files, and routes the check icon, row taps and long presses to listeners the
 * caller sets.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ItemImportedManagerBinding;
import com.pelraren.playmemorise.listener.OnItemClickDataListener;
import com.pelraren.playmemorise.listener.OnItemLongClickDataListener;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.HashSet;
import java.util.List;

/**
 * 已导入的文件列表
 */
public class ImportedManagerAdapter extends BaseMyAdapter<FileBean> {

    /**
     * Holds positions, not beans, so an index only stays valid while the list order is unchanged;
     * it must agree with each bean's check flag.
     */
    private final HashSet<Integer> mSelected = new HashSet<>();

    private OnItemLongClickDataListener mOnLongClickListener;

    private OnItemClickDataListener<FileBean> onItemCheckListener;

    public ImportedManagerAdapter(Context context, List<FileBean> datas) {
        super(context, R.layout.item_imported_manager, datas);
    }

    /**
     * 设置长按事件监听
     */
    public void setOnLongClickListener(OnItemLongClickDataListener l) {
        mOnLongClickListener = l;
    }

    /**
     * Returns the live set, not a copy, so a caller that edits it puts it out of step with the
     * beans' check flags.
     */
    public HashSet<Integer> getSelection() {
        return mSelected;
    }

    /**
     * 选择指定区间内的item
     *
     * @param start    开始位置
     * @param end      最后位置
     * @param selected 要执行的标记
     */
    public void selectRange(int start, int end, boolean selected) {
        // The end index is inclusive: start 2 and end 5 mark rows 2, 3, 4 and 5 and notify a range
        // of 5 - 2 + 1 = 4 rows. Both indices must lie inside mList or get throws.
        for (int i = start; i <= end; i++) {
            if (selected) {
                mSelected.add(i);
                mList.get(i).setCheck(true);
            } else {
                mSelected.remove(i);
                mList.get(i).setCheck(false);
            }
        }
        notifyItemRangeChanged(start, end - start + 1);
    }

    /**
     * 切换指定itemView的标记状态
     *
     * @param position item的位置
     */
    public void toggleSelection(int position) {
        // The set decides the direction, and the bean flag is written to match it.
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            mList.get(position).setCheck(false);
        } else {
            mSelected.add(position);
            mList.get(position).setCheck(true);
        }
        notifyItemChanged(position);
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Set.add ignores indices already present, so calling this twice has no further effect.
        for (int i = 0; i < mList.size(); i++) {
            mSelected.add(i);
            mList.get(i).setCheck(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void unselectAll() {
        // Only indices from 0 to size - 1 are removed, and every bean in the list is cleared.
        for (int i = 0; i < mList.size(); i++) {
            mSelected.remove(i);
            mList.get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }


    @Override
    public void setList(List<FileBean> list) {
        // Cleared first so positions from the old list don't carry over to the new one; the loop
        // below then marks beans that arrive already checked, which keeps them selected.
        mSelected.clear();
        super.setList(list);
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isCheck()) {
                    mSelected.add(i);
                }
            }
        }
    }

    public void setOnItemCheckListener(OnItemClickDataListener<FileBean> onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * 判断是否为全部选择的状态
     *
     * @return true:全部选择的状态     false:否
     */
    public boolean isAllSelectedState() {
        // A null or empty list reports false. The result comes from the beans' check flags, not
        // from mSelected.
        boolean isSelected = false;
        if (mList != null && !mList.isEmpty()) {
            isSelected = true;
            for (FileBean fileBean : mList) {
                if (!fileBean.isCheck()) {
                    isSelected = false;
                    break;
                }
            }
        }
        return isSelected;
    }

    public boolean hasData(){
        return mList != null && !mList.isEmpty();
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ItemImportedManagerBinding binding = ItemImportedManagerBinding.bind(holder.itemView);
        final FileBean fileBean = mList.get(position);
        // A picture loads only while the context is a valid activity; otherwise imgPhoto is left
        // as it was. Any other file gets a frame from loadCover. The time label is hidden in both
        // cases.
        if (fileBean.isImg()) {
            if (LazyUtils.isValidActivity(mContext))
                GlideUtils.loadWithoutCache(mContext, fileBean.getFilePath(),
                        binding.imgPhoto, R.mipmap.tp_mr);
            binding.tvTime.setVisibility(View.GONE);
        } else {
            loadCover(binding.imgPhoto, fileBean.getFilePath());
            binding.tvTime.setVisibility(View.GONE);
        }
        binding.ivSelect.setSelected(fileBean.isCheck());
        LazyUtils.expandViewTouchDelegate12(binding.ivSelect);
        binding.ivSelect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Reads the holder's position at click time rather than the bind-time position, so
                // the toggle hits the row where the view sits now; the listener still receives the
                // bean captured at bind.
                toggleSelection(holder.getBindingAdapterPosition());
                if (onItemCheckListener != null) {
                    onItemCheckListener.onItemClick(view, holder.getBindingAdapterPosition(), fileBean);
                }
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickDataListener != null) {
                onItemClickDataListener.onItemClick(view, holder.getBindingAdapterPosition(), fileBean);
            }
        });
        // Returns the listener's result so the listener decides whether the press is consumed;
        // with no listener it returns false and the press is not consumed.
        holder.itemView.setOnLongClickListener(v -> {
            if(mOnLongClickListener != null){
                return mOnLongClickListener.onItemLongClick(v, holder.getBindingAdapterPosition());
            }
            return false;
        });

    }

    /**
     * Glide's frame time is in microseconds, so 1000000L takes the frame at one second. The
     * options are set as defaults on the RequestManager for mContext, with the same placeholder
     * used while loading and on error.
     */
    private void loadCover(ImageView imageView, String filePath) {
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(mContext).
                setDefaultRequestOptions(requestOptions.frame(1000000L)
                        .centerCrop().error(R.mipmap.tp_mr).placeholder(R.mipmap.tp_mr))
                .load(filePath).into(imageView);
    }

    @Override
    void onCreateViewHolder(View itemView) {

    }
}
