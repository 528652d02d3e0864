/*
 * Shows a confirm popup with an optional title, a description and two buttons, and leaves the
 * confirm action to subclasses through onConfirm. The constructor fills the text and onViewCreated
 * attaches the click handlers. Either button closes the popup first, and only the confirm button
 * then calls onConfirm.
 */
package com.belbeto.videolibray.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.databinding.PopupCommonConfirmBinding;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.yhxy.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 通用确认弹窗
 */
public abstract class CommonConfirmPopup extends BasePopupWindow {
    
    /**
     * Uses the localized cancel and confirm strings as the two button labels.
     */
    public CommonConfirmPopup(Context context, String title, String desc) {
        this(context, title, desc, LazyUtils.getString(R.string.text_cancel), LazyUtils.getString(R.string.text_confirm));
    }
    
    public CommonConfirmPopup(Context context, String title, String desc, String dismissBtnText, String confirmBtnText) {
        super(context);
        setContentView(com.camera.playme.R.layout.popup_common_confirm);
        PopupCommonConfirmBinding binding = PopupCommonConfirmBinding.bind(getContentView());
        //标题
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
        //描述
        if (!TextUtils.isEmpty(desc)) {
            binding.tvDesc.setText(desc);
        }
        //取消按钮
        if (!TextUtils.isEmpty(dismissBtnText)) {
            binding.btDismiss.setText(dismissBtnText);
        }
        //确认按钮
        if (!TextUtils.isEmpty(confirmBtnText)) {
            binding.btSubmit.setText(confirmBtnText);
        }
    }
    
    @Override
    public void onViewCreated(View contentView) {
        PopupCommonConfirmBinding binding = PopupCommonConfirmBinding.bind(contentView);
        binding.btDismiss.setOnClickListener(view -> dismiss());
        // The popup is dismissed before onConfirm runs, so the subclass action never runs while
        // the popup is still showing.
        binding.btSubmit.setOnClickListener(view -> {
            dismiss();
            onConfirm();
        });
    }
    
    public abstract void onConfirm();
    
}
