/*
 * Shows each file's image by loading its path into the row's image view with Glide, using the
 * adapter's context.
 */
package com.dalbelia.sonycamera.cameracontrol.adapter;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.camera.playme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelraren.playmemorise.databinding.AdapterPreviewPhotoItemBinding;
import com.dalbelia.basemodule.mode.FileBean;

public class ControlPreviewPhotoAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    public ControlPreviewPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FileBean fileBean) {
        AdapterPreviewPhotoItemBinding bind = AdapterPreviewPhotoItemBinding.bind(baseViewHolder.getView(R.id.root_view));
        // Loading is skipped when the context is not an Activity or the activity is finishing,
        // leaving the image view as it was.
        if (!(getContext() instanceof Activity)) return;
        if (((Activity) getContext()).isFinishing()) return;
        Glide.with(getContext()).load(fileBean.getFilePath()).into(bind.imv);
    }
}
