/*
 * Runs one selector loop on a pool thread that drives non-blocking channels through connect, read
 * and write. Other classes record work in the shared maps under this object's monitor and then
 * call registerSelectionKey, which turns that work into the key's interest set and wakes the
 * selector. run() holds mSelectorLock for each select pass and dispatches ready keys to
 * onConnectable, onReaderable and onWritable, which call registerSelectionKey again after they
 * make progress. setUp must run before channels are registered, and tearDown closes the selector
 * and clears pending buffers and callbacks.
 */
package com.draratro.playmemories.mobile.ptpip.base.tcpip;

import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class NonBlockingSocket extends AbstractComponent implements Runnable {

    /**
     * onConnected follows a successful finishConnect. onConnectionFailed follows a
     * ConnectException in run() or a closed channel at registration. onTransportErrorOccurred
     * follows end of stream, another IOException or a closed selector.
     */
    public interface INonBlockingSocketCallback {
        public void onConnected();
        public void onTransportErrorOccurred();
        public void onConnectionFailed();
    }

    /**
     * Fires once per read request, when the pending buffer is completely full; the buffer arrives
     * flipped, so it reads from its start.
     */
    public interface INonBlockingSocketReceiveCallback {
        public void onReceived(ByteBuffer buffer);
    }

    public static final boolean DEBUG = Log.isLoggable("NonBlockingSocket", 3);
    /**
     * run() holds this for a whole pass, including the blocking select(), so TcpConnection.setUp
     * and tearDown wake the selector until tryLock succeeds before touching it.
     */
    public final ReentrantLock mSelectorLock = new ReentrantLock();
    public Selector mSelector;
    public HashMap<SocketChannel, SelectionKey> mSelectionKeys = new HashMap<SocketChannel, SelectionKey>();
    public HashSet<SocketChannel> mConnecting = new HashSet<SocketChannel>();
    /**
     * Per-channel FIFO of outgoing buffers, created empty by TcpConnection.setUp; a non-empty list
     * adds OP_WRITE.
     */
    public HashMap<SocketChannel, List<ByteBuffer>> mWriteBuffers = new HashMap<SocketChannel, List<ByteBuffer>>();
    /**
     * At most one pending read per channel, filled to its limit before its callback fires; its
     * presence adds OP_READ.
     */
    public HashMap<SocketChannel, ByteBuffer> mReadBuffers = new HashMap<SocketChannel, ByteBuffer>();
    /**
     * Callback paired with the pending read; it is removed when it fires, so each read request
     * notifies only once.
     */
    public HashMap<SocketChannel, INonBlockingSocketReceiveCallback> mCallbacks = new HashMap<SocketChannel, INonBlockingSocketReceiveCallback>();
    public final INonBlockingSocketCallback mNonBlockingSocketCallback;

    public NonBlockingSocket(PtpIpManager socketCallback) {
        mNonBlockingSocketCallback = socketCallback;
    }

    /**
     * finishConnect returns false while the handshake is still in progress, which keeps OP_CONNECT
     * set; a refused connection throws ConnectException, which run() reports as
     * onConnectionFailed.
     */
    public final synchronized void onConnectable(SocketChannel socketChannel) throws IOException {
        if (mTearDown) {
            LogUtils.showLog("NonBlockingSocket onConnectable mTearDown == true");
            return;
        }
        // 判断channel是否打开完成
        boolean connected = socketChannel.finishConnect();
        if (!connected) {
            LogUtils.showLog("NonBlockingSocket socketChannel 尚未打开通道，跳过 onConnectable 操作");
            // task.finishConnect会在连接完成之前，一直保持唤醒状态
            return;
        }
        mNonBlockingSocketCallback.onConnected();
        // task.finishConnect只执行一次
        mConnecting.remove(socketChannel);
        LogUtils.showLog("NonBlockingSocket onConnectable 完成，去 registerSelectionKey");
        registerSelectionKey(socketChannel);
    }

    /**
     * Reads only what fits in the pending buffer's remaining space; a partial read keeps it
     * queued, so the next event continues at the same position. Example: an 8-byte header arriving
     * as 3 then 5 bytes takes two events and gives one callback.
     */
    public final synchronized void onReaderable(SocketChannel socketChannel) throws IOException {
        if (mTearDown) {
            return;
        }
        if (!mReadBuffers.containsKey(socketChannel)) {
            return;
        }
        ByteBuffer readBuffer = mReadBuffers.get(socketChannel);
        if (readBuffer == null) {
            // 对象不存在可读缓冲中,结束处理.
            return;
        }
        /** 读取 readBuffer 剩余空间可容纳的内容 **/
        int result = socketChannel.read(readBuffer);
        LogUtils.showLog("NonBlockingSocket 读取到数据（" + result + "）：" + Arrays.toString(readBuffer.array()));
        // -1 means the peer closed the stream, so the whole socket is torn down and a transport
        // error is reported; a read of 0 bytes just re-registers.
        if (result < 0) {
            // Disconnected
            tearDown();
            mNonBlockingSocketCallback.onTransportErrorOccurred();
            return;
        } else if (!readBuffer.hasRemaining()) {
            // 读缓冲器填满则为可读,执行读取回调
            mReadBuffers.remove(socketChannel);

            // 根据读缓冲的通道得到回调
            ((Buffer) readBuffer).flip();
            // The entry is removed before the callback runs, so a callback that queues a fresh
            // read keeps OP_READ in the registration below.
            if (mCallbacks.containsKey(socketChannel)) {
                mCallbacks.remove(socketChannel).onReceived(readBuffer);
            }
        }

        /** 重新注册 readBuffer **/
        registerSelectionKey(socketChannel);
    }

    /**
     * 写入 socketChannel 队列消息
     *
     * @param socketChannel
     * @throws IOException
     */
    public final synchronized void onWritable(SocketChannel socketChannel) throws IOException {
        if (mTearDown) {
            return;
        }
        if (!mWriteBuffers.containsKey(socketChannel)) {
            return;
        }
        List<ByteBuffer> writeBuffers = mWriteBuffers.get(socketChannel);
        if (writeBuffers == null || writeBuffers.isEmpty()) {
            // 不存在的对象或可写缓冲为空,无需写.
            return;
        }
        /**
         * 按照列表顺序逐个获取待发送的数据(队列). <br>
         * Buffer.Position 在 channel.write() 写入数据时位移。
         */
        ByteBuffer writeBuffer = writeBuffers.get(0);
        // PTP-IP数据流写入通道
        LogUtils.showLog("socketChannel 发送命令：" + Arrays.toString(writeBuffer.array()));
        // Only the queue head is written per event, so packets go out in order; write may send
        // part of it and advance its position, and the rest follows on a later event.
        socketChannel.write(writeBuffer);
        // The head leaves the queue only once drained; when the queue empties,
        // registerSelectionKey drops OP_WRITE, so the selector stops reporting the channel
        // writable.
        if (!writeBuffer.hasRemaining()) {
            writeBuffers.remove(writeBuffer);
        }
        registerSelectionKey(socketChannel);
    }

    /**
     * Rebuilds the interest set from mConnecting, mReadBuffers and mWriteBuffers rather than
     * toggling bits; every caller shown holds this object's monitor. Example: a pending read plus
     * two queued writes gives OP_READ|OP_WRITE, and once both writes drain only OP_READ remains.
     */
    public final void registerSelectionKey(SocketChannel socketChannel) throws CancelledKeyException {
        if (mTearDown) {
            return;
        }
        // 按照通道得到注册键
        SelectionKey key = mSelectionKeys.get(socketChannel);
        final int ops = key.interestOps();
        int targetOps = 0;
        StringBuilder builder = new StringBuilder();
        // 根据待处理的任务计算需要关注的操作位组
        if (mConnecting.contains(socketChannel)) {
            builder.append("OP_CONNECT");
            targetOps = targetOps | SelectionKey.OP_CONNECT;
        }
        if (mReadBuffers.containsKey(socketChannel)) {
            if (builder.length() != 0) {
                builder.append('|');
            }
            builder.append("OP_READ");
            targetOps = targetOps | SelectionKey.OP_READ;
        }
        if (mWriteBuffers.containsKey(socketChannel)
                && !mWriteBuffers.get(socketChannel).isEmpty()) {
            if (builder.length() != 0) {
                builder.append('|');
            }
            builder.append("OP_WRITE");
            targetOps = targetOps | SelectionKey.OP_WRITE;
        }
        LogUtils.showLog("NonBlockingSocket.registerSelectionKey 刷新任务类型 --> " + builder + " --> " + ops + " -> " + targetOps);
        key.interestOps(targetOps);
        // run() may be blocked in select() on the old interest set, so a new OP_WRITE would go
        // unnoticed until another event; unchanged sets skip the wakeup.
        if (targetOps != ops) {
            // 任务类型变化，唤醒selector轮询注册好的任务
            mSelector.wakeup();
            LogUtils.showLog("NonBlockingSocket.mSelector wakeup()");
        } else {
            LogUtils.showLog("NonBlockingSocket.registerSelectionKey 任务类型无变化，不执行 mSelector.wakeup()");
        }
    }

    /**
     * A key may be connectable, readable and writable at once, and its handlers then run in that
     * order. Only the ConnectException and IOException paths below call tearDown.
     */
    @Override
    public final void run() {
        LogUtils.showLog("NonBlockingSocket.run() 循环获取任务并执行： " + !mTearDown);
        while (!mTearDown) {
            LogUtils.showLog("NonBlockingSocket.run mSelectorLock 等待锁");
            mSelectorLock.lock();
            LogUtils.showLog("NonBlockingSocket.run mSelectorLock 已锁定");
            try {
                final Selector selector = mSelector;
                if (selector == null) {
                    LogUtils.showLog("selector == null 退出任务执行程序");
                    return;
                }
                // 阻塞直到有注册的通道就绪
                selector.select();
                // 将得到的任务逐个执行
                Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
                LogUtils.showLog("NonBlockingSocket 开始获取下一个执行任务 任务数量 = " + selector.selectedKeys().size()
                        + " this.mTearDown = " + mTearDown);
                while (!mTearDown && keys.hasNext()) {
                    SelectionKey key = keys.next();
                    SocketChannel task = null;
                    LogUtils.showLog("NonBlockingSocket 执行任务 ops = " + key.readyOps() + "，目前剩余任务数：" + selector.selectedKeys().size());
                    if (key.isConnectable()) {
                        // 尝试能够完成连接进程
                        LogUtils.showLog("NonBlockingSocket 执行 onConnectable()");
                        task = (SocketChannel) key.channel();
                        onConnectable(task);
                    }
                    if (key.isReadable()) {
                        // 尝试一个准备就绪的读取
                        LogUtils.showLog("NonBlockingSocket 执行 onReaderable()");
                        task = (SocketChannel) key.channel();
                        onReaderable(task);
                    }
                    if (key.isWritable()) {
                        // 尝试准备就绪的写入
                        LogUtils.showLog("NonBlockingSocket 执行 onWritable()");
                        task = (SocketChannel) key.channel();
                        onWritable(task);
                    }
                    // The selector never clears its selected set itself; without this removal the
                    // key would be dispatched again on the next pass.
                    keys.remove();
                    LogUtils.showLog("任务完成，从SelectionKey中删除该任务，剩余任务数量：" + selector.selectedKeys().size());
                }
            } catch (ConnectException e) {
                LogUtils.showLog("ConnectException");
                tearDown();
                mNonBlockingSocketCallback.onConnectionFailed();
                return;
            } catch (IOException e) {
                LogUtils.showLog("IOException");
                tearDown();
                mNonBlockingSocketCallback.onTransportErrorOccurred();
                return;
            } catch (CancelledKeyException e) {
                LogUtils.showLog("CancelledKeyException");
                return;
            } catch (ClosedSelectorException e) {
                LogUtils.showLog("ClosedSelectorException");
                mNonBlockingSocketCallback.onTransportErrorOccurred();
                return;
            } finally {
                LogUtils.showLog("NonBlockingSocket.run mSelectorLock 已解锁");
                mSelectorLock.unlock();
            }
        }

        LogUtils.showLog("NonBlockingSocket run() 已退出任务执行程序");
    }

    /**
     * Opens the selector once and starts run() on the pool; a later call returns early while a
     * selector exists, so one loop runs per selector. If open fails, mSelector stays null and
     * run() ends on its first pass.
     */
    @Override
    public final synchronized void setUp() {
        LogUtils.showLog("执行 NonBlockingSocket setUp()");
        super.setUp();
        if (mSelector != null) {
            return;
        }
        mSelectorLock.lock();
        LogUtils.showLog("NonBlockingSocket.setUp mSelectorLock 已锁定");
        try {
            // 打开选择器
            mSelector = Selector.open();
        } catch (IOException e) {
            LogUtils.showLog("Selector.open 失败");
        }
        LogUtils.showLog("NonBlockingSocket.setUp mSelectorLock 已解锁");
        mSelectorLock.unlock();
        // 放入线程池执行网络数据传输
        ThreadUtil.runOnThreadPool(this);
    }

    /**
     * Closes the selector and drops pending reads, writes and callbacks, while mConnecting and
     * mSelectionKeys keep their entries. A repeated call finds mSelector null and only releases
     * the lock.
     */
    @Override
    public final void tearDown() {
        super.tearDown();
        // run() holds the lock while it waits in select(), and takes this monitor inside the lock:
        // wake it until the lock is free, then take the monitor, in run()'s order
        while (!mSelectorLock.tryLock()) {
            if (mSelector != null) {
                mSelector.wakeup();
            }
        }
        synchronized (this) {
            LogUtils.showLog("NonBlockingSocket.tearDown mSelector 已锁定");
            if (mSelector == null) {
                LogUtils.showLog("NonBlockingSocket.tearDown mSelector 已解锁");
                mSelectorLock.unlock();
                return;
            }
            try {
                mSelector.close();
            } catch (IOException e) {
            }
            mSelector = null;
            mWriteBuffers.clear();
            mReadBuffers.clear();
            mCallbacks.clear();
            LogUtils.showLog("NonBlockingSocket.tearDown mSelector 已解锁");
            mSelectorLock.unlock();
        }
    }

    /**
     * Cancels the channel's key. Bookkeeping is cleared only when the channel has a write queue,
     * which TcpConnection.setUp creates at registration.
     */
    public final synchronized void unregistered(SocketChannel socketChannel) {
        if (mTearDown) {
            return;
        }
        // The monitor guards mSelector and the maps (tearDown holds it too). The selector lock is
        // not taken here: run() holds it while it waits for this monitor, which deadlocked.
        LogUtils.showLog("NonBlockingSocket.unregistered mSelector 已锁定");
        if (mSelector == null) {
            LogUtils.showLog("NonBlockingSocket.unregistered mSelector 已解锁");
            return;
        }
        // 获取当前SocketChannel对应的任务key，并终止
        SelectionKey key = socketChannel.keyFor(mSelector);
        key.cancel();
        // 如果任务列表包含此 socketChannel
        if (mWriteBuffers.containsKey(socketChannel)) {
            // 写入、读取命令和连接状态 都清除
            mWriteBuffers.remove(socketChannel);
            mReadBuffers.remove(socketChannel);
            mConnecting.remove(socketChannel);
            mSelectionKeys.remove(socketChannel);
        }
        LogUtils.showLog("NonBlockingSocket.unregistered mSelector 已解锁");
    }
}
