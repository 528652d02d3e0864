package com.draratro.playmemories.mobile.wificonnection;

/**
 * What restores the phone's own Wi-Fi once the camera is left; ConnectionObserver holds one.
 */
public interface IWifiRestoreAction {
}
