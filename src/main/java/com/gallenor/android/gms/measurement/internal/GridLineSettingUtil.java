/*
 * Reads the stored grid-line preference and turns its integer back into the EnumGridLine constant
 * with the same mValue. If no constant matches, it reports an unreachable case and returns
 * Unknown.
 */
package com.gallenor.android.gms.measurement.internal;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline.EnumGridLine;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class GridLineSettingUtil {
    public static final GridLineSettingUtil instance = new GridLineSettingUtil();

    public static EnumGridLine getGridLineSetting() {
        // The first argument is the default, so an unset preference resolves to the constant whose
        // mValue is 0.
        int value = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).getInt(0, EnumSharedPreference.GridLine);
        // The scan takes the first match, so if two constants shared an mValue, the one declared
        // first would win.
        for (EnumGridLine setting : EnumGridLine.values()) {
            if (setting.mValue == value) {
                return setting;
            }
        }
        Assertions2.shouldNeverReachHere();
        return EnumGridLine.Unknown;
    }
}
