/*
 * Abstract one-button popup: submit dismisses it, then calls vipDismiss, which the subclass
 * defines.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupVipYjBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class VipYjPopup extends BasePopupWindow {
    PopupVipYjBinding binding;
    public VipYjPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_vip_yj);
    }

    @Override
    public void onViewCreated(View contentView) {
        binding= PopupVipYjBinding.bind(contentView);
        binding.btSubmit.setOnClickListener(v->{
            dismiss();
            vipDismiss();
        });
    }

    public abstract void vipDismiss();
}
