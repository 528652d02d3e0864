/*
 * Contract for one camera property: it says whether the value can be read or written and exposes
 * the device property code and display-string list type. It reads or writes the value with results
 * delivered to a callback, and it registers listeners for state changes.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

public interface IPropertyKey {
    void addListener(IPropertyStateListener iPropertyStateListener);

    boolean canGetValue();

    boolean canSetValue();

    IPropertyValue getCurrentValue();

    EnumDevicePropCode getDevicePropCode();

    EnumDisplayStringListType getDisplayStringListType();

    void getValue(IPropertyKeyCallback iPropertyKeyCallback);

    IPropertyValue[] getValueCandidate();

    void removeListener(IPropertyStateListener iPropertyStateListener);

    void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue);

    /**
     * This raw-bytes overload reports to AbstractProperty.PropertyKeyCallback, not to the
     * IPropertyKeyCallback used by the overload above.
     */
    void setValue(AbstractProperty.PropertyKeyCallback propertyKeyCallback, byte[] bArr);
}
