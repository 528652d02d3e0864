/*
 * Closes a PTP/IP session once: execute stores the caller's callback and queues a CloseSession
 * transaction on the shared TransactionExecutor, passing itself as the requester callback. When
 * that operation completes, onOperationRequested or onOperationRequestFailed relays the outcome to
 * the stored ITerminatorCallback, so execute must run before either arrives.
 */
package com.draratro.playmemories.mobile.ptpip.termination;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.CloseSession;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

public final class Terminator extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public ITerminatorCallback mTerminatorCallback;
    public final TransactionExecutor mTransactionExecutor;

    public Terminator(TransactionExecutor transactionExecutor) {
        this.mTransactionExecutor = transactionExecutor;
    }

    public final void execute(ITerminatorCallback terminatorCallback) {
        // A stored callback marks a close already in progress or done; it is never cleared, so
        // later calls are ignored and at most one CloseSession is queued per instance.
        if (this.mTerminatorCallback != null) {
            return;
        }
        this.mTerminatorCallback = terminatorCallback;
        this.mTransactionExecutor.add(new CloseSession(this));
    }

    @Override
    public final void onOperationRequestFailed(EnumOperationCode code, EnumResponseCode responseCode) {
        // The operation code is dropped; only the device's response code reaches the callback.
        this.mTerminatorCallback.onTerminationFailed(responseCode);
    }

    @Override
    public final void onOperationRequested(EnumOperationCode code) {
        this.mTerminatorCallback.onTerminated();
    }

    @Override
    public final void progressChanged(EnumOperationCode code, long position, long total, byte[] data) {
    }

    public static interface ITerminatorCallback {
        void onTerminated();

        void onTerminationFailed(EnumResponseCode enumResponseCode);
    }
}
