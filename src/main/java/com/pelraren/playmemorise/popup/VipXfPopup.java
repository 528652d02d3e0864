/*
 * Abstract renewal popup that shows the stored VIP expiry in a formatted message. Each of its two
 * buttons dismisses the popup and then calls a hook that the subclass supplies: vipDismiss for the
 * dismiss button, xf for the submit button.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupVipXfBinding;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import razerdp.basepopup.BasePopupWindow;

public abstract class VipXfPopup extends BasePopupWindow {
    PopupVipXfBinding binding;
    public VipXfPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_vip_xf);
    }

    @Override
    public void onViewCreated(View contentView) {
        binding= PopupVipXfBinding.bind(contentView);
        // Dismissing before the hook lets the hook show another window without this one on top.
        binding.btDismiss.setOnClickListener(v->{
            dismiss();
            vipDismiss();
        });
        binding.btSubmit.setOnClickListener(v->{
            dismiss();
            xf();
        });
    }

    @Override
    public void showPopupWindow(){
       super.showPopupWindow();
       // Set after super.showPopupWindow, so the binding from onViewCreated exists; the text is
       // refreshed from the login info on every show.
       binding.tvDesc.setText(String.format(LazyUtils.getString(R.string.expression_vip_renew),SharedPrefUtil.getLoginInfo().getVipTime()));
    }

    /**
     * Called after the submit button has closed the popup.
     */
    public abstract void xf();

    public abstract void vipDismiss();
}
