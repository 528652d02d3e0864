package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One PTP-IP packet: little-endian u32 length (header included), u32 packet type, then the body.
 */
public abstract class AbstractPacket {
    public final EnumPacketType mPacketType;

    protected AbstractPacket(final EnumPacketType packetType) {
        mPacketType = packetType;
    }

    /** Byte count of the body alone. */
    protected abstract int getBodyLength();

    protected abstract void putBody(ByteBuffer buffer);

    /** The whole packet, ready to be written from position 0. */
    public ByteBuffer getBytes() {
        final int length = 8 + getBodyLength();
        final ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(length);
        buffer.putInt(mPacketType.mValue);
        putBody(buffer);
        buffer.flip();
        return buffer;
    }
}
