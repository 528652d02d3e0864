/*
 * Mutable holder for one lens's model number, firmware version and model name, set by the
 * constructor and changeable through the setters. No field is checked, so each getter returns
 * whatever was last stored, null or empty included.
 */
package com.draratro.playmemories.mobile.common.device;

/**
 * A lens the camera reported: model number, firmware version and model name.
 */
public final class LensInfo {
    private String mLensModelNumber;
    private String mLensFwVersion;
    private String mLensModelName;

    /**
     * Stores the three values as given, in the same order as the parameters; nothing is trimmed or
     * validated.
     */
    public LensInfo(String lensModelNumber, String lensFwVersion, String lensModelName) {
        mLensModelNumber = lensModelNumber;
        mLensFwVersion = lensFwVersion;
        mLensModelName = lensModelName;
    }

    public String getLensModelNumber() {
        return mLensModelNumber;
    }

    public void setLensModelNumber(String lensModelNumber) {
        mLensModelNumber = lensModelNumber;
    }

    public String getLensFwVersion() {
        return mLensFwVersion;
    }

    public void setLensFwVersion(String lensFwVersion) {
        mLensFwVersion = lensFwVersion;
    }

    public String getLensModelName() {
        return mLensModelName;
    }

    public void setLensModelName(String lensModelName) {
        mLensModelName = lensModelName;
    }
}
