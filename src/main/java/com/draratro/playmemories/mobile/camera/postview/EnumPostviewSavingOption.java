package com.draratro.playmemories.mobile.camera.postview;

/**
 * Whether postview images are saved; mValue is what the setting stores (Unknown matches nothing
 * stored).
 */
public enum EnumPostviewSavingOption {
    Unknown(-1),
    Off(0),
    On(1);

    public final int mValue;

    EnumPostviewSavingOption(final int value) {
        mValue = value;
    }
}
