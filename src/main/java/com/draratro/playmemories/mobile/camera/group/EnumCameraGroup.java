package com.draratro.playmemories.mobile.camera.group;

/**
 * The groups cameras are kept in; All holds every connected camera.
 */
public enum EnumCameraGroup {
    All
}
