/*
 * Builds the PTP/IP Probe Response packet. Its body is empty: the length is zero and putBody
 * writes nothing.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.ByteBuffer;

/**
 * ProbeResponse packet: header only.
 */
public final class ProbeResponsePacket extends AbstractPacket {
    public ProbeResponsePacket() {
        super(EnumPacketType.ProbeResponsePacket);
    }

    @Override
    protected int getBodyLength() {
        return 0;
    }

    @Override
    protected void putBody(final ByteBuffer buffer) {
    }
}
