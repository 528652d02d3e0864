package com.draratro.playmemories.mobile.camera.liveview.frameInfo;

/** What a live view frame marks (EeImage reads it from the frame information). */
public enum EnumFrameInfoCategory {
    Invalid,
    Contrast,
    PhaseDetection,
    SurfacePhaseDetection,
    Face,
    Tracking,
    Unknown
}
