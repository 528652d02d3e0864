/*
 * Lists access point security types as property values, each holding the string the camera uses.
 * parse maps a camera string to a constant, getLocalizedString turns a constant into a display
 * label, and getOriginalString maps a display label back to the camera string, so the last two act
 * as inverses for None, WEP and WPA. Comparison is by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumAccessPointSecurity implements IPropertyValue {
    None("none"),
    WEP("WEP"),
    WPA("WPA"),
    Unknown("");

    /**
     * WPA is shown as "WPA2 PSK"; Unknown falls to the default and yields its empty camera string.
     * A null argument throws NullPointerException from the switch.
     */
    public static String getLocalizedString(EnumAccessPointSecurity enumAccessPointSecurity) {
        switch (enumAccessPointSecurity) {
            case None:
                return "无";
            case WEP:
                return "WEP";
            case WPA:
                return "WPA2 PSK";
            default:
                return enumAccessPointSecurity.mString;
        }
    }

    /**
     * Accepts only the three labels that getLocalizedString produces; any other text, including
     * Unknown's empty label, gives null. For example "WPA2 PSK" returns "WPA".
     */
    public static String getOriginalString(String str) {
        if (str == null) {
            return null;
        }
        if (str.equals("无")) {
            return "none";
        }
        if (str.equals("WEP")) {
            return "WEP";
        }
        if (!str.equals("WPA2 PSK")) {
            return null;
        }
        return "WPA";
    }

    private EnumAccessPointSecurity(String str) {
        this.mString = str;
    }

    /**
     * Null or empty input returns Unknown before the loop, and Unknown is also the constant with
     * an empty camera string; an unmatched string is reported through Assertions2 and likewise
     * yields Unknown.
     */
    public static EnumAccessPointSecurity parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return Unknown;
        }
        for (EnumAccessPointSecurity enumAccessPointSecurity : values()) {
            if (enumAccessPointSecurity.mString.equals(string)) {
                return enumAccessPointSecurity;
            }
        }
        Assertions2.shouldNeverReachHere();
        return Unknown;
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

    @Override
    public final Object objectValue() {
        Assertions2.notImplemented();
        return null;
    }


    public String mString;
    @Override
    public final String toString() {
        return this.mString;
    }
}
