/*
 * Maps the camera's view-angle numbers to constants and serves as a property value whose
 * integerValue is that number. parse scans values() in declaration order and returns the first
 * constant whose mValue is equal.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * The camera's numeric values; a number with no constant gives Unknown.
 */
public enum EnumViewAngle implements IPropertyValue {
    Unknown(-1);

    public final int mValue;

    private EnumViewAngle(int value) {
        this.mValue = value;
    }

    /**
     * Example: parse(-1) finds Unknown in the loop, while a number that no constant holds falls
     * through to the assertion and also gives Unknown.
     */
    public static EnumViewAngle parse(int value) {
        for (EnumViewAngle e : values()) {
            if (e.mValue == value) {
                return e;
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
        return this.mValue;
    }

    @Override
    public final boolean isEqual(IPropertyValue iPropertyValue) {
        // Constants are single instances, so identity is equality.
        return this == iPropertyValue;
    }

    @Override
    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }
}
