/*
 * Presents the no-network dialog from the base module's layout, with an optional custom title,
 * description and button labels. The text-setting constructor binds the freshly inflated content
 * view, and onViewCreated attaches listeners that always dismiss before calling the subclass's
 * onCancel or onConfirm. No background colour, outside-dismiss or back-press option is set, so the
 * library's defaults apply.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.dalbelia.basemodule.databinding.PopupNoNetSimpleBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class NoNetPopup extends BasePopupWindow {
    /**
     * Keeps every text as defined in the layout.
     */
    public NoNetPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_no_net_simple);
    }

    public NoNetPopup(Context context, String title, String desc, String dismissBtnText, String confirmBtnText) {
        super(context);
        setContentView(R.layout.popup_no_net_simple);
        PopupNoNetSimpleBinding binding = PopupNoNetSimpleBinding.bind(getContentView());
        // A null or empty title hides the title view, while other null or empty strings leave the
        // layout's default text.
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
            binding.tvDismiss.setText(dismissBtnText);
        }

        if (!TextUtils.isEmpty(confirmBtnText)) {
            binding.tvConfirm.setText(confirmBtnText);
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupNoNetSimpleBinding binding = PopupNoNetSimpleBinding.bind(contentView);
        binding.tvDismiss.setOnClickListener(view -> {
            dismiss();
            onCancel();
        });
        binding.tvConfirm.setOnClickListener(view -> {
            dismiss();
            onConfirm();
        });
    }

    public abstract void onCancel();

    public abstract void onConfirm();
}
