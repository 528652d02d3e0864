/*
 * Reuses the exit-prompt layout as a general two-button prompt whose title, description and button
 * labels come from the constructor. The constructor applies the texts by binding the already
 * inflated content view, and onViewCreated binds the same view again to attach listeners. btThink
 * dismisses and then calls the subclass's confirm, while btExit only dismisses.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupMediaExitPromptBinding;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import razerdp.basepopup.BasePopupWindow;

public abstract class MediaPromptPopup extends BasePopupWindow {
    public MediaPromptPopup(Context context, String title, String desc, String dismissBtnText, String confirmBtnText) {
        super(context);
        setContentView(R.layout.popup_media_exit_prompt);
        setOutSideDismiss(false);
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
        // getContentView already returns the layout here because setContentView inflated it on the
        // line above.
        PopupMediaExitPromptBinding binding = PopupMediaExitPromptBinding.bind(getContentView());
        // A null or empty title hides the title view entirely; for example, title "" gives GONE.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }

        // A null or empty description or button label keeps the text the layout already defines
        // rather than blanking the view.
        if (!TextUtils.isEmpty(desc)) {
            binding.tvDesc.setText(desc);
        }

        if (!TextUtils.isEmpty(dismissBtnText)) {
            binding.btThink.setText(dismissBtnText);
        }

        if (!TextUtils.isEmpty(confirmBtnText)) {
            binding.btExit.setText(confirmBtnText);
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupMediaExitPromptBinding binding = PopupMediaExitPromptBinding.bind(contentView);
        binding.btThink.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Dismissal happens before confirm, so the callback runs with the prompt already
                // closed.
                dismiss();
                confirm();
            }
        });
        binding.btExit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    public abstract void confirm();
}
