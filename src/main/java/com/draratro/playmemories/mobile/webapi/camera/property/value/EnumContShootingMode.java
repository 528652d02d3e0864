/*
 * Maps continuous shooting mode strings from the camera, such as "Spd Priority Cont.", to
 * constants whose toString returns that same string; blank input gives Empty and unrecognized
 * input gives Unknown. Comparison is by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumContShootingMode implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    Single("Single"),
    Continuous("Continuous"),
    SpdPriorityCont("Spd Priority Cont."),
    Burst("Burst"),
    MotionShot("MotionShot");

    /**
     * The trailing period in "Spd Priority Cont." is part of the match, which is exact and
     * case-sensitive. For unmatched text, when isTrueThrow returns true it is written into the
     * shared Unknown constant, so every later use of Unknown prints that text and a later parse of
     * it returns Unknown from the loop.
     */
    public static EnumContShootingMode parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (EnumContShootingMode enumContShootingMode : values()) {
            if (enumContShootingMode.mString.equals(string)) {
                return enumContShootingMode;
            }
        }
        Assertions2.shouldNeverReachHere();
        if (Assertions2.isTrueThrow(true)) {
            Unknown.mString = string;
        }
        return Unknown;
    }

    public String mString;

    private EnumContShootingMode(String str) {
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
