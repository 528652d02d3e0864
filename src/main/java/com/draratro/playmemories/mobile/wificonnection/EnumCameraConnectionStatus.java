package com.draratro.playmemories.mobile.wificonnection;

/**
 * The state of the Wi-Fi link to the camera. WifiControlUtil matches on the ordinals: 0 Connected, 1 Disconnected.
 */
public enum EnumCameraConnectionStatus {
    Connected,
    Disconnected
}
