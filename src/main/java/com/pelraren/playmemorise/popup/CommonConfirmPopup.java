/*
 * Two-button confirm popup: title, description and button labels are set in the constructor, and
 * buttons are wired in onViewCreated. Cancel only dismisses; confirm dismisses and then calls the
 * subclass's onConfirm.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupCommonConfirmBinding;

import razerdp.basepopup.BasePopupWindow;

//自定义公共部分弹窗上的代码放一块
public abstract class CommonConfirmPopup extends BasePopupWindow {

    public CommonConfirmPopup(Context context, String title, String desc) {
        // Defaults the button labels to the app's cancel and confirm strings.
        this(context, title, desc, context.getString(R.string.text_cancel), context.getString(R.string.text_confirm));
    }

    public CommonConfirmPopup(Context context, String title, String desc, String dismissBtnText, String confirmBtnText) {
        super(context);
        setContentView(R.layout.popup_common_confirm);

        PopupCommonConfirmBinding binding = PopupCommonConfirmBinding.bind(getContentView());
        // An empty title hides the title view. Empty description or label arguments leave the
        // layout's own text in place.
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
        // Binds the content view again so the button listeners can be attached here.
        PopupCommonConfirmBinding binding = PopupCommonConfirmBinding.bind(contentView);
        binding.btDismiss.setOnClickListener(view -> this.dismiss());
        binding.btSubmit.setOnClickListener(view -> {
            dismiss();
            onConfirm();
        });
    }

    public abstract void onConfirm();
}
