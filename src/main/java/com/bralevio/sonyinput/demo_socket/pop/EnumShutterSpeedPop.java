/*
 * Offers one-step changes to a high-resolution shutter speed in a centred popup. On creation it
 * shows the value's string and enables the minus and plus buttons by comparing the cached device
 * property's current value with its limits. Either button passes its direction to the subclass's
 * minusOrPlus and then dismisses. If the given value is not a high-resolution shutter speed, the
 * popup dismisses itself during onCreate.
 */
package com.bralevio.sonyinput.demo_socket.pop;

import android.content.Context;
import android.view.View;

import com.bralevio.sonyinput.R;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.databinding.PopLayoutEnumShutterSpeedBinding;
import com.lxj.xpopup.core.CenterPopupView;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionShutterSpeed;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public abstract class EnumShutterSpeedPop extends CenterPopupView {
    PopLayoutEnumShutterSpeedBinding binding;
    private String title;
    /**
     * Only an EnumHighResolutionShutterSpeed keeps the popup open; any other subclass makes
     * onCreate dismiss it.
     */
    private AbstractEnumMode abstractEnumMode;

    public EnumShutterSpeedPop(Context context, String title, AbstractEnumMode abstractEnumMode) {
        super(context);
        this.title = title;
        this.abstractEnumMode = abstractEnumMode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_layout_enum_shutter_speed;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopLayoutEnumShutterSpeedBinding.bind(contentView);
        binding.titleTv.setText(title);
        if (abstractEnumMode instanceof EnumHighResolutionShutterSpeed) {
            binding.tv.setText(((EnumHighResolutionShutterSpeed) abstractEnumMode).mString);
            // Looks up the property in the SonySocketApi singleton's cache; if there is no entry,
            // both buttons keep the enabled state the layout gives them.
            DevicePropInfoDataset dataset = SonySocketApi.getInstance().cachedLinkedHashMap.get(EnumDevicePropCode.HighResolutionShutterSpeed);
            if (dataset != null) {
                // Minus is turned off when the current value equals mMaxValue, and plus when it
                // equals mMinValue.
                binding.minusBtn.setEnabled(dataset.mCurrentValue != dataset.mMaxValue);
                binding.plusBtn.setEnabled(dataset.mCurrentValue != dataset.mMinValue);
            }
        } else
            dismiss();
        binding.minusBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                minusOrPlus(false);
                dismiss();
            }
        });
        binding.plusBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                minusOrPlus(true);
                dismiss();
            }
        });

    }

    /**
     * Receives true for the plus button and false for minus; the popup dismisses itself right
     * after the call.
     */
    public abstract void minusOrPlus(boolean plus);
}
