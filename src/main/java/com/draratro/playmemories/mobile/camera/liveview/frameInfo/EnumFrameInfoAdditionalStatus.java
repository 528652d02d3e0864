package com.draratro.playmemories.mobile.camera.liveview.frameInfo;

/** The additional state of a live view frame (EeImage reads it from the frame information). */
public enum EnumFrameInfoAdditionalStatus {
    Invalid,
    Selected,
    LargeFrame,
    Unknown
}
