/*
 * Answers each probe request from the peer with a probe response on the same TcpConnection.
 */
package com.draratro.playmemories.mobile.ptpip.base.event;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.ProbeResponsePacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

import java.nio.ByteBuffer;
import java.util.EnumSet;

public final class ProbeResponder extends AbstractComponent implements TcpConnection.ITcpConnectionCallback {
    public final TcpConnection mTcpConnection;

    public ProbeResponder(final TcpConnection mTcpConnection) {
        this.mTcpConnection = mTcpConnection;
    }

    @Override
    public final void onRecieved(final int packetLength, final EnumPacketType enumPacketType, final ByteBuffer byteBuffer) {
        if (this.mTearDown) {
            return;
        }
        // Any other packet type returns without calling receive again.
        if (enumPacketType != EnumPacketType.ProbeRequestPacket) {
            return;
        }
        // Registers for the next ProbeRequestPacket before replying, so each request both gets an
        // answer and sets up handling of the following one.
        this.mTcpConnection.receive(this, EnumSet.of(EnumPacketType.ProbeRequestPacket));
        this.mTcpConnection.send(new ProbeResponsePacket());
    }
}
