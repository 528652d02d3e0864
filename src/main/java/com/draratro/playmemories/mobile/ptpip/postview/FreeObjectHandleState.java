/*
 * Last step of a canceled download. It asks the device to free the object handle and, once that
 * transaction completes, tells every listener that the download was canceled. It has no successor,
 * so PostViewStream afterwards goes back to looking for a post-view image.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_FreeObjectHandle;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FreeObjectHandleState extends AbstractPostViewDownloaderState{
    public FreeObjectHandleState(final TransactionExecutor transactionExecutor, final PostViewStream postViewStream, final AtomicBoolean isCanceled) {
        super(transactionExecutor, postViewStream, isCanceled);
        this.mTransactionExecutor.add(new SDIO_FreeObjectHandle(postViewStream));
        // Clears the shared cancel flag so that, when this state ends, PostViewStream starts a
        // fresh object-info request instead of creating another FreeObjectHandleState.
        this.mIsCanceled.set(false);
    }

    @Override
    public final void progressChanged(final EnumOperationCode operationCode, final long completedSize, final long totalSize, final byte[] progress) {}

    @Override
    public final void onOperationRequested(final EnumOperationCode operationCode) {
        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public final void run() {
                if (FreeObjectHandleState.this.mTearDown) {
                    return;
                }
                final PostViewStream postViewStream = FreeObjectHandleState.this.mPostViewStream;
                synchronized (postViewStream) {
                    for (final PostViewStream.IPostViewStreamListener listener : postViewStream.mPostViewListeners) {
                        listener.onCanceled();
                    }
                }
            }
        });
    }

    @Override
    public final void onOperationRequestFailed(final EnumOperationCode operationCode, final EnumResponseCode responseCode) {
        super.onOperationRequestFailed(operationCode, responseCode);
    }

    @Override
    public final AbstractPostViewDownloaderState getNextState() {
        // This state is always terminal; what follows is decided by PostViewStream.
        return null;
    }
}
