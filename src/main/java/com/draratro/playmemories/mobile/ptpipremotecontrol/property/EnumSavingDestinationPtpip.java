/*
 * Saving destination choices as a property value type. Both IPropertyValue accessors call
 * Assertions2.notImplemented and return 0 or null, so only the constant's identity distinguishes
 * the choices.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public enum EnumSavingDestinationPtpip implements IPropertyValue {
    Unknown,
    Default,
    StorageAccessFramework,
    MediaCollectionExternal;

    @Override
    public final int integerValue() {
        Assertions2.notImplemented();
        return 0;
    }

    @Override
    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }
}
