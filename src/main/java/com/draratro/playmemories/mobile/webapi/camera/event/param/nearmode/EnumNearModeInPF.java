package com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode;

public enum EnumNearModeInPF {
    Unknown;
}
