/*
 * Two-button prompt popup built like the confirm popup but on its own layout. Texts are filled in
 * the constructor and buttons wired in onViewCreated. Cancel only dismisses, while submit
 * dismisses and then calls onConfirm.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupCommonPromptBinding;

import razerdp.basepopup.BasePopupWindow;

//自定义公共部分弹窗上的代码放一块
public abstract class CommonPromptPopup extends BasePopupWindow {

    public CommonPromptPopup(Context context, String title, String desc) {
        // Uses the app's cancel and confirm strings as the default button labels.
        this(context, title, desc, context.getString(R.string.text_cancel), context.getString(R.string.text_confirm));
    }

    public CommonPromptPopup(Context context, String title, String desc, String dismissBtnText, String confirmBtnText) {
        super(context);
        setContentView(R.layout.popup_common_prompt);

        PopupCommonPromptBinding binding = PopupCommonPromptBinding.bind(getContentView());
        // The title view is hidden when the title is empty. Empty description or label arguments
        // keep whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(desc)) {
            binding.tvDesc.setText(desc);
        }
        if (!TextUtils.isEmpty(dismissBtnText)) {
            binding.btDismiss.setText(dismissBtnText);
        }
        if (!TextUtils.isEmpty(confirmBtnText)) {
            binding.btSubmit.setText(confirmBtnText);
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        // A second binding on the same content view, used only to attach the click handlers.
        PopupCommonPromptBinding binding = PopupCommonPromptBinding.bind(contentView);
        binding.btDismiss.setOnClickListener(view -> this.dismiss());
        binding.btSubmit.setOnClickListener(view -> {
            dismiss();
            onConfirm();
        });
    }

    public abstract void onConfirm();
}
