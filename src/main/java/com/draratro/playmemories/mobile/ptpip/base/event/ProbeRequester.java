/*
 * Checks that a peer still answers by sending a probe request and waiting for a probe response,
 * and reports failure through IProbeRequesterCallback if none comes in time. start schedules a
 * ProbeRequestRunnable one second later on the worker thread. That runnable registers for
 * ProbeResponsePacket, sends the request and schedules a ProbeResponseTimeoutRunnable ten seconds
 * later. A response calls stop, which cancels both runnables; with no reply, the failure is
 * reported about eleven seconds after start. Every access to mProbeRequestRunnable is synchronized
 * on this instance.
 */
package com.draratro.playmemories.mobile.ptpip.base.event;

import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.ProbeRequestPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProbeRequester extends AbstractComponent implements TcpConnection.ITcpConnectionCallback {
    public static final boolean DEBUG = Log.isLoggable("ProbeRequester", 3);
    public final TcpConnection mTcpConnection;
    /**
     * Non-null while a probe is pending; start does nothing until stop clears it.
     */
    public ProbeRequestRunnable mProbeRequestRunnable = null;

    public ProbeRequester(final TcpConnection mTcpConnection) {
        this.mTcpConnection = mTcpConnection;
    }

    public final synchronized void stop() {
        if (this.mProbeRequestRunnable != null) {
            // Setting the flags as well as removing the callbacks makes each runnable a no-op even
            // if it is already running or about to run.
            this.mProbeRequestRunnable.mIsCancelled.set(true);
            ThreadUtil.sWorkerThreadHandler.removeCallbacks(this.mProbeRequestRunnable);
            final ProbeResponseTimeoutRunnable mTimeoutRunnable = this.mProbeRequestRunnable.mTimeoutRunnable;
            mTimeoutRunnable.mIsCancelled.set(true);
            ThreadUtil.sWorkerThreadHandler.removeCallbacks(mTimeoutRunnable);
            this.mProbeRequestRunnable = null;
        }
    }

    @Override
    public final synchronized void onRecieved(final int packetLength, final EnumPacketType enumPacketType, final ByteBuffer byteBuffer) {
        if (this.mTearDown) {
            return;
        }
        if (enumPacketType == EnumPacketType.ProbeResponsePacket) {
            this.stop();
        }
    }

    public final synchronized void start(final EnumOperationCode enumOperationCode, final IProbeRequesterCallback probeRequesterCallback) {
        if (this.mProbeRequestRunnable != null) {
            return;
        }
        // The field is assigned before posting, so a second start in the meantime is ignored.
        ThreadUtil.postDelayedOnWorkerThread(this.mProbeRequestRunnable = new ProbeRequestRunnable(enumOperationCode, probeRequesterCallback), 1000L);
    }

    public interface IProbeRequesterCallback {
        void onProbeReceiveFailed(EnumOperationCode operationCode);
    }

    public class ProbeRequestRunnable implements Runnable {
        public AtomicBoolean mIsCancelled = new AtomicBoolean(false);
        public ProbeResponseTimeoutRunnable mTimeoutRunnable;

        public ProbeRequestRunnable(final EnumOperationCode enumOperationCode, final IProbeRequesterCallback probeRequesterCallback) {
            this.mTimeoutRunnable = new ProbeResponseTimeoutRunnable(enumOperationCode, probeRequesterCallback);
        }

        @Override
        public final void run() {
            // Holding the outer lock means the teardown and cancel checks cannot interleave with
            // stop.
            synchronized (ProbeRequester.this) {
                if (ProbeRequester.this.mTearDown) {
                    return;
                }
                if (this.mIsCancelled.get()) {
                    return;
                }
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        // Registration comes before the send so that the listener is in place by
                        // the time a reply can arrive; the timeout is armed only after the request
                        // has gone out.
                        ProbeRequester.this.mTcpConnection.receive(ProbeRequester.this, EnumSet.of(EnumPacketType.ProbeResponsePacket));
                        ProbeRequester.this.mTcpConnection.send(new ProbeRequestPacket());
                        ThreadUtil.postDelayedOnWorkerThread(ProbeRequestRunnable.this.mTimeoutRunnable, 10000L);
                    }
                });
            }
        }
    }

    public class ProbeResponseTimeoutRunnable implements Runnable {
        public EnumOperationCode mOperationCode;
        public IProbeRequesterCallback mCommandProbeRequesterCallback;
        public AtomicBoolean mIsCancelled = new AtomicBoolean(false);

        public ProbeResponseTimeoutRunnable(final EnumOperationCode mOperationCode, final IProbeRequesterCallback mCommandProbeRequesterCallback) {
            this.mOperationCode = mOperationCode;
            this.mCommandProbeRequesterCallback = mCommandProbeRequesterCallback;
        }

        @Override
        public final void run() {
            // Firing does not clear mProbeRequestRunnable, so after a failure further start calls
            // are ignored until stop runs.
            if (!ProbeRequester.this.mTearDown && !this.mIsCancelled.get()) {
                this.mCommandProbeRequesterCallback.onProbeReceiveFailed(this.mOperationCode);
            }
        }
    }
}
