package com.draratro.playmemories.mobile.analytics.app;

/**
 * How the connection to a camera was started.
 */
public enum EnumConnectionMethodType {
    Manual,
    QR,
    NFC
}
