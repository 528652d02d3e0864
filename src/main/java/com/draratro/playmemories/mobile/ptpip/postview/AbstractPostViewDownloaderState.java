/*
 * Base for the steps of a post-view download. Each step queues one transaction and then receives
 * that transaction's callbacks through PostViewStream. Every state shares the stream's executor,
 * the stream itself and its cancel flag. getNextState tells the stream which state handles the
 * next transaction, or null when the sequence ends.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractPostViewDownloaderState extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public final PostViewStream mPostViewStream;
    /**
     * This is the single flag instance created by PostViewStream and handed to every state, so a
     * change made anywhere is seen by the state that is running.
     */
    public final AtomicBoolean mIsCanceled;
    public final TransactionExecutor mTransactionExecutor;

    public AbstractPostViewDownloaderState(final TransactionExecutor transactionExecutor, final PostViewStream postViewStream, final AtomicBoolean isCanceled) {
        this.mTransactionExecutor = transactionExecutor;
        this.mPostViewStream = postViewStream;
        this.mIsCanceled = isCanceled;
    }

    /**
     * PostViewStream calls this after a transaction completes. Returning this keeps the same state
     * for another transaction, and null ends the sequence.
     */
    public abstract AbstractPostViewDownloaderState getNextState();

    @Override
    public void onOperationRequestFailed(final EnumOperationCode operationCode, final EnumResponseCode responseCode) {
        // Listeners are called on a worker thread and skipped once this state is torn down. They
        // are iterated while holding the stream's monitor, the same lock PostViewStream's
        // synchronized methods use.
        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public void run() {
                if (AbstractPostViewDownloaderState.this.mTearDown) {
                    return;
                }
                final PostViewStream postViewStream = AbstractPostViewDownloaderState.this.mPostViewStream;
                synchronized (postViewStream) {
                    for (final PostViewStream.IPostViewStreamListener listener : postViewStream.mPostViewListeners) {
                        listener.onFailed(responseCode);
                    }
                }
            }
        });
    }
}
