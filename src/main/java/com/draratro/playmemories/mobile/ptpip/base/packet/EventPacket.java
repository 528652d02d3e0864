package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.util.List;

/**
 * Event: u16 event code, u32 transaction id, up to three u32 parameters (EventReceiver reads it).
 */
public final class EventPacket {
    public final EnumEventCode mEventCode;
    public final int mTransactionId;
    public final List<Integer> mParameters;

    public EventPacket(final EnumEventCode eventCode, final int transactionId, final List<Integer> parameters) {
        mEventCode = eventCode;
        mTransactionId = transactionId;
        mParameters = parameters;
    }
}
