/*
 * Lists files to import, each with a thumbnail, name, size, progress bar and state text. One row,
 * the index in select, shows the progress value pro with the downloading text; every other row
 * shows 0 with the waiting text. Thumbnails are cached as coverPath on each file object. When no
 * path is cached, the row shows the default image and asks SonyAggregatorApi for the thumbnail
 * asynchronously. An ImageView tag holding the bound file lets the callback skip a row that has
 * since been reused for another file.
 */
package com.pelraren.playmemorise.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ItemImportFileBinding;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.callback.AggQryThumbnailCallback;
import com.dalbelia.basemodule.utils.LazyUtils;

/**
 * 导入文件  Adapter
 */
public class ImportFileAdapter2 extends BaseQuickAdapter<AggregatorFileObjectInfo, BaseViewHolder> {
    /**
     * This field is overwritten by each convert call and refers only to the most recently bound
     * row.
     */
    ItemImportFileBinding binding;
    int select = 0;
    int pro = 0;

    public ImportFileAdapter2() {
        super(R.layout.item_import_file);
    }

    /**
     * Stores the downloading position and its progress, then redraws only that row through
     * notifyItemChanged.
     */
    public void setSelectPro(int position, int pros) {
        select = position;
        pro = pros;
        notifyItemChanged(position);
    }

    @SuppressLint("CheckResult")
    void loadImg(AggregatorFileObjectInfo aggregatorFileObjectInfo, ImageView imv) {
        //缩略图下载失败使用默认图
        SonyAggregatorApi.getInstance().aggQryThumbnail(aggregatorFileObjectInfo, new AggQryThumbnailCallback() {
            @Override
            public void onResult(boolean state, String path) {
                if (state && !TextUtils.isEmpty(path)) {
                    // The path is stored on the file object itself, so later binds load it
                    // directly instead of querying again.
                    aggregatorFileObjectInfo.coverPath = path;
                    if (LazyUtils.isValidActivity(getContext())) {
                        // Posting queues the Glide load on the view's message queue, the UI thread
                        // where view and Glide work belong.
                        imv.post(() -> {
                            // A row since bound to another file keeps its own cover.
                            if (imv.getTag(R.id.imgPhoto) != aggregatorFileObjectInfo) {
                                return;
                            }
                            Glide.with(getContext()).load(path).error(R.mipmap.tp_mr).into(imv);
                        });
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AggregatorFileObjectInfo aggregatorFileObjectInfo) {
        binding = ItemImportFileBinding.bind(baseViewHolder.getView(R.id.root_view));
        // The tag is set before any loading starts, so the thumbnail callback can compare it with
        // the file it was asked for.
        binding.imgPhoto.setTag(R.id.imgPhoto, aggregatorFileObjectInfo);
        if (!TextUtils.isEmpty(aggregatorFileObjectInfo.coverPath)) {
            if (LazyUtils.isValidActivity(getContext())) {
                Glide.with(getContext()).load(aggregatorFileObjectInfo.coverPath).error(R.mipmap.tp_mr).into(binding.imgPhoto);
            }
        } else {
            // The default image goes in first, so a recycled row does not show the previous file's
            // cover while the query runs.
            binding.imgPhoto.setImageResource(R.mipmap.tp_mr);
            loadImg(aggregatorFileObjectInfo, binding.imgPhoto);
        }
        binding.tvTitle.setText(aggregatorFileObjectInfo.fileName);
        // A size of 0 shows an empty string; any other size is formatted by LazyUtils.parseMB.
        binding.tvSize.setText(aggregatorFileObjectInfo.size == 0 ? "" : LazyUtils.parseMB(aggregatorFileObjectInfo.size));
        // The item's index in the data is compared with select. A row matches only while select
        // points at its current position.
        if (getItemPosition(aggregatorFileObjectInfo) == select) {
            binding.pbPro.setProgress(pro);
            binding.tvState.setText(R.string.import_download_ing);
        } else {
            binding.pbPro.setProgress(0);
            binding.tvState.setText(R.string.import_wait_ing);
        }
    }

}
