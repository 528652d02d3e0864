package com.draratro.playmemories.mobile.common.setting;

import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

/**
 * Size in which stills are imported. The order counts: copy code branches on the ordinals
 * (0 original, 1 two megapixels, 2 VGA).
 */
public enum EnumTransferImageSize {
    Original,
    TwoMegaPixels,
    Vga;

    /** The size the user chose; Original until a choice is saved. */
    public static EnumTransferImageSize readImageSize() {
        final int ordinal = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance)
                .getInt(Original.ordinal(), EnumSharedPreference.TransferImageSize);
        final EnumTransferImageSize[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : Original;
    }
}
