/*
 * Remote playback types. parse maps null or empty text to Empty and an exact constant name to
 * itself; any other text goes to Unknown after shouldNeverReachHere is called.
 */
package com.draratro.playmemories.mobile.webapi.content.operation.result;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;

public enum EnumRemotePlayType {
    Unknown,
    Empty,
    simpleStreaming;

    public static EnumRemotePlayType parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return Empty;
        }
        try {
            return valueOf(str);
        } catch (IllegalArgumentException e) {
            Assertions2.shouldNeverReachHere();
            return Unknown;
        }
    }
}
