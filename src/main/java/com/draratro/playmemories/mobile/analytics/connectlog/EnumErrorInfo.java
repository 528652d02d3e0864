package com.draratro.playmemories.mobile.analytics.connectlog;

/**
 * What went wrong in a logged connection attempt.
 */
public enum EnumErrorInfo {
    Default
}
