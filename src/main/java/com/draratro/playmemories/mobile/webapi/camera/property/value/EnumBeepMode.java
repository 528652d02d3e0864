/*
 * Maps the camera's beep setting strings, such as "Shutter Only", to constants, with Empty for
 * blank input and Unknown for an unrecognized one; toString gives back the camera string and
 * comparison is by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumBeepMode implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    On("On"),
    Off("Off"),
    ShutterOnly("Shutter Only"),
    Silent("Silent"),
    Limited("Limited");

    /**
     * Matching is exact and case-sensitive, so "shutter only" does not match ShutterOnly. For
     * unmatched text, when isTrueThrow returns true the shared Unknown constant takes that text as
     * its string, and a later parse of the same text finds Unknown in the loop.
     */
    public static EnumBeepMode parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (EnumBeepMode enumBeepMode : values()) {
            if (enumBeepMode.mString.equals(string)) {
                return enumBeepMode;
            }
        }
        Assertions2.shouldNeverReachHereThrow();
        if (Assertions2.isTrueThrow(true)) {
            Unknown.mString = string;
        }
        return Unknown;
    }

    public String mString;

    private EnumBeepMode(String str) {
        this.mString = str;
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
        return this.mString;
    }
}
