package com.draratro.playmemories.mobile.webapi.camera.event.param;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;

/**
 * The camera's status; constant names are the camera's strings, matched by valueOf.
 */
public enum EnumCameraStatus {
    Unknown,
    Empty,
    Error,
    NotReady,
    IDLE,
    ContentsTransfer,
    Streaming,
    Deleting,
    Editing;

    /**
     * Null or empty gives Empty; a string with no constant gives Unknown.
     */
    public static EnumCameraStatus parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        try {
            return valueOf(string);
        } catch (IllegalArgumentException e) {
            Assertions2.shouldNeverReachHere();
            return Unknown;
        }
    }

    /**
     * True while the camera is in its shooting mode, that is in none of the content modes
     * (transfer, streaming, deleting, editing) and its status is known.
     */
    public final boolean isRemoteShootingStatus() {
        switch (this) {
            case Unknown:
            case Empty:
            case ContentsTransfer:
            case Streaming:
            case Deleting:
            case Editing:
                return false;
            default:
                return true;
        }
    }

    /**
     * True for a status that records (its name ends in "Recording").
     */
    public final boolean isRecording() {
        return name().endsWith("Recording");
    }
}
