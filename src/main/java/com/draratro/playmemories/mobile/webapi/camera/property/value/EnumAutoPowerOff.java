/*
 * Maps the camera's auto power off timeout, in seconds, to constants; integerValue returns the
 * seconds and toString builds a display label from them.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumAutoPowerOff implements IPropertyValue {
    Unknown(-1),
    Unspecified(-1),
    Off(0),
    Seconds10(10),
    Seconds20(20),
    Seconds60(60);

    /**
     * Searches in declaration order, so -1 returns Unknown rather than Unspecified, which shares
     * that value. An unmatched number such as 30 may be written into Unknown.mValue, after which
     * Unknown reports 30 and a later parse(-1) returns Unspecified.
     */
    public static EnumAutoPowerOff parse(int i) {
        for (EnumAutoPowerOff enumAutoPowerOff : values()) {
            if (enumAutoPowerOff.mValue == i) {
                return enumAutoPowerOff;
            }
        }
        Assertions2.shouldNeverReachHere();
        if (Assertions2.isTrueThrow(true)) {
            Unknown.mValue = i;
        }
        return Unknown;
    }

    public int mValue;

    private EnumAutoPowerOff(int i) {
        this.mValue = i;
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
        return this == iPropertyValue;
    }

    @Override
    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }

    /**
     * -1 gives the constant name, 0 gives the off label, and any other value is formatted with its
     * seconds number, so Seconds20 shows "20" followed by the seconds suffix.
     */
    public final String toString() {
        if (this.mValue == -1) {
            return name();
        }
        if (this.mValue == 0) {
            return "关";
        }
        return String.format("%1$d秒", Integer.valueOf(this.mValue));
    }
}
