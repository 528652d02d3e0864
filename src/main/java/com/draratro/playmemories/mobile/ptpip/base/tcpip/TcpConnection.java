/*
 * Opens one non-blocking TCP channel to the given address, or to the Wi-Fi DHCP gateway when none
 * is given, and starts connecting to port 15740 at construction. setUp registers the channel with
 * the shared NonBlockingSocket for connect and creates its empty write queue. send appends packet
 * bytes to that queue, and receive registers a callback for packet types with the channel's own
 * ReceivePacketBroker. tearDown deregisters the channel, tears down the broker and closes the
 * channel.
 */
package com.draratro.playmemories.mobile.ptpip.base.tcpip;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.base.packet.AbstractPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedList;

public final class TcpConnection extends AbstractComponent {

    /**
     * Gets the header's total length, the type, and the body buffer ready to read; a header-only
     * packet passes the already consumed header buffer.
     */
    public interface ITcpConnectionCallback {
        void onRecieved(int packetLength, EnumPacketType packetType, ByteBuffer dataBuffer);
    }

    public static final boolean DEBUG = Log.isLoggable("TcpConnection", 3);

    public SocketChannel mSocketChannel;

    public NonBlockingSocket mNonBlockingSocket;

    public ReceivePacketBroker mPacketBroker;

    public TcpConnection(Context context, NonBlockingSocket nonBlockingSocket, String realIP) {
        String ipAddress = realIP;
        // The gateway int is printed lowest byte first, so 0x0100A8C0 becomes 192.168.0.1.
        if (ipAddress == null) {
            // WIFI ip
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // 获取DHCP信息
            DhcpInfo dhcp = wifi.getDhcpInfo();
            // 网关
            int gateWay = dhcp.gateway;
            // 将获取到的int转化为字符串ip
            ipAddress = (gateWay & 0xFF) + "." +
                    ((gateWay >>> 8) & 0xFF) + "." +
                    ((gateWay >>> 16) & 0xFF) + "." +
                    (gateWay >>> 24 & 0xFF);
        }
        SocketChannel socketChannel = null;
        try {
            socketChannel = SocketChannel.open();
            // Set before the connect: a connect that fails closes the channel below, and setUp's
            // register then reports onConnectionFailed, as a refused connection does
            mSocketChannel = socketChannel;
            mNonBlockingSocket = nonBlockingSocket;
            // mSocketChannel 只与 mPacketBroker 一对一关系
            mPacketBroker = new ReceivePacketBroker(socketChannel, nonBlockingSocket);
            LogUtils.showLog("TcpConnection 创建 ReceivePacketBroker 绑定当前 socketChannel + nonBlockingSocket");
            socketChannel.socket().setTcpNoDelay(true);
            socketChannel.configureBlocking(false);
            // Because the channel is non-blocking, connect returns at once, usually with the
            // handshake still pending; NonBlockingSocket.onConnectable completes it.
            socketChannel.connect(new InetSocketAddress(ipAddress, 15740));
            LogUtils.showLog("构建TcpConnection，连接成功 --> " + ipAddress + ":15740");
        } catch (IOException e) {
            e.printStackTrace();
            if (socketChannel != null) {
                try {
                    socketChannel.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
    }

    /**
     * 登记等待指定数据包类型的回调，当前无接收任务时开始接收包头
     *
     * @param callback
     * @param packetTypes
     */
    public final void receive(ITcpConnectionCallback callback, EnumSet<EnumPacketType> packetTypes) {
        ReceivePacketBroker packetBroker = mPacketBroker;
        synchronized (packetBroker) {
            packetBroker.mBackOrder.put(callback, packetTypes);
            if (!packetBroker.mReceiving) {
                LogUtils.showLog("当前无接收任务，直接添加接收任务");
                packetBroker.recieveHeader();
            }
        }
    }

    /**
     * The bytes are queued only if setUp created the channel's write queue; otherwise the packet
     * is logged and not sent. registerSelectionKey then adds OP_WRITE and wakes the selector.
     */
    public final void send(AbstractPacket packet) {
        NonBlockingSocket nonBlockingSocket = mNonBlockingSocket;
        SocketChannel socketChannel = mSocketChannel;
        ByteBuffer bytes = packet.getBytes();
        synchronized (nonBlockingSocket) {
            if (!nonBlockingSocket.mTearDown) {
                if (nonBlockingSocket.mWriteBuffers.containsKey(socketChannel)) {
                    LogUtils.showLog("TcpConnection 添加发送命令到写入列表中："
                            + Arrays.toString(bytes.array()) + ", 数据包类型："
                            + packet.getClass().getName());
                    nonBlockingSocket.mWriteBuffers.get(socketChannel).add(bytes);
                    nonBlockingSocket.registerSelectionKey(socketChannel);
                } else {
                    LogUtils.showLog("TcpConnection 不存在相关任务，无法添加发送命令");
                }
            } else {
                LogUtils.showLog("nonBlockingSocket 已关闭");
            }
        }
    }

    @Override
    public final void setUp() {
        super.setUp();
        LogUtils.showLog("TcpConnection setUp()");
        NonBlockingSocket nonBlockingSocket = mNonBlockingSocket;
        SocketChannel socketChannel = mSocketChannel;
        synchronized (nonBlockingSocket) {
            if (!socketChannel.isRegistered() && !nonBlockingSocket.mWriteBuffers.containsKey(socketChannel)
                    && !nonBlockingSocket.mReadBuffers.containsKey(socketChannel)) {
                // run() holds the lock while it waits in select(): wake it until the lock is free
                while (!nonBlockingSocket.mSelectorLock.tryLock()) {
                    nonBlockingSocket.mSelector.wakeup();
                }
                LogUtils.showLog("TcpConnection.setUp mSelectorLock 已锁定");
                try {
                    // 关联到SocketChannel对象上，开始执行连接流程
                    // NonBlockingSocket 监听结束后的状态，更新到 onConnectable
                    LogUtils.showLog("TcpConnection 将当前SocketChannel 注册进 Selection, 并解锁");
                    // register can block while another thread is inside select() on the same
                    // selector; holding the lock keeps run() out of select() during this call.
                    SelectionKey key = socketChannel.register(nonBlockingSocket.mSelector.wakeup(), SelectionKey.OP_CONNECT);
                    nonBlockingSocket.mSelectionKeys.put(socketChannel, key);
                    LogUtils.showLog("TcpConnection 将当前SocketChannel 添加进 mConnecting");
                    nonBlockingSocket.mConnecting.add(socketChannel);
                } catch (ClosedChannelException e) {
                    nonBlockingSocket.tearDown();
                    nonBlockingSocket.mNonBlockingSocketCallback.onConnectionFailed();
                }
                LogUtils.showLog("TcpConnection 将当前SocketChannel 添加进 mWriteBuffers，此时为空命令集");
                // The empty queue marks the channel as set up: send only appends to an existing
                // queue, and unregistered clears bookkeeping only when one exists. It is put even
                // after a failed register.
                nonBlockingSocket.mWriteBuffers.put(socketChannel, new LinkedList<ByteBuffer>());
                LogUtils.showLog("TcpConnection.setUp mSelectorLock 已解锁");
                nonBlockingSocket.mSelectorLock.unlock();
            }
        }
    }

    @Override
    public final synchronized void tearDown() {
        mNonBlockingSocket.unregistered(mSocketChannel);
        mPacketBroker.tearDown();
        try {
            mSocketChannel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.tearDown();
    }

}
