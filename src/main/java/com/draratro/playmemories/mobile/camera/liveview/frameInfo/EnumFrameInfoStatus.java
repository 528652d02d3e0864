package com.draratro.playmemories.mobile.camera.liveview.frameInfo;

/** The state of a live view frame (EeImage reads it from the frame information). */
public enum EnumFrameInfoStatus {
    Invalid,
    Normal,
    Main,
    Sub,
    Focused,
    Smile,
    Registered,
    Range,
    Unknown
}
