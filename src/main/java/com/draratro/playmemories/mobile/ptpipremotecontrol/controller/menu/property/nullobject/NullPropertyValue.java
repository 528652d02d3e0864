/*
 * Lets code that needs an IPropertyValue hold a placeholder rather than a null reference, so
 * reading it never needs a null check.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * A value that holds nothing: 0 and null.
 */
public final class NullPropertyValue implements IPropertyValue {
    @Override
    public final int integerValue() {
        return 0;
    }

    @Override
    public final Object objectValue() {
        return null;
    }
}
