/*
 * Non-cancellable prompt popup that shows three instruction lines with inline icons and waits for
 * the user to confirm. The text drawables are built from string resources. The literal placeholder
 * words "dot" and "icon" reserve the characters that ImageSpans replace. Subclasses implement
 * onDismiss, which runs on confirm just before the popup closes.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupCameraInputPromptBinding;
import com.dalbelia.basemodule.utils.LazyUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 输入ssid和密码提醒
 */
public abstract class CameraInputPromptPopup extends BasePopupWindow {
    public CameraInputPromptPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_camera_input_prompt);
        // Outside taps and the back key are both disabled, so only the confirm button closes the
        // popup.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupCameraInputPromptBinding binding = PopupCameraInputPromptBinding.bind(contentView);
        binding.tvContent1.setText(buildDotText(LazyUtils.getString(R.string.input_prompt_desc2)));
        binding.tvContent2.setText(buildDotText(LazyUtils.getString(R.string.input_prompt_desc3)));
        binding.tvContent3.setText(buildSpanText());
        // Dismiss animations are cleared so the popup closes at once.
        setDismissAnimation(null);
        setDismissAnimator(null);
        binding.tvConfirm.setOnClickListener(view -> {
            // The subclass hook runs first, then the dismiss is posted so it happens after this
            // click event has been handled.
            onDismiss(contentView);
            view.post(this::dismiss);
        });
    }

    /**
     * Builds "dot " plus the text and puts the blue dot drawable over characters 0 to 3. When no
     * context or drawable is available, the word "dot" stays visible.
     */
    private SpannableStringBuilder buildDotText(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("dot").append(" ").append(text);
        Drawable drawable = null;
        if (getContext() != null) {
            drawable = AppCompatResources.getDrawable(getContext(), R.drawable.dot_blue_hand_3);
            if (drawable != null) {
                // An ImageSpan needs drawable bounds; the drawable's intrinsic size is used.
                drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
            }
        }
        if (drawable != null) {
            spannableStringBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    /**
     * Lays out "dot" + qrCode + "icon" + ssid text. The dot image covers 0 to 3 and the scan image
     * covers the four "icon" characters. For example, a qrCode of length 5 puts the icon span at 8
     * to 12.
     */
    private SpannableStringBuilder buildSpanText() {
        String qrCode = LazyUtils.getString(R.string.input_dot_qrcode);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("dot").append(qrCode).append("icon").append(LazyUtils.getString(R.string.input_dot_ssid));
        Drawable drawable = null;
        if (getContext() != null) {
            drawable = AppCompatResources.getDrawable(getContext(), R.drawable.dot_blue_hand_3);
            if (drawable != null) {
                drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
            }
        }
        if (drawable != null) {
            spannableStringBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Reset so that a failed scan-icon lookup cannot reuse the dot drawable.
        drawable = null;
        if (getContext() != null) {
            drawable = AppCompatResources.getDrawable(getContext(), R.mipmap.head_scan);
            if (drawable != null) {
                drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
            }
        }
        if (drawable != null) {
            spannableStringBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 3 + qrCode.length(), 3 + qrCode.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * Called with the content view when confirm is tapped, before the popup is dismissed.
     */
    public abstract void onDismiss(View view);
}
