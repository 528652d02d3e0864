package com.draratro.playmemories.mobile.webapi.content.event.param;

/**
 * The streaming status the camera reports; constant names are its strings.
 */
public enum EnumStreamingStatus {
    Unknown,
    idle,
    started,
    paused
}
