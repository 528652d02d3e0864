package com.draratro.playmemories.mobile.camera.liveview;

/**
 * The live view size asked of a web API camera: its standard stream, or the first (largest) size
 * it offers.
 */
public enum EnumLiveviewQuality {
    Standard,
    Quality
}
