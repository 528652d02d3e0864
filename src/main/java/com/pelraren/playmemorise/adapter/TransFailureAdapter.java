/*
 * Lists files whose transfer failed, showing each file's cover, name, size and a progress bar. A
 * file with a stored coverPath loads it directly. Otherwise the row shows the placeholder and asks
 * SonyAggregatorApi for a thumbnail, stores the returned path on the file object, and loads it on
 * the UI thread if the row still shows that file. setSelectPro stores one progress value and
 * refreshes the row at the given index.
 */
package com.pelraren.playmemorise.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
 * @className TransFailureAdapter
 * @description 传输失败 adapter
 */
public class TransFailureAdapter extends BaseQuickAdapter<AggregatorFileObjectInfo, BaseViewHolder> {

    /**
     * Overwritten on every convert, so it only refers to the most recently bound row.
     */
    ItemImportFileBinding binding;
    int select = 0;
    /**
     * Applied to every row bound after this is set, not only to the row at select.
     */
    int pro = 0;

    public void setSelectPro(int select, int pro) {
        this.select = select;
        this.pro = pro;
        notifyItemChanged(select);
    }

    public TransFailureAdapter() {
        super(R.layout.item_import_file);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AggregatorFileObjectInfo aggregatorFileObjectInfo) {
        binding = ItemImportFileBinding.bind(baseViewHolder.getView(R.id.root_view));
        // Tags the image view with the file it now shows; loadImg's callback compares this tag to
        // tell whether a recycled view has moved on to another file.
        binding.imgPhoto.setTag(R.id.imgPhoto, aggregatorFileObjectInfo);
        if (!TextUtils.isEmpty(aggregatorFileObjectInfo.coverPath)) {
            Glide.with(getContext())
                    .load(aggregatorFileObjectInfo.coverPath)
                    .error(R.mipmap.tp_mr)
                    .into(binding.imgPhoto);
        } else {
            binding.imgPhoto.setImageResource(R.mipmap.tp_mr);
            loadImg(aggregatorFileObjectInfo, binding.imgPhoto);
        }
        binding.tvTitle.setText(aggregatorFileObjectInfo.fileName);
        // parseMB turns the raw size into the displayed text.
        binding.tvSize.setText(LazyUtils.parseMB(aggregatorFileObjectInfo.size));
        binding.pbPro.setProgress(pro);
        binding.tvState.setVisibility(View.GONE);
    }

    void loadImg(final AggregatorFileObjectInfo aggregatorFileObjectInfo, final ImageView imv) {
        SonyAggregatorApi.getInstance().aggQryThumbnail(aggregatorFileObjectInfo, new AggQryThumbnailCallback() {
            @Override
            public void onResult(boolean connectState, String path) {
                if (connectState && !TextUtils.isEmpty(path)) {
                    // Storing the path on the file object lets later binds take the direct Glide
                    // branch instead of querying again.
                    aggregatorFileObjectInfo.coverPath = path;
                    // post runs the load on the view's UI thread, whichever thread delivers the
                    // callback.
                    imv.post(() -> {
                        // A row since bound to another file keeps its own cover.
                        if (imv.getTag(R.id.imgPhoto) != aggregatorFileObjectInfo) {
                            return;
                        }
                        Glide.with(TransFailureAdapter.this.getContext())
                                .load(path)
                                .error(R.mipmap.tp_mr)
                                .into(imv);
                    });
                }
            }
        });
    }
}
