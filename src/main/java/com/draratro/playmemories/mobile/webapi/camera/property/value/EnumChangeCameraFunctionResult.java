/*
 * Parses the result string of a camera function change by exact constant name, so "Success" parses
 * but "success" takes the exception path and yields Unknown, while blank input gives Empty.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;

public enum EnumChangeCameraFunctionResult {
    Unknown,
    Empty,
    Success,
    Failure;

    public static EnumChangeCameraFunctionResult parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        try {
            return valueOf(string);
        } catch (IllegalArgumentException unused) {
            Assertions2.shouldNeverReachHere();
            return Unknown;
        }
    }
}
