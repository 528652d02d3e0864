/*
 * Told which app-level property changed state on a key.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;

public interface IPropertyStateListener {
    void onStateChanged(EnumAppProperty enumAppProperty);
}
