/*
 * Waits for the reply to an event-channel initialization on a TcpConnection and reports it through
 * IEventInitializerCallback: an InitEventAckPacket means success and an InitFailPacket means
 * failure.
 */
package com.draratro.playmemories.mobile.ptpip.base.event;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.dalbelia.basemodule.utils.LogUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EventInitializer extends AbstractComponent implements TcpConnection.ITcpConnectionCallback {
    /**
     * Must be assigned before a matching packet arrives, because onRecieved calls it without a
     * null check.
     */
    public IEventInitializerCallback mEventInitializerCallback;
    public final TcpConnection mTcpConnection;

    public EventInitializer(final TcpConnection mTcpConnection) {
        this.mTcpConnection = mTcpConnection;
    }

    @Override
    public final void onRecieved(int packetLength, final EnumPacketType enumPacketType, final ByteBuffer byteBuffer) {
        // Logging happens before the teardown check, so packets are logged even after teardown;
        // ByteBuffer.array() needs a buffer with an accessible backing array.
        LogUtils.showLog("执行命令 EventInitializer 结果 --> " + enumPacketType.name() + ", " + Arrays.toString(byteBuffer.array()));
        if (mTearDown) {
            return;
        }
        if (enumPacketType == EnumPacketType.InitEventAckPacket) {
            mEventInitializerCallback.onEventInitialized();
            return;
        }
        // Any other packet type triggers neither callback.
        if (enumPacketType == EnumPacketType.InitFailPacket) {
            mEventInitializerCallback.onEventInitializationFailed();
            return;
        }
        Objects.toString(enumPacketType);
    }

    public interface IEventInitializerCallback {
        void onEventInitializationFailed();

        void onEventInitialized();
    }
}
