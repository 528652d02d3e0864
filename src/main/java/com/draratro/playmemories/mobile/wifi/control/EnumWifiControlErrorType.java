package com.draratro.playmemories.mobile.wifi.control;

/**
 * The error WifiControlUtil reports with onConnectionError.
 */
public enum EnumWifiControlErrorType {
    OK,
    ConnectionTimeOut,
    NoWifiConfiguration,
    ErrorAuthenticating,
    WifiOff
}
