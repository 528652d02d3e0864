package com.draratro.playmemories.mobile.webapi.camera.event.param.lamp;

public enum EnumLampMode {
    Unknown;
}
