package com.draratro.playmemories.mobile.camera.ptpip;

/**
 * What a PTP-IP camera is set to shoot, as its exposure program tells: high frame rate movies
 * (being set up, or standing by to record), movies, or anything else.
 */
public enum EnumShootingState {
    Unknown,
    HFRSetting,
    HFRStandby,
    MovieNotRecording;

    public final boolean isMovieMode() {
        return this == MovieNotRecording;
    }
}
