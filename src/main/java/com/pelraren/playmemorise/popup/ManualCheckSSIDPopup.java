/*
 * Displays a static instruction dialog over a dimmed background. Its only control is a dismiss
 * button, and tapping outside or pressing back also closes it.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupManualCheckSsidBinding;

import razerdp.basepopup.BasePopupWindow;

public class ManualCheckSSIDPopup extends BasePopupWindow {
    public ManualCheckSSIDPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_manual_check_ssid);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
    }

    @Override
    public void onViewCreated(View contentView) {
        // The binding is kept local because no view is touched after the listener is attached.
        PopupManualCheckSsidBinding binding = PopupManualCheckSsidBinding.bind(contentView);
        binding.btDismiss.setOnClickListener(view -> dismiss());
    }
}
