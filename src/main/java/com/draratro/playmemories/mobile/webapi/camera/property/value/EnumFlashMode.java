/*
 * Flash modes whose lower-case constant names, such as slowSync and rearSync, are the camera
 * strings, matched through valueOf and printed back by toString. Blank input gives Empty, an
 * unrecognized name gives Unknown after a report through Assertions2, and comparison is by
 * identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumFlashMode implements IPropertyValue {
    Unknown,
    Empty,
    on,
    off,
    auto,
    slowSync,
    rearSync,
    wireless;

    public static EnumFlashMode parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        try {
            // valueOf is case-sensitive, so "SlowSync" misses slowSync, while the literal names
            // "Unknown" and "Empty" parse to those constants.
            return valueOf(string);
        } catch (IllegalArgumentException e) {
            Assertions2.shouldNeverReachHere();
            return Unknown;
        }
    }

    public final boolean booleanValue() {
        Assertions2.notImplemented();
        return false;
    }

    public final int integerValue() {
        Assertions2.notImplemented();
        return 0;
    }

    public final boolean isEqual(IPropertyValue iPropertyValue) {
        return this == iPropertyValue;
    }

    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }

    public final String toString() {
        return name();
    }
}
