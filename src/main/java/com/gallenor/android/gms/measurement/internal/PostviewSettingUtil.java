/*
 * Reads two postview preferences, how long the postview is shown and whether it is saved. Each
 * stored integer is mapped back to its enum by matching mValue. The saving option's default
 * depends on whether the saving destination is writable, so the same unset preference can read as
 * On or Off. An unmatched value reports an unreachable case and returns Unknown.
 */
package com.gallenor.android.gms.measurement.internal;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class PostviewSettingUtil {
    public static final PostviewSettingUtil instance = new PostviewSettingUtil();
    public static PostviewSettingUtil mUtil;

    public static EnumPostviewDisplayTime getPostviewDisplayTime() {
        if (mUtil == null) {
            mUtil = new PostviewSettingUtil();
        }
        // When nothing is stored, 2 is used, and the constant whose mValue is 2 is returned.
        int value = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).getInt(2, EnumSharedPreference.Postview_DisplayTime);
        for (EnumPostviewDisplayTime option : EnumPostviewDisplayTime.values()) {
            if (option.mValue == value) {
                return option;
            }
        }
        Assertions2.shouldNeverReachHere();
        return EnumPostviewDisplayTime.Unknown;
    }

    public static EnumPostviewSavingOption getPostviewSavingOption() {
        if (mUtil == null) {
            mUtil = new PostviewSettingUtil();
        }
        SharedPreferenceReaderWriter preferences = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance);
        SavingDestinationSettingUtil.getInstance();
        // Saving defaults to on only when the destination is writable
        EnumPostviewSavingOption defaultOption = SavingDestinationSettingUtil.isWritable() ? EnumPostviewSavingOption.On : EnumPostviewSavingOption.Off;
        // A stored value overrides the writability-based default: a stored Off stays Off even when
        // the destination is writable.
        int value = preferences.getInt(defaultOption.mValue, EnumSharedPreference.Postview_SaveOption);
        for (EnumPostviewSavingOption option : EnumPostviewSavingOption.values()) {
            if (option.mValue == value) {
                return option;
            }
        }
        Assertions2.shouldNeverReachHere();
        return EnumPostviewSavingOption.Unknown;
    }
}
