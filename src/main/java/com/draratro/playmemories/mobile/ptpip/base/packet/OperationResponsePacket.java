package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Operation Response: u16 response code, u32 transaction id, up to five u32 parameters.
 */
public final class OperationResponsePacket {
    public final EnumResponseCode mResponseCode;
    public final int mTransactionId;
    public final List<Integer> mParameters;

    public OperationResponsePacket(final EnumResponseCode responseCode, final int transactionId,
                                   final List<Integer> parameters) {
        mResponseCode = responseCode;
        mTransactionId = transactionId;
        mParameters = parameters;
    }

    /** Reads the body (the header already taken) from a little-endian buffer. */
    public static OperationResponsePacket valueOf(final ByteBuffer buffer) {
        final EnumResponseCode responseCode = EnumResponseCode.valueOf(buffer.getShort() & 0xFFFF);
        final int transactionId = buffer.getInt();
        final List<Integer> parameters = new ArrayList<>();
        while (buffer.remaining() >= 4) {
            parameters.add(buffer.getInt());
        }
        return new OperationResponsePacket(responseCode, transactionId, parameters);
    }
}
