/*
 * Builds the PTP/IP Init Event Request packet, whose body is a single four-byte field holding the
 * connection number.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.ByteBuffer;

/**
 * Init Event Request: the connection number the command channel's ack gave.
 */
public final class InitEventRequestPacket extends AbstractPacket {
    public final int mConnectionNumber;

    public InitEventRequestPacket(final int connectionNumber) {
        super(EnumPacketType.InitEventRequestPacket);
        mConnectionNumber = connectionNumber;
    }

    @Override
    protected int getBodyLength() {
        // Four bytes, matching the one putInt in putBody; keep the two equal.
        return 4;
    }

    @Override
    protected void putBody(final ByteBuffer buffer) {
        buffer.putInt(mConnectionNumber);
    }
}
