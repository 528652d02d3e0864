/*
 * Reassembles length-prefixed packets from one channel and hands each to the callback waiting for
 * its type. Reception alternates between two reads queued on the shared NonBlockingSocket: an
 * 8-byte header holding length and type, then a body sized from it, and both return through
 * onReceived. An mPacketLength of -1 marks the next completed read as a header. Callbacks register
 * for sets of types in BackOrder, a delivery consumes the registration, and reading continues only
 * while registrations remain.
 */
package com.draratro.playmemories.mobile.ptpip.base.tcpip;

import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.dalbelia.basemodule.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;

public final class ReceivePacketBroker extends AbstractComponent
        implements NonBlockingSocket.INonBlockingSocketReceiveCallback {
    /**
     * Two-way index of waiting callbacks: each type maps to one callback and each callback to all
     * its types, so a match on any type can withdraw the rest. Registering a type already held
     * replaces its callback.
     */
    public static class BackOrder {
        public final HashMap<EnumPacketType, TcpConnection.ITcpConnectionCallback> mTypeToCallbacks;
        public final HashMap<TcpConnection.ITcpConnectionCallback, EnumSet<EnumPacketType>> mCallbackToTypes;

        public BackOrder() {
            mTypeToCallbacks  = new HashMap<EnumPacketType, TcpConnection.ITcpConnectionCallback>();
            mCallbackToTypes = new HashMap<TcpConnection.ITcpConnectionCallback, EnumSet<EnumPacketType>>();
        }

        public final void put(TcpConnection.ITcpConnectionCallback callback, EnumSet<EnumPacketType> types) {
            for (EnumPacketType type : types) {
                mTypeToCallbacks.put(type, callback);
            }
            mCallbackToTypes.put(callback, types);
        }
    }

    public static final boolean DEBUG = Log.isLoggable("ReceivePacketBroker", 3);
    public final BackOrder mBackOrder;
    /**
     * Total packet length from the header, header included; -1 while a header is awaited.
     */
    public int mPacketLength;
    public EnumPacketType mPacketType;
    /**
     * True from queueing a read until its buffer comes back, so a second header read is not
     * started meanwhile.
     */
    public boolean mReceiving;
    public SocketChannel mSocketChannel;
    public NonBlockingSocket mNonBlockingSocket;

    public ReceivePacketBroker(SocketChannel socketChannel, NonBlockingSocket nonBlockingSocket) {
        mBackOrder = new BackOrder();
        mPacketLength = -1;
        mPacketType = EnumPacketType.InvalidValue;
        mSocketChannel = socketChannel;
        mNonBlockingSocket = nonBlockingSocket;
    }

    /**
     * Both fields are read little-endian, as recieveHeader ordered the buffer, and an unknown type
     * code becomes InvalidValue. A length of 20 queues a 12-byte body read; 8 completes at once
     * with the consumed header buffer; below 8 queues nothing.
     */
    public final void onHeaderReceived(ByteBuffer buffer) {
        EnumPacketType nextType = EnumPacketType.InvalidValue;
        // 第1-4字节：数据包长度
        mPacketLength = buffer.getInt();
        // 第5-8字节：数据包类型
        int type = buffer.getInt();
        EnumPacketType[] values = EnumPacketType.values();
        for (EnumPacketType t : values) {
            if (t.mValue == type) {
                LogUtils.showLog("ReceivePacketBroker onHeaderReceived next PacketType = " + t.name());
                nextType = t;
                break;
            }
        }
        mPacketType = nextType;
        int length = mPacketLength - 4 - 4;
        if (length == 0) {
            onReceiveCompleted(buffer);
        } else if (length > 0) {
            ByteBuffer bigBuffer = ByteBuffer.allocate(length);
            bigBuffer.order(ByteOrder.LITTLE_ENDIAN);
            receive(bigBuffer);
        }
    }

    /**
     * The callback's whole registration is withdrawn, so a callback waiting for several types
     * fires once, and a packet nobody waits for is dropped. A new header read starts only if none
     * is in flight and some callback still waits.
     */
    public final void onReceiveCompleted(ByteBuffer buffer) {
        TcpConnection.ITcpConnectionCallback callback;
        // 取出等待该数据包类型的回调
        BackOrder backOrder = mBackOrder;
        callback = backOrder.mTypeToCallbacks.remove(mPacketType);
        if (callback != null) {
            // 该回调登记的其余数据包类型一并移除
            EnumSet<EnumPacketType> enumSet = backOrder.mCallbackToTypes.remove(callback);
            if (enumSet != null) {
                for (EnumPacketType type : enumSet) {
                    backOrder.mTypeToCallbacks.remove(type);
                }
            }
            callback.onRecieved(mPacketLength, mPacketType, buffer);
        }
        if (!mReceiving && !mBackOrder.mCallbackToTypes.isEmpty()) {
            recieveHeader();
        }
    }

    @Override
    public final synchronized void onReceived(ByteBuffer buffer) {
        LogUtils.showLog("ReceivePacketBroker 接收到数据：" + Arrays.toString(buffer.array()));
        if (mTearDown) {
            return;
        }
        mReceiving = false;
        if (mPacketLength == -1) {
            // 接收标题
            LogUtils.showLog("ReceivePacketBroker onHeaderReceived");
            onHeaderReceived(buffer);
        } else {
            // 接收正文
            LogUtils.showLog("ReceivePacketBroker onReceiveCompleted");
            onReceiveCompleted(buffer);
        }
    }

    /**
     * 添加接收任务<br>
     * 如果当前通道没有读取任务，登记任务<br>
     * 监听回调为当前接口方法
     * @param buffer
     */
    public final void receive(ByteBuffer buffer) {
        // Queues nothing when the socket is torn down or has no selector, for a zero-capacity
        // buffer, or while a read is already pending for the channel; mReceiving is set either
        // way.
        NonBlockingSocket nonBlockingSocket = mNonBlockingSocket;
        SocketChannel socketChannel = mSocketChannel;
        synchronized (nonBlockingSocket) {
            if (!nonBlockingSocket.mTearDown && nonBlockingSocket.mSelector != null && buffer.array().length != 0) {
                if (!nonBlockingSocket.mReadBuffers.containsKey(socketChannel)) {
                    // 记录任务等待执行
                    LogUtils.showLog("ReceivePacketBroker 添加读取任务到 mReadBuffers，长度 = "
                            + buffer.array().length);
                    nonBlockingSocket.mReadBuffers.put(socketChannel, buffer);
                    nonBlockingSocket.mCallbacks.put(socketChannel, this);
                    nonBlockingSocket.registerSelectionKey(socketChannel);
                } else {
                    LogUtils.showLog("ReceivePacketBroker 读取任务已存在,要读取的长度 = "
                            + nonBlockingSocket.mReadBuffers.get(socketChannel).array().length);
                }
            }
        }

        mReceiving = true;
    }

    /**
     * The -1 makes the next completed read count as a header, and 8 bytes hold its two ints.
     */
    public final void recieveHeader() {
        mPacketLength = -1;
        mPacketType = EnumPacketType.InvalidValue;
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        receive(byteBuffer);
    }
}
