/*
 * Encodes a PTP/IP Operation Request. The constructor fixes the data phase, operation code,
 * transaction id and parameters. getBodyLength then sizes the body from them, and putBody writes
 * the fields in that order.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.ByteBuffer;

/**
 * Operation Request: u32 data phase, u16 operation code, u32 transaction id, up to five u32
 * parameters.
 */
public final class OperationRequestPacket extends AbstractPacket {
    public final EnumDataPhaseInfo mDataPhaseInfo;
    public final EnumOperationCode mOperationCode;
    public final int mTransactionId;
    public final int[] mParameters;

    public OperationRequestPacket(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode,
                                  final int transactionId, final int[] parameters) {
        super(EnumPacketType.OperationRequestPacket);
        mDataPhaseInfo = dataPhaseInfo;
        mOperationCode = operationCode;
        mTransactionId = transactionId;
        // A null parameter array becomes empty, so the length sum and the write loop need no null
        // check.
        mParameters = parameters == null ? new int[0] : parameters;
    }

    @Override
    protected int getBodyLength() {
        // Data phase, code, transaction id, then four bytes per parameter; for example, three
        // parameters give 4 + 2 + 4 + 12 = 22.
        return 4 + 2 + 4 + 4 * mParameters.length;
    }

    @Override
    protected void putBody(final ByteBuffer buffer) {
        buffer.putInt(mDataPhaseInfo.mValue);
        // The code is narrowed to u16, so any bits above 16 are dropped.
        buffer.putShort((short) mOperationCode.mCode);
        buffer.putInt(mTransactionId);
        for (final int parameter : mParameters) {
            buffer.putInt(parameter);
        }
    }
}
