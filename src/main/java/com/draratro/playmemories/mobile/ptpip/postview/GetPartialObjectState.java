/*
 * Downloads the post-view object in chunks. The constructor parses the object info for the total
 * size and file name and queues the first GetPartialObject request. Each completed request reports
 * its bytes to listeners and queues the next one from the new offset. The same instance returns
 * itself from getNextState until the offset reaches the total size, when it posts onSucceeded, or
 * until the shared cancel flag is set. Listener calls are posted to a worker thread and made under
 * the stream's monitor.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetPartialObject;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GetPartialObjectState extends AbstractPostViewDownloaderState {
    public ByteBuffer mPartialObject;
    /**
     * Offset of the next chunk; it grows by the requested chunk size each time a request
     * completes.
     */
    public int mDownloadedDataSize;
    public final String mFileName;
    public final int mTotalDataSize;
    /**
     * Size requested by the transaction now in flight.
     */
    public int mTransferedDataSize;

    public GetPartialObjectState(final TransactionExecutor transactionExecutor, final ByteBuffer byteBuffer,
            final PostViewStream postViewStream, final AtomicBoolean isCanceled) {
        super(transactionExecutor, postViewStream, isCanceled);
        final ObjectInfoDataset objectInfoDataset = ObjectInfoDataset.valueOf(byteBuffer);
        this.mTotalDataSize = objectInfoDataset.mObjectCompressedSize;
        this.mFileName = objectInfoDataset.mFilename;
        this.mTransferedDataSize = this.getTransferredDataSize();
        // The offset starts at zero, so the first request covers the first chunk of the object.
        this.mTransactionExecutor.add(GetPartialObject.create(this.mDownloadedDataSize, this.mTransferedDataSize, postViewStream));
    }

    @Override
    public final void progressChanged(final EnumOperationCode operationCode, final long completedSize, final long totalSize, final byte[] progress) {
        if (this.mPartialObject == null) {
            // Uses the same first-chunk sizing and growth as the object-info buffer, but a new
            // buffer is started for each request.
            this.mPartialObject = ByteBuffer.allocate((int) Math.min(Math.max(totalSize, 0L), (long) progress.length));
            this.mPartialObject.order(ByteOrder.LITTLE_ENDIAN);
        }
        this.mPartialObject = append(this.mPartialObject, progress);
    }

    private static ByteBuffer append(final ByteBuffer buffer, final byte[] data) {
        if (buffer.remaining() >= data.length) {
            buffer.put(data);
            return buffer;
        }
        final ByteBuffer grown = ByteBuffer.allocate(buffer.position() + data.length);
        grown.order(buffer.order());
        ((Buffer) buffer).flip();
        grown.put(buffer);
        grown.put(data);
        return grown;
    }

    @Override
    public final void onOperationRequested(final EnumOperationCode operationCode) {
        ((Buffer) this.mPartialObject).flip();
        this.mDownloadedDataSize += this.mTransferedDataSize;
        // array() returns the whole backing array. Its length equals the bytes written, because
        // the buffer is either sized to the first chunk or grown to exactly the written length
        // plus the new chunk.
        final byte[] array = this.mPartialObject.array();
        // Cleared so the next request's progress starts a new buffer.
        this.mPartialObject = null;
        // Copied into a local so the posted runnable reports this chunk's offset even if another
        // chunk completes before it runs.
        final int postedDownloadedDataSize = this.mDownloadedDataSize;
        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public final void run() {
                if (GetPartialObjectState.this.mTearDown) {
                    return;
                }
                final PostViewStream postViewStream = GetPartialObjectState.this.mPostViewStream;
                final String fileName = GetPartialObjectState.this.mFileName;
                // The downloaded size is the value captured when the runnable was posted.
                final int downloadedDataSize = postedDownloadedDataSize;
                final int totalDataSize = GetPartialObjectState.this.mTotalDataSize;
                synchronized (postViewStream) {
                    for (final PostViewStream.IPostViewStreamListener listener : postViewStream.mPostViewListeners) {
                        listener.progressChanged(fileName, downloadedDataSize, totalDataSize, array);
                    }
                }
            }
        });
    }

    @Override
    public final AbstractPostViewDownloaderState getNextState() {
        // The sequence ends when the offset equals the total. For example, a total of 1200000
        // finishes after chunks of 524288, 524288 and 151424.
        if (this.mDownloadedDataSize == this.mTotalDataSize) {
            ThreadUtil.postToWorkerThread(new Runnable() {
                @Override
                public final void run() {
                    if (GetPartialObjectState.this.mTearDown) {
                        return;
                    }
                    final PostViewStream postViewStream = GetPartialObjectState.this.mPostViewStream;
                    final String fileName = GetPartialObjectState.this.mFileName;
                    synchronized (postViewStream) {
                        for (final PostViewStream.IPostViewStreamListener listener : postViewStream.mPostViewListeners) {
                            listener.onSucceeded(fileName);
                        }
                    }
                }
            });
            return null;
        }
        // Cancellation is checked only between chunks. Returning null here makes PostViewStream
        // switch to FreeObjectHandleState.
        if (this.mIsCanceled.get()) {
            return null;
        }
        this.mTransferedDataSize = this.getTransferredDataSize();
        this.mTransactionExecutor.add(GetPartialObject.create(this.mDownloadedDataSize, this.mTransferedDataSize, this.mPostViewStream));
        // Returning the same instance keeps PostViewStream from firing onDownloadStarted again.
        return this;
    }

    public final int getTransferredDataSize() {
        final int n = this.mTotalDataSize - this.mDownloadedDataSize;
        // Caps a request at 524288 and otherwise asks for exactly what remains.
        if (n > 524288) {
            return 524288;
        }
        return n;
    }
}
