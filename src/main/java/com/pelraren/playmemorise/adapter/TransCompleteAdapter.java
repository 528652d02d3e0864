/*
 * Fills item_import_complete rows from AggregatorFileObjectInfo, showing the image loaded from
 * getSavePath() through Glide, the file name, and the size as text from LazyUtils.parseMB.
 */
package com.pelraren.playmemorise.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelraren.playmemorise.R;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.dalbelia.basemodule.utils.LazyUtils;

/**
 * 传输完成 adapter: the files imported so far, shown from where they were saved.
 */
public class TransCompleteAdapter extends BaseQuickAdapter<AggregatorFileObjectInfo, BaseViewHolder> {

    public TransCompleteAdapter() {
        super(R.layout.item_import_complete);
    }

    @Override
    protected void convert(BaseViewHolder holder, AggregatorFileObjectInfo item) {
        ImageView imgPhoto = holder.getView(R.id.img_photo);
        // The path from getSavePath() is passed to Glide without an emptiness check; any load
        // failure shows the R.mipmap.tp_mr image through error().
        Glide.with(getContext()).load(item.getSavePath()).error(R.mipmap.tp_mr).into(imgPhoto);
        holder.setText(R.id.tvTitle, item.fileName);
        holder.setText(R.id.tv_size, LazyUtils.parseMB(item.size));
    }
}
