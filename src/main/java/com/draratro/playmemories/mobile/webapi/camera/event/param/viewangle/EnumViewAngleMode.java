package com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle;

public enum EnumViewAngleMode {
    Unknown;
}
