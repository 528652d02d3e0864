package com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff;

public enum EnumShootingFromPowerOff {
    Unknown;
}
