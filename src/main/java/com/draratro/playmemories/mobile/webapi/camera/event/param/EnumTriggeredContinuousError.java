package com.draratro.playmemories.mobile.webapi.camera.event.param;

public enum EnumTriggeredContinuousError {
    Unknown;
}
