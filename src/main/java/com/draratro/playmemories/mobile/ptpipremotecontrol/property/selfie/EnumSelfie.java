package com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * Whether the live view is shown mirrored, as for a selfie.
 */
public enum EnumSelfie implements IPropertyValue {
    Off,
    On;

    @Override
    public final int integerValue() {
        return ordinal();
    }

    @Override
    public final Object objectValue() {
        return this;
    }
}
