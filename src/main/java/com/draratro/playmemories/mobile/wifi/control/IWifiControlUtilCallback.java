package com.draratro.playmemories.mobile.wifi.control;

/**
 * Told by WifiControlUtil of its state changes, errors, scans and camera disconnects.
 */
public interface IWifiControlUtilCallback {
    void onCameraDisconnected(boolean notifyNfcLibrary);

    void onConnectionError(String ssid, EnumWifiControlErrorType errorType);

    void onConnectionStatusChanged(EnumWifiControlState oldState, EnumWifiControlState newState, String ssid);

    void onScanResultAvailable();
}
