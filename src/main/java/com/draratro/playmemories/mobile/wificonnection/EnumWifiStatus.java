package com.draratro.playmemories.mobile.wificonnection;

/**
 * The status a saved network had before the app touched it, restored by ConnectionObserver.destroy.
 */
public enum EnumWifiStatus {
    Current,
    Disable
}
