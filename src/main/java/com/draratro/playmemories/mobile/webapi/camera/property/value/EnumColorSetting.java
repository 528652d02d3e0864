/*
 * Color settings whose constant names double as the camera strings, so toString returns name() and
 * parse(toString()) returns the same constant. Blank input gives Empty, an unrecognized name gives
 * Unknown after a report through Assertions2, and comparison is by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumColorSetting implements IPropertyValue {
    Unknown,
    Empty,
    EF25,
    EF33;

    // Constant names are matched against the camera's value via valueOf
    public static EnumColorSetting parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        try {
            return valueOf(string);
        } catch (IllegalArgumentException unused) {
            // Case matters: "ef25" ends up here and returns Unknown. The literal names "Unknown"
            // and "Empty" parse to those constants through valueOf.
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
