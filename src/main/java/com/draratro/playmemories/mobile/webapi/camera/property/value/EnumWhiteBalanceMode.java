/*
 * Maps the camera's white-balance strings to constants and back. parse finds the constant whose
 * mString equals the received string, and toString returns that same mString, so a parsed value
 * prints as the text it came from.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * White balance modes; mString is the camera's string for each.
 */
public enum EnumWhiteBalanceMode implements IPropertyValue {
    Unknown(""),
    Empty(""),
    ColorTemperature("Color Temperature");

    /**
     * parse compares this case-sensitively. Unknown and Empty both hold the empty string, but the
     * loop never sees empty input because parse returns Empty before it.
     */
    public final String mString;

    private EnumWhiteBalanceMode(String string) {
        this.mString = string;
    }

    /**
     * Null or empty gives Empty; a string no constant carries gives Unknown.
     */
    public static EnumWhiteBalanceMode parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        // The scan runs in declaration order. "Color Temperature" matches ColorTemperature, while
        // "color temperature" matches nothing because equals is case-sensitive.
        for (EnumWhiteBalanceMode mode : values()) {
            if (mode.mString.equals(string)) {
                return mode;
            }
        }
        Assertions2.shouldNeverReachHere();
        return Unknown;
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
        // Identity is enough because each constant is a single instance. A value of any other
        // IPropertyValue type is never equal.
        return this == iPropertyValue;
    }

    @Override
    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }

    public final String toString() {
        return this.mString;
    }
}
