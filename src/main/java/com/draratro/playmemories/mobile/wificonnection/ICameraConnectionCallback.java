package com.draratro.playmemories.mobile.wificonnection;

/**
 * Told of each change of the Wi-Fi link to the camera.
 */
public interface ICameraConnectionCallback {
    void onStatusChanged(EnumCameraConnectionStatus status, EnumErrorReason reason);
}
