package com.bralevio.sonyinput.util.net;

/**
 * Kind of network the camera is reached over: P2P once the camera's Wi-Fi is joined.
 */
public enum NetworkEnum {
    NONE,
    P2P
}
