package com.draratro.playmemories.mobile.wificonnection;

import java.util.ArrayList;

/**
 * Told by ConnectionObserver of Wi-Fi, airplane mode, scan and network changes.
 */
public interface IConnectionObserverCallback {
    void onAirplaneModeEnabled();

    void onAirplaneModeDisabled();

    void onWifiEnabled();

    void onWifiDisabled();

    void onScanResultsAvailable(ArrayList<String> ssids);

    void onConnected();

    void onDisconnected();
}
