package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Told once a property was read or written on every camera of a group.
 */
public interface ICameraPropertyAggregatorCallback {
    void getValueCompletelySucceeded(IPropertyKey property, IPropertyValue currentValue, IPropertyValue[] valueCandidate);

    void moreThanOneGetValueFailed(IPropertyKey property);

    void setValueCompletelySucceeded(IPropertyKey property);

    void moreThanOneSetValueFailed();
}
