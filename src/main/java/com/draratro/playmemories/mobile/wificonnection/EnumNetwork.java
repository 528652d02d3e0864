package com.draratro.playmemories.mobile.wificonnection;

/**
 * The network a connection is opened on: P2P is the camera's Wi-Fi.
 */
public enum EnumNetwork {
    P2P
}
