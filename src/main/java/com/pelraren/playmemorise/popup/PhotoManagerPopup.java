/*
 * Presents a photo-management menu. Close and cancel only dismiss, while download and delete
 * dismiss and then call goManagerPage with a flag: false for download and true for delete. Outside
 * taps and back also close it.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupPhotoManagerBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class PhotoManagerPopup extends BasePopupWindow {

    public PhotoManagerPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_photo_manager);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_50));
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupPhotoManagerBinding binding = PopupPhotoManagerBinding.bind(contentView);
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        //下载
        binding.tvDownload.setOnClickListener(view -> {
            // Both actions go through the same callback, and only the boolean tells the subclass
            // which mode was chosen.
            dismiss();
            goManagerPage(false);
        });

        //删除
        binding.tvDelete.setOnClickListener(view -> {
            dismiss();
            goManagerPage(true);
        });
    }

    //跳转到文件管理页面
    public abstract void goManagerPage(boolean isDeleteMode);
}
