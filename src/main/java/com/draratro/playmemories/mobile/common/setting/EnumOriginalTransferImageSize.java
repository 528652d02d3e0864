package com.draratro.playmemories.mobile.common.setting;

import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

/**
 * Which original files are imported when stills are imported at their original size. The order
 * counts: copy code branches on the ordinals (0 the jpeg, 1 the raw, 2 both).
 */
public enum EnumOriginalTransferImageSize {
    Jpeg,
    Raw,
    RawAndJpeg;

    /** The choice the user saved; Jpeg until a choice is saved. */
    public static EnumOriginalTransferImageSize readImageSize() {
        final int ordinal = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance)
                .getInt(Jpeg.ordinal(), EnumSharedPreference.OriginalTransferImageSize);
        final EnumOriginalTransferImageSize[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : Jpeg;
    }
}
