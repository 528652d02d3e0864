/*
 * Keeps the screen blocked after a media load fails until the user acts. Neither outside taps nor
 * back close it, so the retry button is the only control here that dismisses it. The help link
 * opens the help page and leaves the dialog showing, while retry closes it and then calls the
 * subclass's retry.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.HelpNewActivity;
import com.pelraren.playmemorise.databinding.PopupMediaLoadFailureBinding;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import razerdp.basepopup.BasePopupWindow;

public abstract class MediaLoadFailurePopup extends BasePopupWindow {
    public MediaLoadFailurePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_media_load_failure);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupMediaLoadFailureBinding binding = PopupMediaLoadFailureBinding.bind(contentView);
        // Underlines the help text through its Paint so it reads as a link.
        binding.tvHelp.getPaint().setUnderlineText(true);
        binding.tvHelp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog is not dismissed here, so it is still showing underneath the help
                // page.
                HelpNewActivity.start(getContext(), "常见问题");
            }
        });
        binding.btRetry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
                retry();
            }
        });
    }

    protected abstract void retry();
}
