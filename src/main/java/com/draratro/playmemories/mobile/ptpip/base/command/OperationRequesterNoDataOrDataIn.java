/*
 * Collects the reply to an operation that either returns no data or receives data from the camera.
 * A StartDataPacket gives the total length. Each DataPacket and the final EndDataPacket then add
 * their payload to mCurrentPosition and pass it to progressChanged. Every handler re-registers
 * with mTcpConnection for the packet types that may come next. After the EndDataPacket it waits
 * for the OperationResponsePacket, which the base class turns into the final result. Any other
 * packet type, or a payload length that does not fit the buffer, fails the operation with
 * InvalidParameter.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import com.draratro.playmemories.mobile.ptpip.base.packet.DataPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.EndDataPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.StartDataPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.dalbelia.basemodule.utils.LogUtils;

import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.Objects;

public final class OperationRequesterNoDataOrDataIn extends AbstractOperationRequester {
    /**
     * Bytes received so far in the current data phase; only onEndDataPacket resets it to zero.
     */
    public long mCurrentPosition;
    public long mTotalDataLength;

    public OperationRequesterNoDataOrDataIn(TcpConnection tcpConnection) {
        super(tcpConnection);
    }

    public final void onDataPacketReceived(final int packetLength, final ByteBuffer byteBuffer) {
        // Payload is the packet length less 12 header bytes, 4 of which are the transaction id
        // still in the buffer; for example, packetLength = 1036 gives 1024 bytes.
        final int length = packetLength - 4 - 4 - 4;
        // On a bad length the handler returns before re-registering, so no further data packets
        // are requested for this operation.
        if (!isValidDataLength(length, byteBuffer)) {
            this.mOperationRequesterCallback.onOperationRequestFailed(this.mOperationCode, EnumResponseCode.InvalidParameter);
            return;
        }
        final int transactionId = byteBuffer.getInt();
        final byte[] array = new byte[length];
        byteBuffer.get(array);
        final DataPacket dataPacket = new DataPacket(transactionId, array);
        // Example: with an announced total of 3000, two DataPackets of 1024 and an EndDataPacket
        // of 952 report progress of 1024, 2048 and then 3000.
        this.mCurrentPosition += dataPacket.mData.length;
        this.mOperationRequesterCallback.progressChanged(this.mOperationCode, this.mCurrentPosition, this.mTotalDataLength, dataPacket.mData);
        this.mTcpConnection.receive(this, EnumSet.of(EnumPacketType.DataPacket, EnumPacketType.EndDataPacket));
    }

    public final void onEndDataPacket(final int packetLength, final ByteBuffer byteBuffer) {
        // Uses the same 12-byte header deduction as onDataPacketReceived.
        final int length = packetLength - 4 - 4 - 4;
        if (!isValidDataLength(length, byteBuffer)) {
            this.mOperationRequesterCallback.onOperationRequestFailed(this.mOperationCode, EnumResponseCode.InvalidParameter);
            return;
        }
        final int transactionId = byteBuffer.getInt();
        final byte[] array = new byte[length];
        byteBuffer.get(array);
        final EndDataPacket endDataPacket = new EndDataPacket(transactionId, array);
        this.mCurrentPosition += endDataPacket.mData.length;
        this.mOperationRequesterCallback.progressChanged(this.mOperationCode, this.mCurrentPosition, this.mTotalDataLength, endDataPacket.mData);

        // A mismatch between the bytes received and the announced total is only logged; the
        // operation still goes on to the response packet.
        if (this.mCurrentPosition == this.mTotalDataLength) {
            LogUtils.showLog("数据全部加载完成");
        } else {
            LogUtils.showLog("数据加载过程中出现丢包");
        }

        this.mTcpConnection.receive(this, EnumSet.of(EnumPacketType.OperationResponsePacket));
        // Both counters are reset after re-registering, so the next data transfer on this
        // requester starts from zero.
        this.mCurrentPosition = 0L;
        this.mTotalDataLength = 0L;
    }

    @Override
    public final synchronized void onRecieved(final int packetLength, final EnumPacketType enumPacketType, final ByteBuffer byteBuffer) {
        if (mTearDown) {
            return;
        }

        // Each branch delegates; only the response packet reaches the base-class check of
        // transaction id and response code.
        if (enumPacketType == EnumPacketType.StartDataPacket) {
            this.onStartDataPacketReceived(byteBuffer);
        } else if (enumPacketType == EnumPacketType.DataPacket) {
            this.onDataPacketReceived(packetLength, byteBuffer);
        } else if (enumPacketType == EnumPacketType.EndDataPacket) {
            this.onEndDataPacket(packetLength, byteBuffer);
        } else if (enumPacketType == EnumPacketType.OperationResponsePacket) {
            super.onRecieved(packetLength, enumPacketType, byteBuffer);
        } else {
            // An unexpected type fails the operation without re-registering, so no later packet is
            // requested.
            Objects.toString(enumPacketType);
            this.mOperationRequesterCallback.onOperationRequestFailed(this.mOperationCode, EnumResponseCode.InvalidParameter);
        }
    }

    private static boolean isValidDataLength(final int length, final ByteBuffer byteBuffer) {
        // Requires at least 4 remaining bytes for the transaction id and room for the payload
        // after them; with 1028 bytes remaining the payload may be up to 1024.
        return length >= 0 && byteBuffer.remaining() >= 4 && length <= byteBuffer.remaining() - 4;
    }

    public final void onStartDataPacketReceived(final ByteBuffer byteBuffer) {
        // Reads an int and then the 8-byte total length, which the later progress reports use as
        // their total; mCurrentPosition is not reset here.
        final int int1 = byteBuffer.getInt();
        final long long1 = byteBuffer.getLong();
        final StartDataPacket startDataPacket = new StartDataPacket(int1, long1);
        this.mTotalDataLength = startDataPacket.mTotalDataLength;
        this.mTcpConnection.receive(this, EnumSet.of(EnumPacketType.DataPacket, EnumPacketType.EndDataPacket));
    }
}
