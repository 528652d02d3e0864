package com.draratro.playmemories.mobile.webapi.content.event.param;

public enum EnumStreamingStatusFactor {
    Unknown;
}
