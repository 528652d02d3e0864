/*
 * Maps the camera's audio recording setting strings to constants, with Empty for a blank value and
 * Unknown for anything unrecognized; toString returns the camera string and comparison is by
 * identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumAudioRecording implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    On("On"),
    Off("Off");

    /**
     * Null or empty input gives Empty, and "On" or "Off" match exactly and case-sensitively. For
     * an unmatched string such as "Auto", when isTrueThrow returns true the text is stored in the
     * shared Unknown constant, so every use of Unknown then prints it and a later parse of the
     * same text matches Unknown in the loop.
     */
    public static EnumAudioRecording parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (EnumAudioRecording enumAudioRecording : values()) {
            if (enumAudioRecording.mString.equals(string)) {
                return enumAudioRecording;
            }
        }
        Assertions2.shouldNeverReachHereThrow();
        if (Assertions2.isTrueThrow(true)) {
            Unknown.mString = string;
        }
        return Unknown;
    }

    public String mString;

    private EnumAudioRecording(String str) {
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
