/*
 * Maps focus mode abbreviations from the camera, such as "AF-S" and "MF", to constants whose
 * toString returns the abbreviation; blank input gives Na, which holds an empty string, and
 * unrecognized input gives Unknown. Comparison is by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumFocusMode implements IPropertyValue {
    Unknown("Unknown"),
    Na(""),
    SingleAf("AF-S"),
    ContinuousAf("AF-C"),
    Manual("MF"),
    DirectManual("DMF"),
    PanFocus("PF"),
    AutoAf("AF-A");

    /**
     * For example "DMF" returns DirectManual. An unmatched string such as "AF-D" is, when
     * isTrueThrow returns true, stored in the shared Unknown constant, so Unknown then prints it
     * and a later parse of "AF-D" returns Unknown from the loop.
     */
    public static EnumFocusMode parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Na;
        }
        for (EnumFocusMode enumFocusMode : values()) {
            if (enumFocusMode.mString.equals(string)) {
                return enumFocusMode;
            }
        }
        Assertions2.shouldNeverReachHereThrow();
        if (Assertions2.isTrueThrow(true)) {
            Unknown.mString = string;
        }
        return Unknown;
    }

    public String mString;

    private EnumFocusMode(String str) {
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
