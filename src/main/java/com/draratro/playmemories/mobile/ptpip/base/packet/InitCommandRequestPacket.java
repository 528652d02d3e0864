package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Init Command Request: 16-byte GUID (two little-endian longs, high half first, as
 * CommandInitializer reads the ack), NUL-terminated UTF-16LE friendly name, u32 protocol version.
 */
public final class InitCommandRequestPacket extends AbstractPacket {
    public static final int PROTOCOL_VERSION = 0x00010000;

    public final UUID mGuid;
    public final String mFriendlyName;

    public InitCommandRequestPacket(final UUID guid, final String friendlyName) {
        super(EnumPacketType.InitCommandRequestPacket);
        mGuid = guid;
        mFriendlyName = friendlyName == null ? "" : friendlyName;
    }

    @Override
    protected int getBodyLength() {
        return 16 + (mFriendlyName.length() + 1) * 2 + 4;
    }

    @Override
    protected void putBody(final ByteBuffer buffer) {
        buffer.putLong(mGuid.getMostSignificantBits());
        buffer.putLong(mGuid.getLeastSignificantBits());
        for (int i = 0; i < mFriendlyName.length(); i++) {
            buffer.putChar(mFriendlyName.charAt(i));
        }
        buffer.putChar('\0');
        buffer.putInt(PROTOCOL_VERSION);
    }
}
