/*
 * Popup that shows the camera's current high-resolution shutter speed and its min/max bounds, read
 * from SonyAggregatorApi rather than from the enum passed in. The passed mode only decides two
 * things: whether the display is filled at creation (when it is an
 * EnumHighResolutionShutterSpeed), and, when it is null, that the buttons are never wired. The
 * minus and plus buttons only call the subclass's minusOrPlus. The display changes only when
 * creation or refreshUi re-reads the property.
 */
package com.dalbelia.sonycamera.cameracontrol.widget;

import android.content.Context;
import android.view.View;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.PopCameraControlHighShutterSpeedBinding;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionShutterSpeed;
import com.dalbelia.basemodule.utils.LogUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * @describe:  高速快门模式弹窗
 */

public abstract class CameraControlHighShutterSpeedPop extends BasePopupWindow {
    private final String title;
    private DevicePropInfoDataset devicePropInfoDataset;
    PopCameraControlHighShutterSpeedBinding binding;
    private AbstractEnumMode abstractEnumMode;

    public CameraControlHighShutterSpeedPop(Context context, String title, AbstractEnumMode abstractEnumMode) {
        super(context);
        this.title = title;
        this.abstractEnumMode = abstractEnumMode;
        setContentView(R.layout.pop_camera_control_high_shutter_speed);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopCameraControlHighShutterSpeedBinding.bind(contentView);
        binding.titleTv.setText(title);
        binding.closeImv.setOnClickListener(v -> dismiss());
        if (abstractEnumMode == null) return;
        if (abstractEnumMode instanceof EnumHighResolutionShutterSpeed) {
            updateTvValue();
        }
        binding.minusImv.setOnClickListener(v -> minusOrPlus(false));
        binding.addImv.setOnClickListener(v -> minusOrPlus(true));
    }


    private void updateTvValue() {
        // The dataset is fetched fresh on every call, so refreshUi reflects whatever the API holds
        // at that moment; a null result leaves the views as they were.
        devicePropInfoDataset = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(EnumDevicePropCode.HighResolutionShutterSpeed);
        if (devicePropInfoDataset == null) return;
        LogUtils.showLog("HighResolutionShutterSpeed", "max:::" + EnumHighResolutionShutterSpeed.getString(devicePropInfoDataset.mMaxValue) + " min:::" + EnumHighResolutionShutterSpeed.getString(devicePropInfoDataset.mMinValue) + "  current:::" + EnumHighResolutionShutterSpeed.getString(devicePropInfoDataset.mCurrentValue));
        try {
            binding.seekbar.setVisibility(View.INVISIBLE);
            float min = Float.parseFloat(EnumHighResolutionShutterSpeed.getString(devicePropInfoDataset.mMinValue));
            float max = Float.parseFloat(EnumHighResolutionShutterSpeed.getString(devicePropInfoDataset.mMaxValue));
            float current = Float.parseFloat(EnumHighResolutionShutterSpeed.getString(devicePropInfoDataset.mCurrentValue));
            // Progress is measured from the max value over the range min - max. If min parses to
            // 10, max to 2 and current to 5, the bar gets a maximum of 8 and progress 3; the int
            // casts drop any fraction.
            int maxProgress = (int) (min - max);
            binding.seekbar.setMax(maxProgress);
            int currentProgress = (int) (current - max);
            binding.seekbar.setProgress(currentProgress);
            // Plus is disabled when the current value equals the minimum, and minus when it equals
            // the maximum. This matches the bar, where the max value sits at progress zero.
            binding.addImv.setEnabled(devicePropInfoDataset.mCurrentValue != devicePropInfoDataset.mMinValue);
            binding.minusImv.setEnabled(devicePropInfoDataset.mCurrentValue != devicePropInfoDataset.mMaxValue);
            binding.currentTv.setText(EnumHighResolutionShutterSpeed.getString(devicePropInfoDataset.mCurrentValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshUi() {
        updateTvValue();
    }

    public abstract void minusOrPlus(boolean isPlus);
}
