/*
 * Postview display time choices, each carrying the integer returned by integerValue. On holds
 * Integer.MAX_VALUE and Unknown holds -1, so the four values are distinct and ordered Unknown <
 * Off < For2Sec < On. objectValue is not implemented.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public enum EnumPostviewDisplayTime implements IPropertyValue {
    Unknown(-1),
    Off(0),
    For2Sec(2),
    On(Integer.MAX_VALUE);

    EnumPostviewDisplayTime(int value) {
        mValue = value;
    }

    @Override
    public final int integerValue() {
        return mValue;
    }

    @Override
    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }

    public int mValue;
}
