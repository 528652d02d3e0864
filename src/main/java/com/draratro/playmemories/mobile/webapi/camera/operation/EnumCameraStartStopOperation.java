package com.draratro.playmemories.mobile.webapi.camera.operation;

/**
 * The start/stop operations a camera offers through the web API.
 */
public enum EnumCameraStartStopOperation {
    IntervalStillRec,
    MovieRec,
    AudioRec,
    HalfPressShutter,
    ContShooting,
    TrackingFocus,
    LoopRec,
    BulbShooting,
    SuperSlowRecStandby,
    SuperSlowRecRecording
}
