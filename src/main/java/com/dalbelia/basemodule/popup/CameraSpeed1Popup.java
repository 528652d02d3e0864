/*
 * Shows a modal guide dialog in which each content line from the layout gets a leading dot image
 * and the two order labels get the custom typeface. The constructor sets the layout and blocks
 * outside-tap and back-key dismissal, so only the confirm button closes it. onViewCreated reads
 * each text back from the inflated layout and rewrites it through buildDotText. Confirming
 * dismisses the popup and then hands control to the subclass's onConfirm.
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
import com.dalbelia.basemodule.databinding.PopupCameraSpeed1Binding;
import com.dalbelia.basemodule.utils.TypefaceHelper;

import razerdp.basepopup.BasePopupWindow;

public abstract class CameraSpeed1Popup extends BasePopupWindow {

    public CameraSpeed1Popup(Context context) {
        super(context);
        setContentView(R.layout.popup_camera_speed1);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupCameraSpeed1Binding binding = PopupCameraSpeed1Binding.bind(contentView);
        // Each line takes the text already set in the layout and replaces it with the dotted
        // version, so editing the layout string changes the content while the dot stays.
        binding.tvContent1.setText(buildDotText(binding.tvContent1.getText().toString()));
        binding.tvContent2.setText(buildDotText(binding.tvContent2.getText().toString()));
        binding.tvContent3.setText(buildDotText(binding.tvContent3.getText().toString()));
        binding.tvContent21.setText(buildDotText(binding.tvContent21.getText().toString()));
        binding.tvContent22.setText(buildDotText(binding.tvContent22.getText().toString()));
        binding.tvContent23.setText(buildDotText(binding.tvContent23.getText().toString()));
        binding.tvOrder1.setTypeface(TypefaceHelper.getInstance().getYouSheBiaoTiHei());
        binding.tvOrder2.setTypeface(TypefaceHelper.getInstance().getYouSheBiaoTiHei());
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
    }

    /**
     * Builds "dot " followed by the content and covers the first three characters with the dot
     * drawable. For content "Hold still" the text is "dot Hold still", and the image span runs
     * over indexes 0 to 3, leaving the space as a gap. With no context, or if the drawable cannot
     * be loaded, the literal word dot stays visible.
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
                // ImageSpan sizes and draws the drawable from its bounds, so without these
                // intrinsic bounds the dot would take no space.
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
