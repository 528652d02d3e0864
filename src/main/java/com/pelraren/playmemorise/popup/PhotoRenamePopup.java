/*
 * Lets the user rename one photo file. The current name is pre-filled, a clear icon empties the
 * field, and save validates the input, renames the file through AppUtils and posts a
 * FileRenameEvent on the default EventBus. The text watcher shows the clear icon only while the
 * field has text. Outside taps and back close the dialog without saving.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupPhotoRenameBinding;
import com.pelraren.playmemorise.event.FileRenameEvent;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 【照片修改文件名】
 */
public class PhotoRenamePopup extends BasePopupWindow {

    /**
     * May be null, in which case save just closes the dialog without renaming.
     */
    private final FileBean fileBean;

    public PhotoRenamePopup(Context context, FileBean fileBean) {
        super(context);
        this.fileBean = fileBean;
        setContentView(R.layout.popup_photo_rename);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_50));
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupPhotoRenameBinding binding = PopupPhotoRenameBinding.bind(contentView);
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });

        //【清空】
        binding.ivTextClear.setOnClickListener(view -> {
            // Clearing the field also fires the watcher below, which hides this icon.
            binding.etName.setText("");
        });

        //文件的名称
        if (fileBean != null && !TextUtils.isEmpty(fileBean.getFileName())) {
            binding.etName.setText(fileBean.getFileName());
        }


        //【保存】
        binding.tvSave.setOnClickListener(view -> {
            if (binding.etName.getText() == null) return;
            // Leading and trailing spaces are dropped, so "  a  " is saved as "a" and all-space
            // input counts as empty.
            String fileName = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(fileName)) {
                ToastUtil.showToast(LazyUtils.getString(R.string.text_please_input_name));
                return;
            }

            // This check comes after validation, so an empty name still shows the prompt even when
            // there is no file.
            if (fileBean == null) {
                dismiss();
                return;
            }
            boolean renameSuccess = AppUtils.renameFile(fileName, fileBean);
            if (renameSuccess) {
                ToastUtil.showToast(LazyUtils.getString(R.string.text_rename_success));
            }

            // The event is posted even when the rename failed; renameSuccess tells listeners which
            // case occurred, and only success shows a toast. The new path is the old path's
            // directory, the bare new name and the old path's suffix, joined with nothing inserted
            // between them.
            EventBus.getDefault().post(new FileRenameEvent(fileBean.getFilePath(), fileName,
                    AppUtils.getFileDirPath(fileBean.getFilePath()) + fileName + AppUtils.getFileSuffix(fileBean.getFilePath()),
                    renameSuccess));
            dismiss();
        });

        //编辑文本改变监听
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.ivTextClear.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }
}
