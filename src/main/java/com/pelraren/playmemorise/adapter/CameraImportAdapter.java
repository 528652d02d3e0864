/*
 * Shows imported camera files as photo and video thumbnails, each with an optional selection mark.
 * Selection is kept in two places that the selection methods keep in step: the check flag on each
 * FileBean and the mSelected set of positions. setList rebuilds the set from the incoming flags,
 * and deleteBean rebuilds it after removal shifts the indexes. onBindViewHolder reads only the
 * flag and isImportAlbumState to show or hide the mark. Video rows with no known duration fetch it
 * asynchronously and refresh the row when it arrives.
 */
package com.pelraren.playmemorise.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ItemCameraImportBinding;
import com.pelraren.playmemorise.listener.OnItemLongClickDataListener;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.HashSet;
import java.util.List;

/**
 * @describe 摄像头导入
 */
public class CameraImportAdapter extends BaseMyAdapter<FileBean> {
    /**
     * Shown while a video's stored duration is zero or less.
     */
    private static final String VIDEO_DURATION_DEFAULT = "00:00";
    /**
     * When false, the selection mark is hidden on every row. setList and refreshByImportAlbumState
     * set this field.
     */
    private boolean isImportAlbumState;//是否处于导入相册状态

    public CameraImportAdapter(Context mContext, List<FileBean> datas) {
        super(mContext, R.layout.item_camera_import, datas);
    }

    private OnItemLongClickDataListener mOnLongClickListener;

    public void setOnLongClickListener(OnItemLongClickDataListener listener) {
        this.mOnLongClickListener = listener;
    }

    /**
     * 当前选中项的位置集合
     */
    private final HashSet<Integer> mSelected = new HashSet<>();
    // 是否显示vip显示，Vip不需要显示
    private boolean mShowVipCovering = !LazyUtils.hasVipPower();

    /**
     * 获取选择的集合(注意：这个集合是完全可控的，对唯一操作的只有本类；当前类自带了对应的方法修改这个集合。)
     *
     * @return HashSet
     */
    public HashSet<Integer> getSelection() {
        // Returns the live set. Callers see later changes, and any change they make does not touch
        // the FileBean check flags.
        return mSelected;
    }

    /**
     * 对某个范围selected进行选中或者非选中的操作
     *
     * @param start    开始
     * @param end      结束
     * @param selected 选中或者非选中的操作
     */
    public void selectRange(int start, int end, boolean selected) {
        // Both ends are inclusive and must lie within mList, or get throws. For example, start 2
        // and end 4 touches positions 2, 3 and 4.
        for (int i = start; i <= end; i++) {
            if (selected) {
                mSelected.add(i);
                mList.get(i).setCheck(true);
            } else {
                mSelected.remove(i);
                mList.get(i).setCheck(false);
            }
        }
        // 因为有范围性，因此局部刷新
        // 从start开始刷新 ,最终总共刷新了end - start + 1个子项
        notifyItemRangeChanged(start, end - start + 1);
    }

    /**
     * 切换当前选择项状态,通过操作集合，来达到缩减遍历操作的
     *
     * @param pos 当前项
     */
    public void toggleSelection(int pos) {
        // 判断是否包含这项，如果包含证明是选中，那就不选中
        if (mSelected.contains(pos)) {
            // 移除这项
            mSelected.remove(pos);
            // The bean's flag is flipped along with the set, because onBindViewHolder draws the
            // mark from the flag alone.
            mList.get(pos).setCheck(false);
        } else {
            // 不包含这项，添加进去
            mSelected.add(pos);
            mList.get(pos).setCheck(true);
        }
        // 通知刷新这项
        notifyItemChanged(pos);
    }

    /**
     * 设置数据并同步选择的位置
     *
     * @param list 数据集合
     */
    public void setList(List<FileBean> list, boolean isImportAlbumState) {
        mShowVipCovering = !LazyUtils.hasVipPower();
        this.isImportAlbumState = isImportAlbumState;
        // 遍历刷新选择的唯一位置
        mSelected.clear();
        // The list must not be null here, since size() is called before the base class's null
        // check. The set is rebuilt from the incoming flags, so its positions match the new list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                mSelected.add(i);
            } else {
                mSelected.remove(i);
            }
        }
        super.setList(list);
    }

    public void setAllSelectedState() {
        // getData serves as a null guard. With no items, nothing is notified.
        if (getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setCheck(true);
            // 刷新到全选状态
            mSelected.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Mirrors setAllSelectedState: it clears every flag and removes each index, which leaves the
     * set empty.
     */
    public void setAllUnSelectedState() {
        if (getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setCheck(false);
            // 刷新到全不选状态
            mSelected.remove(i);
        }
        notifyDataSetChanged();
    }

    /**
     * 根据当前vip状态刷新整个列表
     */
    public void refreshListByVip() {
        mShowVipCovering = !LazyUtils.hasVipPower();
        notifyDataSetChanged();
    }

    /**
     * 切换导入相册状态，并将所有数据设为选中状态
     */
    public void refreshByImportAlbumState(boolean isImportAlbumState) {
        // Every item is checked and added to the set, and this happens whether the new state is
        // true or false.
        this.isImportAlbumState = isImportAlbumState;
        if (null != mList) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(true);
                mSelected.add(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 删除当前原始数据下标
     *
     * @param pos 当前需要删除的数据下标位置
     */
    public void deleteBean(int pos) {
        // Positions outside the list are ignored and send no notification.
        if (null != mList && pos >= 0 && pos < mList.size()) {
            mList.remove(pos);
            // Rebuilt from the remaining flags, because every position after pos has moved down by
            // one. For example, deleting index 1 when items 0 and 2 are checked leaves the set as
            // {0, 1}.
            mSelected.clear();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isCheck()) {
                    mSelected.add(i);
                }
            }

            // 删除后其后各项下标都会变化，因此整体刷新
            notifyDataSetChanged();
        }
    }



    /**
     * 绑定图片或视频封面、视频时长以及选中状态
     *
     * @param holder   ViewHolder
     * @param position 当前位置
     */

    @Override
    public void onBindViewHolder(@NonNull final DefaultViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ItemCameraImportBinding binding = ItemCameraImportBinding.bind(holder.itemView);
        // The selection mark below is drawn from FileBean.isCheck, not from mSelected.
        final FileBean fileBean = mList.get(position);
        if (fileBean.isImg()) {
            // Thumbnails load only while LazyUtils reports the context as a valid activity. The
            // duration label is set either way.
            if (LazyUtils.isValidActivity(mContext)) {
                GlideUtils.loadWithoutCache(mContext, fileBean.getFilePath(), binding.imgPhoto, R.mipmap.tp_mr);
            }
            binding.tvVideoDuration.setVisibility(View.GONE);
        } else {
            if (LazyUtils.isValidActivity(mContext)) {
                loadCover(binding.imgPhoto, fileBean.getFilePath());
            }
            binding.tvVideoDuration.setVisibility(View.VISIBLE);
            if (fileBean.getDuration() > 0) {
                binding.tvVideoDuration.setText(AppUtils.formatVideoDuration(fileBean.getDuration()));
            } else {
                binding.tvVideoDuration.setText(VIDEO_DURATION_DEFAULT);
                // 异步获取视频时长
                fileBean.getVideoDuration(newDuration -> {
                    // 回调时页面可能已被销毁，需先确认 Activity 仍然有效
                    if (mContext instanceof Activity) {
                        Activity activity = (Activity) mContext;
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            // The duration is stored on the bean, and the row refresh is posted to
                            // the UI thread. On the next bind, a positive value takes the
                            // formatted branch instead of starting another lookup. With a
                            // non-Activity context the result is dropped.
                            fileBean.setDuration(newDuration);
                            activity.runOnUiThread(() -> notifyItemChanged(holder.getBindingAdapterPosition()));
                        }
                    }
                });
            }
        }

        // Outside import state the mark is hidden, whatever the bean's check flag says.
        if (isImportAlbumState) {
            binding.ivSelect.setVisibility(View.VISIBLE);
            binding.ivSelect.setSelected(fileBean.isCheck());
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and reports the position and bean captured at bind
        // time.
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickDataListener) {
                onItemClickDataListener.onItemClick(v, position, fileBean);
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            if (null != mOnLongClickListener) {
                // 使用当前绑定位置，避免 position 已过期
                return mOnLongClickListener.onItemLongClick(v, holder.getBindingAdapterPosition());
            }
            return false;
        });
    }

    /**
     * 加载视频封面
     *
     * @param imageView 显示缩略图的 ImageView
     * @param videoUrl  视频路径
     */
    private void loadCover(ImageView imageView, String videoUrl) {
        RequestBuilder<Drawable> requestBuilder =
                Glide.with(mContext)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .frame(1000000)
                                        .centerCrop()
                                        // 占位图,可以设置
                                        .error(R.mipmap.tp_mr)
                                        .placeholder(R.mipmap.tp_mr))
                        .load(videoUrl) // 加载网络或本地图片路径
                        .diskCacheStrategy(DiskCacheStrategy.NONE); // 关闭硬盘缓存
        // 加载封面
        requestBuilder.into(imageView);
    }

    @Override
    void onCreateViewHolder(View view) {

    }
}
