/*
 * Shows the last modal guide dialog, which makes the user tick an acknowledgement before
 * confirming. The dotted content lines are rebuilt from the layout text, and the acknowledgement
 * view's selected state acts as the checkbox. That state decides whether the confirm button is
 * enabled. Confirming dismisses the popup and then calls the subclass's onConfirm.
 */
package com.dalbelia.basemodule.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.databinding.PopupCameraSpeed3Binding;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.utils.TypefaceHelper;

import razerdp.basepopup.BasePopupWindow;

public abstract class CameraSpeed3Popup extends BasePopupWindow {

    public CameraSpeed3Popup(Context context) {
        super(context);
        setContentView(R.layout.popup_camera_speed3);
        setOutSideDismiss(false);
        // Neither outside taps nor the back key close it, so the user cannot skip the
        // acknowledgement by leaving.
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupCameraSpeed3Binding binding = PopupCameraSpeed3Binding.bind(contentView);
        binding.tvOrder5.setTypeface(TypefaceHelper.getInstance().getYouSheBiaoTiHei());
        binding.tvContent31.setText(buildDotText(binding.tvContent31.getText().toString()));
        binding.tvContent32.setText(buildDotText(binding.tvContent32.getText().toString()));
        binding.tvContent33.setText(buildDotText(binding.tvContent33.getText().toString()));
        binding.tvKnowCheckBox.setOnClickListener(v -> {
            // The selected flag holds the tick state: each click flips it and copies it onto the
            // confirm button's enabled state.
            binding.tvKnowCheckBox.setSelected(!binding.tvKnowCheckBox.isSelected());
            binding.tvConfirm.setEnabled(binding.tvKnowCheckBox.isSelected());
        });
        // Confirm starts disabled to match the unselected tick, so the first click on the tick is
        // what enables it.
        binding.tvConfirm.setEnabled(false);
        binding.tvConfirm.setOnClickListener(v -> {
            // The handler checks the tick again rather than relying on the enabled state alone,
            // and shows a prompt toast instead of closing when the tick is not set.
            if (!binding.tvKnowCheckBox.isSelected()) {
                ToastUtil.showToast(LazyUtils.getString(R.string.speed_prompt_yet_finish));
            } else {
                dismiss();
                onConfirm();
            }
        });
    }

    /**
     * Puts the dot drawable in front of the content in the same way as the other guide popups;
     * with no context or drawable, the word dot shows as plain text.
     */
    private SpannableStringBuilder buildDotText(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder("dot")
                .append(" ").append(content);
        Drawable drawable = null;
        if (getContext() != null) {
            //获取drawable
            drawable = AppCompatResources.getDrawable(getContext(), R.drawable.dot_blue_hand_3);
            // 设置显示边界
            if (drawable != null) {
                drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
            }
        }
        if (drawable != null) {
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public abstract void onConfirm();
}
