package com.draratro.playmemories.mobile.webapi.camera.event.param.tracking;

public enum EnumTrackingFocusStatus {
    Unknown;
}
