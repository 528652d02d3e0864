package com.draratro.playmemories.mobile.wificonnection;

/**
 * Why the Wi-Fi link to the camera changed. WifiControlUtil matches on the ordinals: 1 Unauthenticated,
 * 2 AuthenticationError, 3 TimeoutError, 7 WifiOffError; keep the order.
 */
public enum EnumErrorReason {
    NoError,
    Unauthenticated,
    AuthenticationError,
    TimeoutError,
    NetworkNotFound,
    ConnectionFailed,
    Cancelled,
    WifiOffError
}
