package com.draratro.playmemories.mobile.wifi.control;

/**
 * The states of WifiControlUtil. It and its callers branch on the ordinals (1 Inactive, 2 Idle,
 * 3 SearchingTouchedCamera, 4 Connecting, 5 Connected, 6 Disconnecting, 7 Unauthenticated,
 * 8 AuthenticationError); keep the order.
 */
public enum EnumWifiControlState {
    NotInitialized,
    Inactive,
    Idle,
    SearchingTouchedCamera,
    Connecting,
    Connected,
    Disconnecting,
    Unauthenticated,
    AuthenticationError,
    TetheringEnabled;

    public boolean isConnected() {
        return this == Connected;
    }
}
