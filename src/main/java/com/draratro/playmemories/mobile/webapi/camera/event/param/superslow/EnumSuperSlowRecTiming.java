/*
 * Maps the camera's string for super-slow recording timing onto a constant and back, and lets the
 * constant serve as an IPropertyValue. parse reads strings, toString returns the name, and isEqual
 * compares identity; the boolean, integer and object views are not implemented.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.superslow;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Constant names are the camera's strings, matched by valueOf.
 */
public enum EnumSuperSlowRecTiming implements IPropertyValue {
    Unknown,
    Empty;

    /**
     * Null or empty gives Empty; a string with no constant gives Unknown.
     */
    public static EnumSuperSlowRecTiming parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        try {
            // valueOf needs the exact, case-sensitive constant name: "Empty" gives Empty, but
            // "EMPTY" falls to the catch and gives Unknown.
            return valueOf(string);
        } catch (IllegalArgumentException e) {
            Assertions2.shouldNeverReachHere();
            return Unknown;
        }
    }

    @Override
    public final boolean booleanValue() {
        Assertions2.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        Assertions2.notImplemented();
        return 0;
    }

    @Override
    public final boolean isEqual(IPropertyValue iPropertyValue) {
        return this == iPropertyValue;
    }

    @Override
    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }

    public final String toString() {
        // Returning name() means parse(c.toString()) yields c again for each constant.
        return name();
    }
}
