package com.draratro.playmemories.mobile.ptpip.base.packet;

/**
 * Data phase of a PTP-IP Operation Request.
 */
public enum EnumDataPhaseInfo {
    NoDataOrDataInPhase(1),
    DataOutPhase(2),
    UnknownDataPhase(3);

    public final int mValue;

    EnumDataPhaseInfo(final int value) {
        mValue = value;
    }
}
