/*
 * Immutable result of the command-channel handshake, built by CommandInitializer from an
 * InitCommandAck. The connection number, camera GUID and friendly name come from the start of the
 * ack, and the protocol version comes from its final int. toString lists the four fields on
 * numbered lines for logging.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import java.util.UUID;

public final class PtpIpDeviceInfo {
    public final int mProtocolVersion;
    public final int mConnectionNumber;
    public final String mFriendlyName;
    public final UUID mUuid;

    public PtpIpDeviceInfo(final int mProtocolVersion,
                           final int mConnectionNumber,
                           final String mFriendlyName,
                           final UUID mUuid) {
        this.mProtocolVersion = mProtocolVersion;
        this.mConnectionNumber = mConnectionNumber;
        this.mFriendlyName = mFriendlyName;
        this.mUuid = mUuid;
    }

    @Override
    public final String toString() {
        return "\n1 mProtocolVersion = " + this.mProtocolVersion
                + "\n2 mConnectionNumber = " + this.mConnectionNumber
                + "\n3 mFriendlyName = " + this.mFriendlyName
                + "\n4 uuid = " + this.mUuid;
    }
}
