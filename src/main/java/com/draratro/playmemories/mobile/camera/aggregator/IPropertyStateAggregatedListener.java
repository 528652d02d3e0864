package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

/**
 * Told, on the UI thread, that a property changed on at least one camera of the group.
 */
public interface IPropertyStateAggregatedListener {
    void onMoreThanOneStateChanged(IPropertyKey property);
}
