package com.draratro.playmemories.mobile.ptpip.base.packet;

/**
 * Reason codes of a PTP-IP Init Fail packet.
 */
public enum EnumReason {
    Undefined(0),
    FailRejectedInitiator(1),
    FailBusy(2),
    FailUnspecified(3);

    public final int mValue;

    EnumReason(final int value) {
        mValue = value;
    }
}
