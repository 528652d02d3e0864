package com.draratro.playmemories.mobile.webapi.content.event.param;

/**
 * Why the streaming status changed, as the camera names it.
 */
public enum EnumStreamingStatusFactor {
    Unknown
}
