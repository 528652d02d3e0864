/*
 * Asks the user to confirm leaving a media page. Subclasses implement exitPage, which runs only
 * when the exit button is tapped, while the other button just closes the dialog. Outside taps are
 * ignored, and back closes it without calling exitPage.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupMediaExitPromptBinding;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import razerdp.basepopup.BasePopupWindow;

public abstract class MediaExitPromptPopup extends BasePopupWindow {
    public MediaExitPromptPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_media_exit_prompt);
        setOutSideDismiss(false);
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupMediaExitPromptBinding binding = PopupMediaExitPromptBinding.bind(contentView);
        binding.btThink.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        binding.btExit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The popup is dismissed first, so it is already gone when exitPage runs.
                dismiss();
                exitPage();
            }
        });
    }

    public abstract void exitPage();
}
