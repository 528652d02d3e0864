package com.draratro.playmemories.mobile.webapi.camera.event.param.interval;

public enum EnumIntervalAutoExposure {
    Unknown;
}
