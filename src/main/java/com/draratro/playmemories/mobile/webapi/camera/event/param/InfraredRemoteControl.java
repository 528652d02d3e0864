package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * InfraredRemoteControl as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class InfraredRemoteControl {
    public final IPropertyValue mCurrentInfraredRemoteControl;
    public final IPropertyValue[] mAvailableInfraredRemoteControl;

    public InfraredRemoteControl(IPropertyValue current, IPropertyValue[] available) {
        this.mCurrentInfraredRemoteControl = current;
        this.mAvailableInfraredRemoteControl = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public InfraredRemoteControl(String current, String[] candidates) {
        this.mCurrentInfraredRemoteControl = ArbitraryString.create(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableInfraredRemoteControl = new IPropertyValue[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableInfraredRemoteControl[i] = ArbitraryString.create(candidates[i]);
        }
    }
}
