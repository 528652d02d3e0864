/*
 * Performs the PTP/IP command-channel handshake. execute sends an InitCommandRequestPacket
 * carrying this side's UUID and friendly name, and onRecieved parses the camera's answer. An
 * InitCommandAck is decoded into a PtpIpDeviceInfo and passed to onCommandInitialized; an
 * InitFailPacket becomes an EnumReason for onCommandInitializationFailed. Both steps share the
 * callback stored by execute, so onRecieved needs execute to have run first.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.InitCommandRequestPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.dalbelia.basemodule.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class CommandInitializer
        extends AbstractComponent
        implements TcpConnection.ITcpConnectionCallback {
    // PTPIP uuid
    public final UUID mUuid;

    public final String mFriendlyName;

    public final TcpConnection mTcpConnection;

    public ICommandInitializerCallback mCommandInitializerCallback;

    public CommandInitializer(final TcpConnection tcpConnection,
                              final UUID uuid,
                              final String friendlyName) {
        this.mTcpConnection = tcpConnection;
        this.mUuid = uuid;
        this.mFriendlyName = friendlyName;
    }

    public final void execute(final PtpIpManager commandInitializerCallback) {
        LogUtils.showLog("执行 CommandInitializer.execute");
        // 非空;
        if (this.mCommandInitializerCallback != null) {
            return;
        }
        this.mCommandInitializerCallback = commandInitializerCallback;

        LogUtils.showLog("构建命令 InitCommandRequestPacket");
        final InitCommandRequestPacket initCommandRequestPacket = new InitCommandRequestPacket(this.mUuid, this.mFriendlyName);

        // 注册期望接收的结果类型;
        mTcpConnection.receive(this, EnumSet.of(EnumPacketType.InitCommandAck, EnumPacketType.InitFailPacket));

        LogUtils.showLog("添加命令 InitCommandRequestPacket");
        // 发送PtpIp请求
        mTcpConnection.send(initCommandRequestPacket);
    }

    /**
     * 接收到任务执行结果;
     *
     * @param recieveByteLength  包长度
     * @param enumPacketType     命令类型
     * @param packetBodyBuffers  包内内容
     */
    @Override
    public final void onRecieved(final int recieveByteLength,
                                 final EnumPacketType enumPacketType,
                                 final ByteBuffer packetBodyBuffers) {
        LogUtils.showLog("执行命令 InitCommandRequestPacket 结果 --> " + enumPacketType.name() + ", " + Arrays.toString(packetBodyBuffers.array()));
        if (mTearDown) {
            return;
        }
        if (enumPacketType == EnumPacketType.InitCommandAck) {
            // The ack body is read in order: connection number, 16-byte GUID, NUL-terminated name,
            // then an int that becomes the protocol version.
            final int connectionNumber = packetBodyBuffers.getInt();
            final byte[] array = new byte[16];
            packetBodyBuffers.get(array);
            final ByteBuffer wrap = ByteBuffer.wrap(array);
            // The GUID bytes are read as two little-endian longs; the first 8 bytes become the
            // most significant half of the UUID and the last 8 the least significant half.
            wrap.order(ByteOrder.LITTLE_ENDIAN);
            final UUID uuid = new UUID(wrap.getLong(), wrap.getLong());
            final List<Character> list = new ArrayList<Character>();
            char char1 = ' ';
            // Reads 2-byte chars until a NUL char; for the name "AB" the buffer holds 'A', 'B',
            // '\0' and the loop collects two chars. If no NUL appears, getChar throws once the
            // buffer runs out.
            while ((char1 = packetBodyBuffers.getChar()) != '\0') {
                list.add(char1);
            }
            String friendlyName;
            // A NUL as the very first char leaves the list empty and gives an empty name.
            if (list.isEmpty()) {
                friendlyName = "";
            } else {
                final char[] array2 = new char[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    array2[i] = list.get(i);
                }
                friendlyName = new String(array2, 0, array2.length);
            }
            final int int1 = packetBodyBuffers.getInt();
            this.mCommandInitializerCallback.onCommandInitialized(
                    new PtpIpDeviceInfo(int1, connectionNumber, friendlyName, uuid));
            return;
        }
        if (enumPacketType == EnumPacketType.InitFailPacket) {
            // The reason code is compared with each EnumReason's mValue; a value that none of them
            // carries falls back to Undefined.
            final int value = packetBodyBuffers.getInt();
            EnumReason index = EnumReason.Undefined;
            for (final EnumReason enumReason : EnumReason.values()) {
                if (enumReason.mValue == value) {
                    index = enumReason;
                    break;
                }
            }
            this.mCommandInitializerCallback.onCommandInitializationFailed(index);
            return;
        }
        // Any other packet type is ignored and the callback is not called.
        Objects.toString(enumPacketType);
    }

    public interface ICommandInitializerCallback {
        /**
         * 请求连接处理完毕;
         *
         * @param deviceInfo 连接需要信息
         */
        void onCommandInitialized(PtpIpDeviceInfo deviceInfo);

        /**
         * 连接处理错误或者失败;
         *
         * @param enumReason 错误原因
         */
        void onCommandInitializationFailed(EnumReason enumReason);
    }
}
