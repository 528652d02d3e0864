/*
 * Interface through which a property read or write reports back. A successful read carries the
 * value and its candidates, a successful write carries the value that was set, and each failure
 * carries an EnumErrorCode, always together with the camera and the key.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Outcome of reading or writing a camera property.
 */
public interface IPropertyKeyCallback {
    void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] candidates);

    void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode error);

    void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value);

    void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode error);
}
