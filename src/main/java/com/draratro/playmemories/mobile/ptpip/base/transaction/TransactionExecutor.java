/*
 * Runs PTP/IP operations one at a time over the command TCP connection. add and addUniqueOperation
 * start a transaction at once when none is current, or queue it. executeTransaction builds a
 * requester for the current transaction's data phase, sends the packets, registers for the reply,
 * arms a timeout and starts the probe requester. The requester reports back through this object,
 * which forwards to the transaction's own callback, advances the id and runs the next queued
 * transaction. The queue, current transaction and id are changed inside synchronized methods.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.command.OperationRequesterDataOut;
import com.draratro.playmemories.mobile.ptpip.base.command.OperationRequesterNoDataOrDataIn;
import com.draratro.playmemories.mobile.ptpip.base.event.ProbeRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EndDataPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.OperationRequestPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.StartDataPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;

public final class TransactionExecutor extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback, ProbeRequester.IProbeRequesterCallback, AbstractOperationRequester.IOperationTimeOutCallback {
    public static final boolean DEBUG = Log.isLoggable(TransactionExecutor.class.getSimpleName(), Log.DEBUG);
    /**
     * Transaction whose request is in flight; null means the executor is idle, so the next add
     * runs immediately instead of queueing.
     */
    public AbstractTransaction mCurrentTransaction;
    public final TcpConnection mCommandConnection;
    public final ITransactionTimeoutCallback mTransactionTimeoutCallback;
    public final ProbeRequester mProbeRequester;
    public final ProbeRequester.IProbeRequesterCallback mCommandProbeRequesterCallback;
    /**
     * Id written into every packet of the current transaction; starts at 0 and rises by one after
     * each success or failure, so consecutive transactions use 0, 1, 2.
     */
    public int mTransactionId;
    /**
     * Transactions waiting behind mCurrentTransaction, taken from the head in first-in first-out
     * order.
     */
    public final LinkedList<AbstractTransaction> mTransactions = new LinkedList<>();

    /**
     * Stored by the constructor but declares no methods, so nothing here calls it.
     */
    public interface ITransactionTimeoutCallback {
    }

    public TransactionExecutor(TcpConnection tcpConnection, ProbeRequester probeRequester, ProbeRequester.IProbeRequesterCallback probeReceiverCanceledCallback, ITransactionTimeoutCallback transactionTimeoutCallback) {
        mProbeRequester = probeRequester;
        mCommandConnection = tcpConnection;
        mTransactionTimeoutCallback = transactionTimeoutCallback;
        mCommandProbeRequesterCallback = probeReceiverCanceledCallback;
    }

    /**
     * Starts the transaction right away when nothing is current, otherwise appends it to the queue
     * with no duplicate check.
     */
    public synchronized void add(AbstractTransaction transaction) {
        LogUtils.showLog("添加任务 add " + transaction.getClass().getName());
        if (null != mCurrentTransaction) {
            mTransactions.add(transaction);
        } else {
            mCurrentTransaction = transaction;
            executeTransaction();
        }
    }

    /**
     * Like add, but drops the transaction when a queued one has the same operation code; for
     * SDIO_GetDisplayStringList the two must also be equal, so unequal ones can both wait. Only
     * the queue is checked, not the current transaction. Example: with SDIO_GetFocalMarkerInfo
     * queued, a second one is ignored.
     */
    public synchronized void addUniqueOperation(AbstractTransaction transaction) {
        LogUtils.showLog("TransactionExecutor 添加唯一任务 addUniqueOperation " + transaction.getClass().getName());
        if (null != mCurrentTransaction) {
            Iterator<AbstractTransaction> iterator = mTransactions.iterator();
            while (iterator.hasNext()) {
                AbstractTransaction queued = iterator.next();
                if (queued.mOperationCode == transaction.mOperationCode && (!(queued instanceof SDIO_GetDisplayStringList) || queued.equals(transaction))) {
                    LogUtils.showLog("请不要重复添加任务");
                    return;
                }
            }
            mTransactions.add(transaction);
        } else {
            mCurrentTransaction = transaction;
            executeTransaction();
        }
    }

    /**
     * Sends the current transaction, so mCurrentTransaction must be non-null; here it is called
     * only from this class's synchronized methods. Every phase, including the logged-only default,
     * ends by starting the probe.
     */
    public void executeTransaction() {
        EnumResponseCode responseCode = EnumResponseCode.DeviceBusy;
        // Once mTearDown is set nothing is sent and the probe is not started.
        if (mTearDown) {
            return;
        }
        EnumDataPhaseInfo enumDataPhaseInfo = mCurrentTransaction.mDataPhaseInfo;
        LogUtils.showLog("TransactionExecutor 任务类型:" + enumDataPhaseInfo.name());
        switch (enumDataPhaseInfo) {
            case DataOutPhase:
                AbstractTransaction transaction = mCurrentTransaction;
                EnumOperationCode operationCode = transaction.mOperationCode;
                int transactionId = mTransactionId;
                int[] mParameters = transaction.mParameters;
                byte[] data = transaction.mData;
                OperationRequesterDataOut commandReceiverDataOut = new OperationRequesterDataOut(mCommandConnection);
                // The fresh requester is used only when its transaction id reads -1; otherwise its
                // own callback, if any, gets a DeviceBusy failure and no packets go out.
                if (commandReceiverDataOut.mTransactionId != -1) {
                    if (commandReceiverDataOut.mOperationRequesterCallback != null) {
                        commandReceiverDataOut.mOperationRequesterCallback.onOperationRequestFailed(operationCode, responseCode);
                    }
                } else {
                    commandReceiverDataOut.mOperationCode = operationCode;
                    commandReceiverDataOut.mTransactionId = transactionId;
                    commandReceiverDataOut.mOperationRequesterCallback = this;
                    commandReceiverDataOut.mTimeOutCallback = this;
                    // An empty payload is sent as a plain request flagged NoDataOrDataInPhase with
                    // no data packets; otherwise a StartDataPacket with the byte count and an
                    // EndDataPacket with the bytes follow, e.g. 12 bytes give a start packet of
                    // length 12.
                    if (0 == data.length) {
                        LogUtils.showLog("TransactionExecutor 发送空命令任务包到 mTcpConnection");
                        commandReceiverDataOut.mTcpConnection.send(new OperationRequestPacket(EnumDataPhaseInfo.NoDataOrDataInPhase, operationCode, transactionId, mParameters));
                    } else {
                        LogUtils.showLog("TransactionExecutor 发送命令任务包到 mTcpConnection, 命令包类型：" + transaction.getClass().getName());
                        commandReceiverDataOut.mTcpConnection.send(new OperationRequestPacket(EnumDataPhaseInfo.DataOutPhase, operationCode, transactionId, mParameters));
                        commandReceiverDataOut.mTcpConnection.send(new StartDataPacket(transactionId, data.length));
                        commandReceiverDataOut.mTcpConnection.send(new EndDataPacket(transactionId, data));
                    }
                    // Only the operation response is awaited; the timeout runnable is posted with
                    // a delay of 30000, and the requester's timeout callback is this executor.
                    commandReceiverDataOut.mTcpConnection.receive(commandReceiverDataOut, EnumSet.of(EnumPacketType.OperationResponsePacket));
                    ThreadUtil.postDelayedOnWorkerThread(commandReceiverDataOut.mOperationTimeoutRunnable, 30000);
                }
                break;
            // UnknownDataPhase shares the no-data path, and its phase value is copied into the
            // request packet unchanged.
            case UnknownDataPhase:
            case NoDataOrDataInPhase:
                OperationRequesterNoDataOrDataIn noDataOrDataIn = new OperationRequesterNoDataOrDataIn(mCommandConnection);
                if (-1 != noDataOrDataIn.mTransactionId) {
                    if (noDataOrDataIn.mOperationRequesterCallback != null) {
                        noDataOrDataIn.mOperationRequesterCallback.onOperationRequestFailed(mCurrentTransaction.mOperationCode, responseCode);
                    }
                } else {
                    noDataOrDataIn.mOperationCode = mCurrentTransaction.mOperationCode;
                    noDataOrDataIn.mTransactionId = mTransactionId;
                    noDataOrDataIn.mOperationRequesterCallback = this;
                    noDataOrDataIn.mTimeOutCallback = this;
                    LogUtils.showLog("TransactionExecutor 构建任务数据包 OperationRequestPacket，任务类型：" + mCurrentTransaction.getClass().getName());
                    OperationRequestPacket operationRequestPacket = new OperationRequestPacket(enumDataPhaseInfo, mCurrentTransaction.mOperationCode, mTransactionId, mCurrentTransaction.mParameters);
                    LogUtils.showLog("TransactionExecutor 注册接收任务到 mTcpConnection：");
                    // The receiver is registered for a data start or the response before the
                    // request is sent, so the reply already has a handler when it arrives.
                    noDataOrDataIn.mTcpConnection.receive(noDataOrDataIn, EnumSet.of(EnumPacketType.StartDataPacket, EnumPacketType.OperationResponsePacket));
                    LogUtils.showLog("TransactionExecutor 发送任务包到 mTcpConnection：" + Arrays.toString(operationRequestPacket.getBytes().array()));
                    noDataOrDataIn.mTcpConnection.send(operationRequestPacket);
                    ThreadUtil.postDelayedOnWorkerThread(noDataOrDataIn.mOperationTimeoutRunnable, 30000);
                }
                break;
            default:
                LogUtils.showLog(enumDataPhaseInfo.toString());
                break;
        }
        // The probe watches this operation and reports to this executor; progressChanged restarts
        // it and each completion stops it.
        mProbeRequester.start(mCurrentTransaction.mOperationCode, this);
    }

    @Override
    public synchronized void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        mCurrentTransaction.mCallback.onOperationRequestFailed(operationCode, responseCode);
        mCurrentTransaction = null;
        mTransactionId++;
        mProbeRequester.stop();
        if (mTransactions.isEmpty()) {
            return;
        }
        LogUtils.showLog("TransactionExecutor 任务失败，继续下一个任务");
        mCurrentTransaction = mTransactions.remove(0);
        executeTransaction();
    }

    @Override
    public synchronized void onOperationRequested(EnumOperationCode operationCode) {
        mCurrentTransaction.mCallback.onOperationRequested(operationCode);
        mCurrentTransaction = null;
        mTransactionId++;
        mProbeRequester.stop();
        if (mTransactions.isEmpty()) {
            return;
        }
        mCurrentTransaction = mTransactions.remove(0);
        LogUtils.showLog("TransactionExecutor 任务完成，继续下一个任务");
        executeTransaction();
    }

    @Override
    public synchronized void progressChanged(EnumOperationCode operationCode, long total, long current, byte[] byArr) {
        mProbeRequester.stop();
        mCurrentTransaction.mCallback.progressChanged(operationCode, total, current, byArr);
        mProbeRequester.start(mCurrentTransaction.mOperationCode, this);
    }

    @Override
    public void onProbeReceiveFailed(EnumOperationCode operationCode) {
        if (mTearDown) {
            return;
        }
        mCommandProbeRequesterCallback.onProbeReceiveFailed(operationCode);
    }

    @Override
    public synchronized void tearDown() {
        super.tearDown();
        mProbeRequester.stop();
    }
}
