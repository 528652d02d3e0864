package com.draratro.playmemories.mobile.webapi.camera.event.param.focus;

public enum EnumFocusStatus {
    Unknown;
}
