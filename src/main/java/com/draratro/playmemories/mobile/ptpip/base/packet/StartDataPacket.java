/*
 * Builds the PTP/IP Start Data packet that opens a data phase. It carries the transaction id,
 * followed by the total length of the data that follows.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.ByteBuffer;

/**
 * Start Data: u32 transaction id, u64 total data length.
 */
public final class StartDataPacket extends AbstractPacket {
    public final int mTransactionId;
    public final long mTotalDataLength;

    public StartDataPacket(final int transactionId, final long totalDataLength) {
        super(EnumPacketType.StartDataPacket);
        mTransactionId = transactionId;
        mTotalDataLength = totalDataLength;
    }

    @Override
    protected int getBodyLength() {
        // Four bytes from putInt plus eight from putLong, so lengths beyond the int range are
        // carried.
        return 4 + 8;
    }

    @Override
    protected void putBody(final ByteBuffer buffer) {
        buffer.putInt(mTransactionId);
        buffer.putLong(mTotalDataLength);
    }
}
