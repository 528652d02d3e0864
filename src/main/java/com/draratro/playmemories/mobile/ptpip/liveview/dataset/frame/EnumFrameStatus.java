package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame;

/**
 * The state of a face or tracking frame, drawn black (Normal) or white (Focused).
 */
public enum EnumFrameStatus {
    Undefined,
    Normal,
    Focused;

    public static EnumFrameStatus valueOf(final int code) {
        return code >= 0 && code < values().length ? values()[code] : Undefined;
    }
}
