/*
 * Offers actions on one selected photo: copy its file name, open the rename dialog, or hand
 * deletion back to the subclass together with the item's adapter position. Each action dismisses
 * this sheet except copy with a null file. Outside taps and back also close it.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupPhotoEditBinding;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 【照片查看更多弹窗】
 */
public abstract class PhotoEditPopup extends BasePopupWindow {

    private final int adapterPosition;//选中界面索引
    private final FileBean fileBean;//选中的文件

    public PhotoEditPopup(Context context, int adapterPosition, FileBean fileBean) {
        super(context);
        this.adapterPosition = adapterPosition;
        this.fileBean = fileBean;
        setContentView(R.layout.popup_photo_edit);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_50));
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupPhotoEditBinding binding = PopupPhotoEditBinding.bind(contentView);
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });

        //【复制】
        binding.tvCopy.setOnClickListener(view -> {
            // With a null file, copy does nothing and the sheet stays open.
            if (fileBean == null) return;
            dismiss();
            // Only the file name is put on the clipboard, not the full path.
            LazyUtils.copy(getContext(), fileBean.getFileName());
            ToastUtil.showToast(LazyUtils.getString(R.string.text_copy_to_clipboard));
        });

        //【修改文件名】
        binding.tvRename.setOnClickListener(view -> {
            dismiss();
            // The rename popup receives the same file, possibly null. It reports its result by
            // posting an event rather than through this class.
            new PhotoRenamePopup(getContext(), fileBean).showPopupWindow();
        });

        //【删除】
        binding.tvDelete.setOnClickListener(view -> {
            dismiss();
            // Passes back the position and file captured at construction, unchanged and without a
            // null check.
            onDelete(adapterPosition, fileBean);
        });
    }

    //删除
    public abstract void onDelete(int adapterPosition, FileBean fileBean);

}
