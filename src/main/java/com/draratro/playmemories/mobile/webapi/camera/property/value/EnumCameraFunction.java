/*
 * Maps camera function strings such as "Remote Shooting" and "Contents Transfer" to constants;
 * blank input gives Empty and unrecognized input gives Unknown. toString returns the camera string
 * and isEqual compares by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumCameraFunction implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    RemoteShooting("Remote Shooting"),
    ContentsTransfer("Contents Transfer"),
    OtherFunction("Other Function");

    /**
     * Unlike several sibling enums, this parse does not store an unmatched string in Unknown, so
     * Unknown keeps "Unknown" as its text. Passing "Unknown" itself matches that constant in the
     * loop.
     */
    public static EnumCameraFunction parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (EnumCameraFunction enumCameraFunction : values()) {
            if (enumCameraFunction.mString.equals(string)) {
                return enumCameraFunction;
            }
        }
        Assertions2.shouldNeverReachHereThrow();
        return Unknown;
    }

    public String mString;

    private EnumCameraFunction(String str) {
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
