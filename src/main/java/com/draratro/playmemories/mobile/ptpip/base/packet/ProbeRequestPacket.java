/*
 * Builds the PTP/IP Probe Request packet. Its body is empty: the length is zero and putBody writes
 * nothing.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.ByteBuffer;

/**
 * ProbeRequest packet: header only.
 */
public final class ProbeRequestPacket extends AbstractPacket {
    public ProbeRequestPacket() {
        super(EnumPacketType.ProbeRequestPacket);
    }

    @Override
    protected int getBodyLength() {
        return 0;
    }

    @Override
    protected void putBody(final ByteBuffer buffer) {
    }
}
