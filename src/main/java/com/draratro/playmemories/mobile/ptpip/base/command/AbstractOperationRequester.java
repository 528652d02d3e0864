/*
 * Handles the reply to one PTP/IP operation request and the timeout that guards it. A subclass
 * sets mOperationCode, mTransactionId and mOperationRequesterCallback. onRecieved then checks the
 * incoming packet type and transaction id, reports success or the response code to the callback,
 * and clears those fields. If no reply cancels mOperationTimeoutRunnable first, that runnable
 * reports DeviceBusy through mTimeOutCallback and may end the connection through PtpIpManager.
 * Both paths do nothing once mTearDown is set.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.OperationResponsePacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class AbstractOperationRequester extends AbstractComponent implements TcpConnection.ITcpConnectionCallback {
    public final TcpConnection mTcpConnection;
    /**
     * -1 marks that no transaction is pending; onRecieved restores it once a matching response has
     * been handled.
     */
    public int mTransactionId = -1;

    public EnumOperationCode mOperationCode;

    public IOperationRequesterCallback mOperationRequesterCallback;
    public IOperationTimeOutCallback mTimeOutCallback;

    /**
     * Runs only if no received packet has removed it from the worker handler first.
     * mTimeOutCallback must be a TransactionExecutor and that executor's
     * mTransactionTimeoutCallback a PtpIpManager, since both are cast without checks.
     */
    public final Runnable mOperationTimeoutRunnable = new Runnable() {
        @Override
        public final void run() {
            if (mTearDown) {
                return;
            }

            LogUtils.showLog("AbstractOperationRequester Operation Time out: " + mOperationCode);
            final IOperationTimeOutCallback timeOutCallback = AbstractOperationRequester.this.mTimeOutCallback;
            final EnumOperationCode operationCode = AbstractOperationRequester.this.mOperationCode;
            final TransactionExecutor executor = (TransactionExecutor) timeOutCallback;
            if (!executor.mTearDown) {
                executor.onOperationRequestFailed(operationCode, EnumResponseCode.DeviceBusy);
                // Failure is reported before the connection may be terminated, and
                // onProbeReceiveFailed is called whether or not terminate ran.
                final PtpIpManager transactionTimeoutCallback = (PtpIpManager) executor.mTransactionTimeoutCallback;
                final int ordinal = operationCode.ordinal();
                // 只有部分操作超时不终止连接
                if (ordinal != 2 && ordinal != 3 && ordinal != 13) {
                    transactionTimeoutCallback.terminate();
                }
                transactionTimeoutCallback.onProbeReceiveFailed(operationCode);
            }
        }
    };

    public AbstractOperationRequester(TcpConnection tcpConnection) {
        mTcpConnection = tcpConnection;
    }

    @Override
    public synchronized void onRecieved(int packetLength, EnumPacketType enumPacketType, ByteBuffer byteBuffer) {
        LogUtils.showLog("AbstractOperationRequester 接收到数据：" + packetLength + ", " + "EnumPacketType = " + enumPacketType.name() + ", byteBuffer = " + Arrays.toString(byteBuffer.array()));
        if (mTearDown) {
            return;
        }
        // 清除某个任务执行超时Runnable;
        ThreadUtil.sWorkerThreadHandler.removeCallbacks(mOperationTimeoutRunnable);

        // A wrong packet type or transaction id returns before the fields at the end are cleared,
        // so the operation stays recorded as pending.
        if (enumPacketType != EnumPacketType.OperationResponsePacket) {
            mOperationRequesterCallback.onOperationRequestFailed(mOperationCode, EnumResponseCode.InvalidParameter);
            return;
        }

        OperationResponsePacket valueOf = OperationResponsePacket.valueOf(byteBuffer);
        if (valueOf.mTransactionId != this.mTransactionId) {
            mOperationRequesterCallback.onOperationRequestFailed(mOperationCode, EnumResponseCode.InvalidTransactionID);
            return;
        }

        final EnumResponseCode enumResponseCode = valueOf.mResponseCode;
        LogUtils.showLog("接收到数据结果：" + enumResponseCode.name());
        // Only OK counts as success; any other response code, for example DeviceBusy, is passed to
        // onOperationRequestFailed unchanged.
        if (enumResponseCode == EnumResponseCode.OK) {
            mOperationRequesterCallback.onOperationRequested(mOperationCode);
        } else {
            mOperationRequesterCallback.onOperationRequestFailed(mOperationCode, enumResponseCode);
        }

        // Clearing here ends the operation, so a subclass must set these fields again before the
        // next request.
        mOperationCode = null;
        mTransactionId = -1;
        mOperationRequesterCallback = null;
    }

    public interface IOperationRequesterCallback {
        void onOperationRequested(EnumOperationCode enumOperationCode);

        void onOperationRequestFailed(EnumOperationCode enumOperationCode, EnumResponseCode enumResponseCode);

        void progressChanged(EnumOperationCode operationCode, long completedSize, long totalSize, byte[] data);
    }

    /**
     * 执行任务超时回调接口;
     */
    public interface IOperationTimeOutCallback {
    }

}
