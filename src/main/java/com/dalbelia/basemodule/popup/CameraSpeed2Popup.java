/*
 * Shows the second modal guide dialog, building every text line from string resources with a dot
 * image in front, and ending one line with a colored highlight phrase. As in the other guide
 * popups, outside taps and the back key are ignored. Only the confirm button closes it, and it
 * calls the subclass's onConfirm after dismissal.
 */
package com.dalbelia.basemodule.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.databinding.PopupCameraSpeed2Binding;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.TypefaceHelper;

import razerdp.basepopup.BasePopupWindow;

public abstract class CameraSpeed2Popup extends BasePopupWindow {

    public CameraSpeed2Popup(Context context) {
        super(context);
        setContentView(R.layout.popup_camera_speed2);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupCameraSpeed2Binding binding = PopupCameraSpeed2Binding.bind(contentView);
        binding.tvOrder3.setTypeface(TypefaceHelper.getInstance().getYouSheBiaoTiHei());
        binding.tvOrder4.setTypeface(TypefaceHelper.getInstance().getYouSheBiaoTiHei());
        // Unlike the first guide, these texts come from string resources, not from what the layout
        // holds, so whatever text the layout gives these views is overwritten.
        binding.tvContent31.setText(buildDotText(LazyUtils.getString(R.string.speed1_desc3)));
        binding.tvContent32.setText(buildDotText(LazyUtils.getString(R.string.speed2_desc1)));
        SpannableStringBuilder builder2 = buildDotText(LazyUtils.getString(R.string.speed2_desc2));
        String highlight = LazyUtils.getString(R.string.speed2_des3);
        // The highlight is appended straight after the description with no separator, so any
        // spacing has to live in the string resources.
        builder2.append(highlight);
        // The color span covers only the appended tail. If builder2 is 20 characters long after
        // appending a 5-character highlight, the span runs from 15 to 20, leaving the dot and the
        // description in their default color.
        builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#5887FF")), builder2.length() - highlight.length(), builder2.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvContent33.setText(builder2);
        binding.tvContent41.setText(buildDotText(LazyUtils.getString(R.string.speed2_desc4)));
        binding.tvContent42.setText(buildDotText(LazyUtils.getString(R.string.speed2_desc5)));
        binding.tvContent43.setText(buildDotText(LazyUtils.getString(R.string.speed2_desc6)));
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
    }

    /**
     * Same builder as in the other guide popups: the first three characters, the word dot, are
     * replaced by the dot drawable when it can be loaded, and otherwise they show as text.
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
                // Bounds are set to the intrinsic size because ImageSpan draws the drawable within
                // its bounds.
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
