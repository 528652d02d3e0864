package com.draratro.playmemories.mobile.webapi.camera.event.param;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;

/**
 * Constant names are the camera's strings, matched by valueOf.
 */
public enum EnumGpsStatus {
    Unknown,
    Empty;

    /**
     * Null or empty gives Empty; a string with no constant gives Unknown.
     */
    public static EnumGpsStatus parse(String string) {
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
}
