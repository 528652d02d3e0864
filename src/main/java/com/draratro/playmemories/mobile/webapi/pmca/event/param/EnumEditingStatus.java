package com.draratro.playmemories.mobile.webapi.pmca.event.param;

public enum EnumEditingStatus {
    Unknown;
}
