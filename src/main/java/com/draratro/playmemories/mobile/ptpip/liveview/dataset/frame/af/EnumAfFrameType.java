package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.af;

/**
 * The kind of an AF frame; the code is the ordinal.
 */
public enum EnumAfFrameType {
    Undefined,
    NormalAfFrame,
    MultiTargetAfFrame,
    SelectedFrame,
    SpotAfFrame;

    public static EnumAfFrameType valueOf(final int code) {
        return code >= 0 && code < values().length ? values()[code] : null;
    }
}
