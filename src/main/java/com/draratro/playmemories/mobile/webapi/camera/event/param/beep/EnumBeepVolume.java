package com.draratro.playmemories.mobile.webapi.camera.event.param.beep;

public enum EnumBeepVolume {
    Unknown;
}
