package com.draratro.playmemories.mobile.analytics.connectlog;

/**
 * How a logged connection attempt was started.
 */
public enum EnumConnectType {
    Default,
    NFC
}
