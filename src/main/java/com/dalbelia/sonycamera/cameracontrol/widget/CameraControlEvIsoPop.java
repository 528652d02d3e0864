/*
 * Popup that lets the user step through a list of enum values with a seek bar and minus/plus
 * buttons, showing the chosen value's text. The constructor stores the list and a starting index
 * clamped to at least zero. onViewCreated wires the views, may reverse the list, and syncs the
 * bar. Every path that changes index ends in updateTvValue, which reads list.get(index) and passes
 * that value to the subclass's submit.
 */
package com.dalbelia.sonycamera.cameracontrol.widget;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.PopCameraControlEvIsoSettingBinding;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;

import java.util.Collections;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @describe:曝光补偿  ISO弹窗
 */

public abstract class CameraControlEvIsoPop extends BasePopupWindow {
    private final Context context;
    private final String title;
    private List<AbstractEnumMode> list;
    private int index;
    PopCameraControlEvIsoSettingBinding binding;

    public CameraControlEvIsoPop(Context context, String title, List<AbstractEnumMode> list, int index) {
        super(context);
        this.context = context;
        this.title = title;
        this.list = list;
        this.index = Math.max(0, index);
        setContentView(R.layout.pop_camera_control_ev_iso_setting);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopCameraControlEvIsoSettingBinding.bind(contentView);
        binding.titleTv.setText(title);
        binding.closeImv.setOnClickListener(v -> dismiss());
        if (list == null || list.size() == 0) {
            return;
        }
        // Exposure bias lists are reversed in place, which also reorders the caller's list. The
        // index is mirrored so it still points at the same element: with five entries, index 1
        // becomes 5 - 1 - 1 = 3.
        if (list.get(0) instanceof EnumExposureBiasCompensation) {
            Collections.reverse(list);
            index = list.size() - 1 - index;
        }
        binding.seekbar.setMax(list.size());
        binding.minTv.setText(SonyAggregatorApi.getInstance().getTypeStrByEnum(list.get(0)));
        binding.maxTv.setText(SonyAggregatorApi.getInstance().getTypeStrByEnum(list.get(list.size() - 1)));
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's maximum is list.size(), one past the last index, so a drag to the far
                // end is clamped back to the last element.
                index = Math.min(seekBar.getProgress(), list.size() - 1);
                updateTvValue();
            }
        });
        binding.seekbar.setProgress(Math.max(0, index));
        // This runs submit for the starting value as soon as the view is created, not only after
        // user input.
        updateTvValue();
        binding.minusImv.setOnClickListener(v -> {
            index--;
            index = Math.max(0, index);
            binding.seekbar.setProgress(index);
            updateTvValue();
        });
        binding.addImv.setOnClickListener(v -> {
            index++;
            index = Math.min(list.size() - 1, index);
            binding.seekbar.setProgress(index);
            updateTvValue();
        });
    }


    private void updateTvValue() {
        binding.currentTv.setText(SonyAggregatorApi.getInstance().getTypeStrByEnum(list.get(index)));
        submit(list.get(index));
    }

    public abstract void submit(AbstractEnumMode enumMode);
}
