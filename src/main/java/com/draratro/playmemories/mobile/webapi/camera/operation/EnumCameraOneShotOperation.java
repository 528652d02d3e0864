package com.draratro.playmemories.mobile.webapi.camera.operation;

public enum EnumCameraOneShotOperation {
    Unknown;
}
