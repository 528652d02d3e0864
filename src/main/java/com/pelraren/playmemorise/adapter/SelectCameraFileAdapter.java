/*
 * Binds each chosen AggregatorFileObjectInfo to an item_select_camera row and shows the file's
 * cover image in img_photo.
 */
package com.pelraren.playmemorise.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelraren.playmemorise.R;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;

/**
 * The strip of chosen camera files under the file grid; tapping one takes it out of the choice.
 */
public class SelectCameraFileAdapter extends BaseQuickAdapter<AggregatorFileObjectInfo, BaseViewHolder> {

    public SelectCameraFileAdapter() {
        super(R.layout.item_select_camera);
    }

    @Override
    protected void convert(BaseViewHolder holder, AggregatorFileObjectInfo item) {
        ImageView imgPhoto = holder.getView(R.id.img_photo);
        // An empty or null coverPath sets the R.mipmap.tp_mr image directly without starting a
        // Glide load. Because rows are recycled, this also replaces any image left from an earlier
        // item.
        if (TextUtils.isEmpty(item.coverPath)) {
            imgPhoto.setImageResource(R.mipmap.tp_mr);
        } else {
            // The same R.mipmap.tp_mr image is used through error() when loading the cover path
            // fails.
            Glide.with(getContext()).load(item.coverPath).error(R.mipmap.tp_mr).into(imgPhoto);
        }
    }
}
