/*
 * Shows a no-network dialog with two buttons, each of which dismisses the popup before reporting
 * the choice to the subclass: the dismiss button through onCancel and the confirm button through
 * onConfirm. Outside-touch and back-key behaviour are left to the library's defaults.
 */
package com.dalbelia.basemodule.popup;

import android.content.Context;
import android.view.View;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.databinding.PopupNoNetSimpleBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class NoNetPopup extends BasePopupWindow {

    public NoNetPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_no_net_simple);
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupNoNetSimpleBinding binding = PopupNoNetSimpleBinding.bind(contentView);
        binding.tvDismiss.setOnClickListener(v -> {
            dismiss();
            onCancel();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
    }

    public abstract void onConfirm();

    public abstract void onCancel();
}
