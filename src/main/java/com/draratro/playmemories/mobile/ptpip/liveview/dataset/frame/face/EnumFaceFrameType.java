package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.face;

/**
 * Whose face a face frame marks; the code is the ordinal.
 */
public enum EnumFaceFrameType {
    Unknown,
    FirstAdultFace,
    SecondAdultFace,
    ThirdAdultFace,
    KidsFace,
    FirstAdultFacePregnant,
    SecondAdultFacePregnant,
    KidsFacePregnant;

    public static EnumFaceFrameType valueOf(final int code) {
        return code >= 0 && code < values().length ? values()[code] : null;
    }
}
