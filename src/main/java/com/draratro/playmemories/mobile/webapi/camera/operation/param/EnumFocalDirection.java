package com.draratro.playmemories.mobile.webapi.camera.operation.param;

/**
 * Constant names are the strings sent to the camera, through toString.
 */
public enum EnumFocalDirection {
    Unknown
}
