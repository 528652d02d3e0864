package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;

/**
 * Told when a camera property's state (its availability or value) has changed.
 */
public interface IPropertyStateListener {
    void onStateChanged(BaseCamera camera, IPropertyKey property);
}
