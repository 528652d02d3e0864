/*
 * Popup that cannot be closed by outside taps or the back key. Its one wired button runs the
 * subclass's delete action and then closes it.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupDisconnectBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class DisconnectPopup extends BasePopupWindow {

    PopupDisconnectBinding binding;

    public DisconnectPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_disconnect);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopupDisconnectBinding.bind(contentView);
        binding.tvZxx.setOnClickListener(view -> {
            // delete runs before dismiss, while the popup is still showing.
            delete();
            dismiss();
        });
    }

    public abstract void delete();

}
