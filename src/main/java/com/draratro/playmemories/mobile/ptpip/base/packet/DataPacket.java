/*
 * Builds a PTP-IP Data packet. AbstractPacket.getBytes writes the length and type header, then
 * putBody adds the transaction id and the payload. The body is 4 bytes plus the payload, so 10
 * data bytes give a 22-byte packet.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.ByteBuffer;

/**
 * Data packet: u32 transaction id, then payload bytes.
 */
public final class DataPacket extends AbstractPacket {
    public final int mTransactionId;
    public final byte[] mData;

    public DataPacket(final int transactionId, final byte[] data) {
        super(EnumPacketType.DataPacket);
        mTransactionId = transactionId;
        mData = data;
    }

    @Override
    protected int getBodyLength() {
        return 4 + mData.length;
    }

    @Override
    protected void putBody(final ByteBuffer buffer) {
        buffer.putInt(mTransactionId);
        buffer.put(mData);
    }
}
