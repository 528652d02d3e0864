/*
 * Two-valued property value for emphasized recording display, exposing Off as 0 and On as 1
 * through integerValue.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.emphasizedrecdisplay;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public enum EnumEmphasizedRecDisplay implements IPropertyValue {
    Off(0),
    On(1);
    
    public final int value;

    private EnumEmphasizedRecDisplay(int value) {
        this.value = value;
    }

    public final int integerValue() {
        return this.value;
    }

    /**
     * Gives no object form; only integerValue carries this constant's number.
     */
    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }
}
