/*
 * Receives the results of IPropertyKey reads and writes; a successful read also delivers the
 * candidate values, and a failed write reports a BaseCamera instead of the key.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;

public interface IPropertyKeyCallback {
    void getValueFailed(IPropertyKey iPropertyKey);

    void getValueSucceeded(IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr);

    void setValueFailed(BaseCamera baseCamera);

    void setValueSucceeded(IPropertyKey iPropertyKey, IPropertyValue iPropertyValue);
}
