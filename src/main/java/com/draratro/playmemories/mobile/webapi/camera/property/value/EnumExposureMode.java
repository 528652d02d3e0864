/*
 * Maps exposure mode strings from the camera, including scene modes written with a "Scn:" prefix,
 * to constants; toString returns the stored string and comparison is by identity. Blank input
 * gives Empty and unrecognized input gives Unknown.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumExposureMode implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    ProgramAuto("Program Auto"),
    Aperture("Aperture"),
    Shutter("Shutter"),
    Manual("Manual"),
    IntelligentAuto("Intelligent Auto"),
    SuperiorAuto("Superior Auto"),
    ScenePortrait("Scn:Portrait"),
    SceneSportsAction("Scn:SportsAction"),
    SceneMacro("Scn:Macro"),
    SceneLandscape("Scn:Landscape"),
    SceneSunset("Scn:Sunset"),
    SceneNightScene("Scn:NightScene"),
    SceneHandHeldTwilight("Scn:HandHeldTwilight"),
    SceneNightPortrait("Scn:NightPortrait"),
    SceneAntiMotionBlur("Scn:AntiMotionBlur"),
    ScenePet("Scn:Pet"),
    SceneGourmet("Scn:Gourmet"),
    SceneFireworks("Scn:Fireworks"),
    SceneHighSensitivity("Scn:HighSensitivity");

    public static EnumExposureMode parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (EnumExposureMode enumExposureMode : values()) {
            // A string matches either exactly or with every colon removed, so both "Scn:Portrait"
            // and "ScnPortrait" give ScenePortrait, which still prints "Scn:Portrait". Plain modes
            // contain no colon, so both tests compare the same text for them.
            if (enumExposureMode.mString.equals(string) || enumExposureMode.mString.replaceAll(":", "").equals(string)) {
                return enumExposureMode;
            }
        }
        Assertions2.shouldNeverReachHere();
        // When isTrueThrow returns true, the unmatched text replaces the shared Unknown constant's
        // string, which toString then returns for every use of Unknown.
        if (Assertions2.isTrueThrow(true)) {
            Unknown.mString = string;
        }
        return Unknown;
    }

    public String mString;

    private EnumExposureMode(String str) {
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
