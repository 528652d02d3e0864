package com.draratro.playmemories.mobile.common.device;

import com.draratro.playmemories.mobile.camera.EnumControlModel;

/**
 * Told by SsdpUtil of each camera found on the network, and of a camera that no longer answers.
 */
public interface ISsdpUtilCallback {
    void cameraFound(EnumControlModel controlModel, DeviceDescription deviceDescription);

    void cameraMissing(String macAddress);
}
