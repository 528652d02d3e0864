package com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie;

/**
 * The selfie setting of this run of the app; it starts Off.
 */
public final class SelfieSettingUtil {
    public static volatile EnumSelfie sSelfie = EnumSelfie.Off;

    public static EnumSelfie getSelfieSetting() {
        return sSelfie;
    }
}
